/*
 * Shows a borderless dialog with a folding-cube spinner and a determinate progress bar, both
 * reached through data binding. Callers show the dialog, then drive the bar with setMaxProgress
 * and setProgress once the view exists.
 */
package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ax.fancydashboard.speedometer.R;

import app.databinding.LoadingBinding;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class ProgressDialogFragment extends DialogFragment {
    /**
     * Null until onCreateView inflates the layout; holds the spinner and progress bar views.
     */
    public LoadingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the dialog attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_loading_progress_dialog, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Sprite spinner = SpriteFactory.create(com.github.ybq.android.spinkit.Style.FOLDING_CUBE);
        binding.spinKitView.setIndeterminateDrawable(spinner);
        return binding.getRoot();
    }

    /**
     * Requires the binding, which is set only after onCreateView has run. Calling this or
     * setProgress earlier throws a NullPointerException.
     */
    public void setMaxProgress(int maxProgress) {
        binding.progressBar.setMax(maxProgress);
    }

    public void setProgress(int progress) {
        // The bar clamps values to its range, so with a maximum of 10, setProgress(15) shows a
        // full bar.
        binding.progressBar.setProgress(progress);
    }
}
