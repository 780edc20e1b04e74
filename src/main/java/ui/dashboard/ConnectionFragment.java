/*
 * Inflates the connection layout into the fragment's container without attaching it, and does
 * nothing else: no listeners, no data and no state.
 */
package ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ConnectionFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {


        return inflater.inflate(com.ax.fancydashboard.speedometer.R.layout.fragment_connection, container, false);
    }
}
