/*
 * Launches a caller-built Intent unchanged and wraps the returned result code and data in an
 * ActivityResult; with no synchronous result, every launch goes through the activity.
 */
package app.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class PassthroughIntentContract
        extends ResultContract<Intent, ActivityResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        a8.c_2.f(context, "context");
        a8.c_2.f(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
