/*
 * Inflates the trip history card list and fills its container with a native ad once the view
 * exists. The binding is kept so onViewCreated can reach the container.
 */
package ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.CardListBinding;

import ads.NativeAdManager;

public class TripHistoryFragment extends Fragment {

    public CardListBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.ax.fancydashboard.speedometer.R.layout.fragment_trip_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The ad goes into flContainer using the layout without media, as in the settings screen.
        NativeAdManager.getInstance().loadNativeAd(binding.flContainer, getLayoutInflater(), com.ax.fancydashboard.speedometer.R.layout.native_ad_without_media);

    }


}
