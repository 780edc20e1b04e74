package app.billing;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.util.Log;

import androidx.fragment.app.m_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import h5.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import oa.c0_2;
import oa.r_2;

import r5.s_2;

/**
 * One stateless class covers several callback roles. Each constant is a separate instance meant
 * for one role, and all of them share these methods.
 */
public final class BillingCallbacks implements AcknowledgePurchaseResponseListener, h_2,
s_2.b_2, cc.g_2.a_2, pa.a_2.a_3, Continuation {
    
    public static final BillingCallbacks INSTALLER_SOURCE = new BillingCallbacks();
    public static final BillingCallbacks ACK_LISTENER = new BillingCallbacks();
    public static final BillingCallbacks FRAMES_PARSER = new BillingCallbacks();
    public static final BillingCallbacks ERROR_HANDLER = new BillingCallbacks();
    public static final BillingCallbacks DELIVERY_CALLBACK = new BillingCallbacks();
    public static final BillingCallbacks SKIP_CALLBACK = new BillingCallbacks();
    
    @Override
    public String a(Object p0) {
        Context it = (Context) p0;
        String installSource = it.getPackageManager().getInstallerPackageName(it.getPackageName());
        // With no recorded installer this yields an empty string instead of null.
        return installSource != null ? FirebaseCommonRegistrar.a(installSource) : "";
    }
    
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult it) {
        a8.c_2.f(it, "it");
        // Only the response code is logged; nothing else reacts to it.
        Log.d("PurchaseItem", it.a + "");
    }
    
    @Override
    public Object c(JsonReader reader) throws IOException {
        mb.a_2 encoder = pa.a_2.a;
        String name = null;
        Integer importance = null;
        c0_2 frames = null;

        reader.beginObject();
        // Unknown keys are skipped, so extra fields do not stop parsing.
        while (reader.hasNext()) {
            final String nextName = reader.nextName();
            switch (nextName) {
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                case "frames":
                    final ArrayList mutableList = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Frames are read one by one by pa.a_2.a, in array order.
                        mutableList.add(pa.a_2.a(reader));
                    }
                    reader.endArray();
                    frames = new c0_2<>(mutableList);
                    break;
                default:
                    reader.skipValue();
            }

        }
        reader.endObject();
        String str = "";
        // Every missing required key is collected before failing, so one exception names all of
        // them.
        if (name == null) {
            str = " name";
        }
        if (importance == null) {
            str = m_2.d(str, " importance");
        }
        if (frames == null) {
            str = m_2.d(str, " frames");
        }
        if (str.isEmpty()) {
            return new r_2(name, importance, frames, null);
        }
        throw new IllegalStateException(m_2.d("Missing required properties:", str));
    }
    
    @Override
    public Object then(Task p0) {
        Object ignored = ac.m_2.c;
        // This always returns -1, whatever the task outcome.
        return -1;
    }
    
    @Override
    public void d(Exception p0) {
        // Failures are ignored.
    }
    
    @Override
    public Object apply(Object p0) {
        // Returns true while the cursor has another row, and moves the cursor forward on each
        // call.
        return ((Cursor)p0).moveToNext();
    }
}
