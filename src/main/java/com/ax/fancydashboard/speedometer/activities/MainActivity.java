/*
 * Hosts the main screen: a fragment container that starts with DashboardsFragment, a bottom
 * navigation bar whose five icons get listeners built with this activity and flag 1 or 2, and a UI
 * switcher with flag 0. On Android 13 and later it requests the notification permission at
 * creation and only logs the answer.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ax.fancydashboard.speedometer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.MainLayoutBaseBinding;
import app.listeners.ActivityClickListener;
import app.listeners.CheckedChangeListener;
import app.listeners.MenuClickListener;
import app.listeners.MultiClickListener;
import app.listeners.TripActionClickListener;
import app.listeners.ViewActionListener;
import androidx.activity.result.contract.ActivityResultContracts;
import ui.dashboard.DashboardsFragment;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public MainLayoutBaseBinding binding;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the activity result API requires.
     */
    public ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isGranted) {
                    Log.d("TAG", "READ_CONTACTS: " + isGranted);
                    if (isGranted) {}
                }
            });
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older versions
        // allow notifications without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
        }

        // Set the initial fragment
        // (a recreated activity keeps the one its fragment manager restored)
        if (savedInstanceState == null)
            showFragment(new DashboardsFragment());

        binding.bottomNavBar.ivDashboard.setOnClickListener(new TripActionClickListener(this, 1));
        binding.bottomNavBar.ivBluetooth.setOnClickListener(new ActivityClickListener(this, 1));
        binding.bottomNavBar.ivSettings.setOnClickListener(new MultiClickListener(this, 1));
        binding.bottomNavBar.ivTrips.setOnClickListener(new ViewActionListener(this, 1));
        binding.bottomNavBar.ivMenu.setOnClickListener(new MenuClickListener(this, 2));
        binding.uiSwitcher.setOnCheckedChangeListener(new CheckedChangeListener(this, DEFAULT_FLAG));
    }



    /**
     * onCreate calls this on a fresh creation (not on recreation from saved state), always with a new
     * DashboardsFragment.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in fragment_main, so the container holds one at a
        // time. commit is asynchronous, so the fragment attaches later on the main thread, not
        // before this method returns.
        transaction.replace(R.id.fragment_main, fragment, null);
        transaction.commit();
    }

    /** The name the bottom bar's listeners call it by. */
    public final void loadFragment(Fragment fragment) {
        showFragment(fragment);
    }
}
