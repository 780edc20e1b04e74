/*
 * Shows the third onboarding page by inflating a fixed layout; the fragment keeps no state.
 */
package com.ax.fancydashboard.speedometer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ax.fancydashboard.speedometer.R;

/**
 * Page 3 of the onboarding pager.
 */
public class OnboardingPageThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment framework adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_onboarding_three, container, false);
    }
}
