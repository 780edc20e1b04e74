/*
 * Fragment that inflates the settings layout through data binding and returns its root view;
 * onCreate and onViewCreated add nothing beyond the defaults.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.BluetoothSwitchBinding;

public class ContentFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is not attached here, since the fragment framework adds the returned root to
        // container.
        BluetoothSwitchBinding switchBinding = DataBindingUtil.inflate(inflater, com.ax.fancydashboard.speedometer.R.layout.fragment_settings, container, false);
        // The binding is not kept, so later code can reach views only through the returned root.
        return switchBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }


}
