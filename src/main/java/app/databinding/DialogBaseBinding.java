/*
 * Abstract base that keeps final references to a dialog layout's ad view and three buttons, after
 * handing the component, root and observed-field count to ViewDataBinding. RateDialogBinding
 * supplies these views from its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final View adView;

  public final Button dialogNo;

  public final Button dialogRateUs;

  public final Button dialogYes;

  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adView, TextView dialogMsg, Button dialogNo, Button dialogRateUs, Button dialogYes,
      TextView titleDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.dialogNo = dialogNo;
    this.dialogRateUs = dialogRateUs;
    this.dialogYes = dialogYes;
  }
}
