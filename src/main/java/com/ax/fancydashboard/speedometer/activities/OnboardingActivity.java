/*
 * Shows a full-screen, three-page onboarding pager with a row of three dot indicators. When a page
 * is selected, the listener records its index in currentPage and marks the matching dot as
 * selected. OnboardingPagerAdapter builds one fragment per position. The skip and next buttons
 * hand the activity to click listeners that are built with an int argument.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import androidx.appcompat.app.AppCompatActivity;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.fragments.OnboardingPageOneFragment;
import com.ax.fancydashboard.speedometer.fragments.OnboardingPageThreeFragment;
import com.ax.fancydashboard.speedometer.fragments.OnboardingPageTwoFragment;

import app.databinding.IntroBaseBinding;

import app.listeners.MultiClickListener;
import app.listeners.ViewActionListener;

public class OnboardingActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Updated only by onPageSelected, so it holds the last page the user selected.
     */
    public int currentPage = DEFAULT_CODE;

    public IntroBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the window is full screen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        Analytics.getInstance().logEvent("OnBoardingActivity_Created", "OnBoardingActivity");

        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager(), 3);
        binding.viewPager.setAdapter(onboardingPagerAdapter);
        // A limit of 3 with three pages keeps every page fragment alive while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Positions outside 0 to 2 leave the dots unchanged.
                switch (position) {
                    case 0:
                        binding.dot1.setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
                        binding.dot2.setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected));
                        binding.dot3.setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected));
                        break;

                    case 1:
                        binding.dot1.setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected));
                        binding.dot2.setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
                        binding.dot3.setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected));
                        break;

                    case 2:
                        binding.dot1.setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected));
                        binding.dot2.setImageDrawable(getResources().getDrawable(R.drawable.dot_unselected));
                        binding.dot3.setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
                        break;
                }
            }
        });

        binding.skipText.setOnClickListener(new MultiClickListener(this, 3));

        binding.nextText.setOnClickListener(new ViewActionListener(this, 2));


    }

    public class OnboardingPagerAdapter extends FragmentPagerAdapter {
        public int pageCount;

        public OnboardingPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        /**
         * Any position from 2 up falls to the default branch and yields the third page.
         */
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new OnboardingPageOneFragment();
                case 1:
                    return new OnboardingPageTwoFragment();
                default:
                    return new OnboardingPageThreeFragment();
            }
        }

        @Override
        public int getCount() {
            // Returns the count given to the constructor; onCreate passes 3 to match the three
            // dots.
            return pageCount;
        }

    }
}
