/*
 * Requests a set of runtime permissions and returns a map from each permission name to whether it
 * was granted. getSynchronousResult skips the launch when nothing is requested or when every
 * permission is already granted. Otherwise it returns null, so the caller launches the Intent
 * built by createRequestIntent. parseResult rebuilds the map from the names and grant codes
 * carried back in the returned Intent.
 */
package app.result.contract;

import a8.a0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import uc.i_2;
import uc.o;
import uc.t_2;

public final class RequestMultiplePermissions extends ResultContract<String[], Map<String, Boolean>> {

    @Override
    public Intent createIntent(Context context, String[] input) {
        a8.c_2.f(context, "context");
        a8.c_2.f(input, "input");
        return createRequestIntent(input);
    }
    
    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        a8.c_2.f(context, "context");
        a8.c_2.f(input, "input");
        // An empty request yields the o.a map at once, without launching anything.
        if (input.length == 0) { return new SynchronousResult<>((Map<String, Boolean>) (Map) o.a); }
        boolean allGranted = true;
        // Stops at the first permission not granted, since one denial is enough to require
        // launching the request.
        for (String it : input) {
            boolean granted = c0.a_2.checkSelfPermission(context, it) 
                    == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // The capacity from a0.f is raised to at least 16 before the map is built.
            int capacity = a0.f(input.length);
            Map<String, Boolean> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // LinkedHashMap keeps the requested order, and a duplicate name collapses into one
            // key.
            for (String it : input) { 
                result.put(it, true); 
            }
            return new SynchronousResult<>(result);
        }
        // Null tells the caller there is no synchronous result, so the request Intent is launched.
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A non-OK result code or a missing Intent yields o.a.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return (Map<String, Boolean>) (Map) o.a;
        }
        String[] permissions = intent.getStringArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return (Map<String, Boolean>) (Map) o.a;
        }
        ArrayList<Boolean> intentResults = new ArrayList<>(grantResults.length);
        for (int element : grantResults) {
            intentResults.add(element == PackageManager.PERMISSION_GRANTED);
        }
        ArrayList<String> reqPermissionsList = new ArrayList<>();
        for (String element : permissions) {
            // Null names are dropped before pairing.
            if (element != null) {
                reqPermissionsList.add(element);
            }
        }
        // Pair permissions with their grant results up to the shorter list.
        Iterator<String> permissionIterator = reqPermissionsList.iterator();
        Iterator<Boolean> resultIterator = intentResults.iterator();
        ArrayList<tc.d_2> pairs = new ArrayList<>(Math.min(i_2.z(reqPermissionsList, 10),
                i_2.z(intentResults, 10)));
        // Worked example: names [A, B, C] with results [granted, denied] pair only A and B, giving
        // A true and B false; C is left out.
        while (permissionIterator.hasNext() && resultIterator.hasNext()) {
            pairs.add(new tc.d_2(permissionIterator.next(), resultIterator.next()));
        }
        return (Map<String, Boolean>) t_2.p(pairs);
    }

    /**
     * Puts the requested names under the same PERMISSIONS extra key that parseResult reads names
     * back from.
     */
    public static final Intent createRequestIntent(String[] permissions) {
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS",
                        permissions);
        a8.c_2.e(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }
}
