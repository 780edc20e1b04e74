/*
 * Builds the settings screen: each card gets a click listener that holds this fragment and an
 * integer code, and a native ad is loaded into the content frame. The context captured in onAttach
 * is kept for later use by those listeners or others.
 */
package ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.listeners.ActionClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.MenuClickListener;
import app.listeners.TripActionClickListener;
import app.listeners.ViewActionListener;

import app.databinding.SettingsBinding;

import ads.NativeAdManager;

public class NavigationFragment extends Fragment {


    public static final int DEFAULT_COUNT = 0;
    public SettingsBinding binding;
    public Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.ax.fancydashboard.speedometer.R.layout.fragment_navigation, container, false);
        return binding.getRoot();

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The listener classes receive this fragment so their handlers can reach its context and
        // binding; the integer passed with each card is given as is.
        binding.cardPrivacyPolicy
                .setOnClickListener(new ViewActionListener(this, 6));

        binding.cardShareApp.setOnClickListener(new MenuClickListener(this, 8));

        binding.cardRateUs.setOnClickListener(new ButtonClickListener(this, 8));

        binding.cardAboutUs.setOnClickListener(new ActionClickListener(this, 8));

        binding.cardFeedback.setOnClickListener(new TripActionClickListener(this, 6));

        // The ad is placed into contentFrame using the layout without a media view.
        NativeAdManager.getInstance().loadNativeAd(binding.contentFrame, getLayoutInflater(), com.ax.fancydashboard.speedometer.R.layout.native_ad_without_media);

    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so it is set before any view callback runs.
        this.context = context;

    }


}
