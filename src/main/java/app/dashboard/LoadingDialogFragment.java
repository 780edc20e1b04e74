/*
 * Shows a borderless loading dialog with a folding-cube spinner and an optional line of text. The
 * text comes from the "message" argument, which onCreate reads before onCreateView puts it on the
 * label, so the argument must be set before the dialog is shown.
 */
package app.dashboard;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ax.fancydashboard.speedometer.R;
import com.github.ybq.android.spinkit.SpinKitView;

import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class LoadingDialogFragment extends DialogFragment {
    /**
     * Copied from the arguments once in onCreate, so changing it later does not update a view that
     * already exists.
     */
    public String message;
    public TextView messageView;
    public SpinKitView spinKitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, message stays null and the view shows no text.
        if (getArguments() != null) {
            message = getArguments().getString("message");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view to its own window.
        View view = inflater.inflate(R.layout.loading_view, container, false);
        messageView = view.findViewById(R.id.tv_message);
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        spinKitView = view.findViewById(R.id.spin_kit);
        Sprite spinner = SpriteFactory.create(com.github.ybq.android.spinkit.Style.FOLDING_CUBE);
        spinKitView.setIndeterminateDrawable(spinner);
        messageView.setText(message);
        return view;
    }
}
