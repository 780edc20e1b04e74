// Stand-in for the androidx.databinding runtime, which the package registry here does not serve:
// TextViewBindingAdapter as the binding classes spell it.
package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
