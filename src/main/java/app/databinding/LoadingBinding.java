/*
 * Keeps a loading layout's progress bar and its SpinKit animated spinner as public final fields,
 * assigned once by the constructor from views a subclass has already located.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoadingBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final SpinKitView spinKitView;


    public LoadingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, SpinKitView spinKitView, TextView loadingText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.spinKitView = spinKitView;
    }
}
