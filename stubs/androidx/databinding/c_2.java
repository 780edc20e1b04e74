// Stand-in for the androidx.databinding runtime, which the package registry here does not serve:
// DataBindingUtil as some fragments spell it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class c_2 {
    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
