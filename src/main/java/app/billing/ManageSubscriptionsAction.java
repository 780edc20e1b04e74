/*
 * A two-argument callback, taking a dialog and a button index, that opens the Play Store
 * subscription-management page with a VIEW intent on the stored context and returns Unit.
 */
package app.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManageSubscriptionsAction extends Lambda implements Function2 {
    public final Context context;

    public ManageSubscriptionsAction(final Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        // The second argument must be a Number or the cast throws ClassCastException, and a null
        // dialog fails checkNotNullParameter.
        int intValue = ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Intent intent = new Intent(
            "android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")
        );

        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
