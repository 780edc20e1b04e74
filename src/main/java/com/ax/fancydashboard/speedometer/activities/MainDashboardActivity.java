/*
 * Hosts a full-screen, landscape dashboard. It picks one gauge fragment from the stored
 * "DashboardCategory" preference and, when a Bluetooth socket already exists, binds to the OBD
 * service. Once the service connects, pollTask runs every second and enqueues coolant temperature,
 * RPM and fuel level requests whenever the service queue is empty. updateMeters routes each
 * finished reading to whichever of three tagged gauge fragments is visible. The bottom navigation
 * bar slides in and out through shared translate animations, and a delayed task hides it again.
 * Back presses pop an overlay fragment, ask whether to end a running trip, or return to
 * HomeActivity.
 */
package com.ax.fancydashboard.speedometer.activities;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardFragment2;
import app.dashboard.MeterType5Fragment;
import app.dashboard.TripMeterFragment;
import app.dashboard.TroubleCodesFragment;
import app.dashboard.ObdLiveDataFragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.github.pires.obd.enums.AvailableCommandNames;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ax.fancydashboard.speedometer.R;
import com.ax.fancydashboard.speedometer.fragments.MeterType2Fragment;
import com.ax.fancydashboard.speedometer.utilities.services.OBDGatewayService;

import prefs.AppPreferences;
import utils.BluetoothConnector;

import analytics.Analytics;
import jobs.ObdCommandRequest;
import app.obd.bluetooth.ObdLiveDataService;
import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.engine.RPMCommand;
import com.github.pires.obd.commands.fuel.FuelLevelCommand;
import com.github.pires.obd.commands.temperature.EngineCoolantTemperatureCommand;

import java.io.IOException;
import java.util.ArrayList;

import app.listeners.ButtonClickListener;
import app.listeners.DashboardSwitchListener;
import app.listeners.DashboardToggleListener;
import app.listeners.MainDashboardDismissListener;
import app.listeners.MainDashboardSaveListener;
import app.listeners.TripRadioListener;

import app.databinding.MainContentBinding;

public class MainDashboardActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Set by setContentView in onCreate. Every listener, meter update and slide animation reads
     * views through it, so nothing touching it may run before that assignment.
     */
    public MainContentBinding binding;
    /**
     * Each back press while a trip is running replaces this with a newly built prompt. Because the
     * field is public, code holding this activity can reach the latest prompt.
     */
    public AlertDialog tripEndDialog;
    /**
     * Created in onCreate and used for pollTask and for the slideDownTask that slideUp schedules.
     * onResume posts to a separate local Handler, so removing callbacks here does not cancel that
     * first delayed slide-down.
     */
    public Handler handler;
    /**
     * Always slides bottomNavView, whatever view slideUp was given.
     */
    public Runnable slideDownTask = new Runnable() {
        @Override
        public void run() {
            slideDown(binding.bottomNavView);
        }
    };
    /**
     * Set in onServiceConnected and cleared by unbindObdService or by an unexpected disconnect. It
     * guards the bind in onCreate, the unbind in onDestroy, and enqueuing in pollTask.
     */
    public boolean serviceBound;
    /**
     * Stays null until the service connects, which is why pollTask checks for null.
     * unbindObdService dereferences it without a check, relying on serviceBound becoming true in
     * the same callback that assigns this.
     */
    public ObdLiveDataService obdService;
    /**
     * Holds the three command instances added in onCreate. Each poll wraps these same instances in
     * fresh ObdCommandRequest objects.
     */
    public ArrayList<ObdCommand> pidList = new ArrayList<>();
    public String logTag = MainDashboardActivity.class.getSimpleName();
    /**
     * Enqueues a batch only when the service is running, its queue is empty and the activity is
     * bound. A slow adapter therefore never has more than one batch of three requests waiting from
     * this loop.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (obdService != null && obdService.isRunning() && obdService.isQueueEmpty()) {
                if (serviceBound) {
                    for (ObdCommand pid : pidList)
                        obdService.enqueue(new ObdCommandRequest(pid));
                }
            }
            // Reposts unconditionally, so the one-second loop keeps ticking after an unbind or a
            // failed start until onDestroy removes it.
            handler.postDelayed(pollTask, 1000); // Manually poll data
        }
    };

    public static final int NO_FLAGS = 0;

    /**
     * Scans the library enum linearly and maps a command's display value to its constant name, the
     * form updateMeters compares against. A name that matches no value is returned unchanged.
     */
    public static String translatePidName(String name) {
        for (AvailableCommandNames pid : AvailableCommandNames.values()) {
            if (pid.getValue().equals(name)) {
                return pid.name();
            }
        }
        return name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar before the layout is set, so the dashboard
        // fills the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must come before the listener wiring below, since every binding field is null until this
        // returns.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_dashboard);
        Analytics.getInstance().logEvent("MainDashBoardActivity_Created", MainDashboardActivity.class.getSimpleName());

        pidList.add(new EngineCoolantTemperatureCommand());
        pidList.add(new RPMCommand());
        pidList.add(new FuelLevelCommand());

        // Must exist before bindService, because onServiceConnected posts pollTask to this
        // handler.
        handler = new Handler();
        binding.galleryRadioButton.setOnCheckedChangeListener(new DashboardSwitchListener(this, 1));
        binding.obdRadioButton.setOnCheckedChangeListener(new DashboardToggleListener(this, 1));
        binding.settingsRadioButton.setOnCheckedChangeListener(new TripRadioListener(this, 1));
        binding.ivShowHideNav.setOnClickListener(new ButtonClickListener(this, 2));


        // Binds only when a Bluetooth socket is already open. Without one the service never
        // connects, pollTask never starts, and no meter gets readings from this activity.
        if (BluetoothConnector.socket != null && !serviceBound) {
            Intent serviceIntent = new Intent(this, OBDGatewayService.class);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        // The preference is read once per branch, defaulting to "1". Values "1", "2", "4", "5" and
        // "6" choose a fragment, and any other value, for example "3", leaves the container empty.
        // Only the tags "JaguarDBFragment", "MeterType2Fragment" and "MeterType4Fragment" are
        // looked up by updateMeters, so categories 5 and 6 receive no readings from it.
        if (AppPreferences.getInstance().preferences.getString("DashboardCategory", "1").equalsIgnoreCase("1")) {
            showFragment(new DashboardFragment(), "JaguarDBFragment");
        } else if (AppPreferences.getInstance().preferences.getString("DashboardCategory", "1").equalsIgnoreCase("2")) {
            showFragment(new MeterType2Fragment(), "MeterType2Fragment");
        } else if (AppPreferences.getInstance().preferences.getString("DashboardCategory", "1").equalsIgnoreCase("4")) {
            showFragment(new TripMeterFragment(), "MeterType4Fragment");
        } else if (AppPreferences.getInstance().preferences.getString("DashboardCategory", "1").equalsIgnoreCase("5")) {
            showFragment(new MeterType5Fragment(), "MeterType5Fragment");
        } else if (AppPreferences.getInstance().preferences.getString("DashboardCategory", "1").equalsIgnoreCase("6")) {
            showFragment(new DashboardFragment2(), "MeterType6Fragment");
        }
    }

    @Override
    public void onBackPressed() {
        // Relies on these exact tags. When either fragment satisfies isVisible(), back goes to popBackStack()
        // instead of the trip prompt or HomeActivity.
        ObdLiveDataFragment obdLiveDataFragment = (ObdLiveDataFragment) getSupportFragmentManager().findFragmentByTag("AllObdDetailsFragment");
        TroubleCodesFragment troubleCodesFragment = (TroubleCodesFragment) getSupportFragmentManager().findFragmentByTag("TroubleCodesFragment");
        if (obdLiveDataFragment != null && obdLiveDataFragment.isVisible() || (troubleCodesFragment != null && troubleCodesFragment.isVisible()))
            getSupportFragmentManager().popBackStack();
        else if (AppPreferences.getInstance().preferences.getBoolean("trip_started", false)) {
            // Inflated with no parent, so the layout's root parameters are not applied; the dialog
            // sizes the view itself.
            View promptView = LayoutInflater.from(this).inflate(R.layout.popup_end_trip, null);
            tripEndDialog = new AlertDialog.Builder(this).create();
            tripEndDialog.setView(promptView);
            tripEndDialog.setCanceledOnTouchOutside(true);
            tripEndDialog.show();


            TextView tvCancel = (TextView) promptView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) promptView.findViewById(R.id.tv_confirm_connect);
            TextView titleTv = (TextView) promptView.findViewById(R.id.tv_connect);
            titleTv.setText("Are you sure you want to end this trip?");

            // Both listeners receive this activity and 0. Their actions on cancel and confirm are
            // defined in those classes.
            tvCancel.setOnClickListener(new MainDashboardDismissListener(this, 0));
            tvConfirm.setOnClickListener(new MainDashboardSaveListener(this, 0));
        } else {
            // Reached when no overlay is visible and no trip is running: it opens HomeActivity and
            // closes this dashboard.
            startActivity(new Intent(MainDashboardActivity.this, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when a dialog or another activity covers this one, so a
        // running trip is forgotten whenever the dashboard leaves the foreground.
        AppPreferences.getInstance().preferences.edit().putBoolean("trip_started", false).apply();
    }

    /**
     * Replaces whatever is in fragment_container without adding a back-stack entry, so a back
     * press never restores the previous dashboard. Any exception from committing, such as one
     * after state has been saved, is caught and printed.
     */
    public final void showFragment(Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, tag);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment on top of fragment_container_full without removing what lies underneath.
     * Unlike showFragment it has no try/catch, so a commit failure reaches the caller.
     */
    public void showFullScreenFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fragment_container_full, fragment, tag);
        // Put the transaction on the back stack under the fragment's tag
        ft.addToBackStack(tag);
        ft.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the poll loop before unbinding, so no further pollTask run touches the service
        // afterwards.
        handler.removeCallbacks(pollTask);
        if (serviceBound)
            unbindObdService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local Handler is not the field, so onDestroy does not cancel the delayed task. On
        // each resume the nav bar hides 1.5 s later.
        final Handler handler = new Handler();
        handler.postDelayed(slideDownTask, 1500);
    }

    /**
     * Stops the service if it is running, then unbinds and clears the flag. The guard makes
     * repeated calls no-ops. It is called from onDestroy and after a failed startService.
     */
    public final void unbindObdService() {
        if (serviceBound) {
            if (obdService.isRunning()) {
                obdService.stopService();
            }
            Log.d(logTag, "Unbinding OBD service..");
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Log.d(logTag, className.toString() + " service is bound");
            // The flag is set before startService so that, when that call throws,
            // unbindObdService passes its serviceBound guard and really unbinds.
            serviceBound = true;
            // The binder is cast to ObdLiveDataService's binder type; any other binder type would
            // throw ClassCastException here. The service then receives this activity as its
            // context.
            obdService = ((ObdLiveDataService.ObdServiceBinder) binder).getService();
            obdService.context = MainDashboardActivity.this;
            Log.d(logTag, "Starting live data");

            try {
                // If this throws IOException, the activity unbinds at once, which clears
                // serviceBound.
                obdService.startService();
            } catch (IOException ioe) {
                Log.e(logTag, "Failure Starting live data");
                unbindObdService();
            }
            // Posted whether or not the start succeeded. After a failure, pollTask still loops but
            // skips enqueuing because serviceBound is false.
            handler.post(pollTask);
        }

        // This method is *only* called when the connection to the service is lost unexpectedly
        // and *not* when the client unbinds or any other event happens
        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(logTag, className.toString() + " service is unbound");
            // Only the flag is cleared. obdService keeps its old reference, and pollTask stops
            // enqueuing because of the serviceBound check.
            serviceBound = false;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    };

    /**
     * Only the three fragments looked up by tag here receive values, and only the first one
     * satisfying isVisible(), in this order. Any exception, including a failed cast, is caught and
     * printed.
     */
    public final void updateMeters(ObdCommandRequest command, String variable) {
        float value;
        try {

            // The coolant and RPM branches need an exact match, while the fuel branch below
            // matches any name ending in "FUEL_LEVEL". A name matching none of these is ignored.
            if (variable.equals("ENGINE_COOLANT_TEMP")) {
                // If the request holds a different command type, this cast throws and the outer
                // catch prints it, so no meter is updated.
                EngineCoolantTemperatureCommand coolantTemp = (EngineCoolantTemperatureCommand) command.command;
                DashboardFragment jaguarDBFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment meterType2Fragment = (MeterType2Fragment) getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
                TripMeterFragment meterType4Fragment = (TripMeterFragment) getSupportFragmentManager().findFragmentByTag("MeterType4Fragment");

                if (jaguarDBFragment != null && jaguarDBFragment.isVisible()) {
                    value = coolantTemp.getTemperature();
                    // Shows the reading as text with a degree sign and " C", for example 88.0
                    // becomes "88.0° C".
                    jaguarDBFragment.binding.temperatureText.setText(String.valueOf(value) + "\u00b0 C");
                } else if (meterType2Fragment != null && meterType2Fragment.isVisible()) {
                    value = coolantTemp.getTemperature();
                    meterType2Fragment.updateTemperatureIndicator(value);
                } else if (meterType4Fragment != null && meterType4Fragment.isVisible()) {
                    value = coolantTemp.getTemperature();
                    // Buckets the temperature into quarters: 90 gives 25, 150 gives 50, 250 gives
                    // 75 and 400 gives 100. A value of 0 or below leaves the bar unchanged.
                    if (value > 0 && value <= 105)
                        meterType4Fragment.binding.progressBarTemp.setProgress(25);
                    else if (value > 105 && value <= 205)
                        meterType4Fragment.binding.progressBarTemp.setProgress(50);
                    else if (value > 205 && value <= 305)
                        meterType4Fragment.binding.progressBarTemp.setProgress(75);
                    else if (value > 305)
                        meterType4Fragment.binding.progressBarTemp.setProgress(100);
                }
            } else if (variable.equals("ENGINE_RPM")) {
                RPMCommand engineRpm = (RPMCommand) command.command;

                DashboardFragment jaguarDBFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment meterType2Fragment = (MeterType2Fragment) getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
                TripMeterFragment meterType4Fragment = (TripMeterFragment) getSupportFragmentManager().findFragmentByTag("MeterType4Fragment");

                if (jaguarDBFragment != null && jaguarDBFragment.isVisible()) {
                    value = engineRpm.getRPM();
                    // This fragment has two RPM gauges, and both are driven to the same value.
                    jaguarDBFragment.binding.tubeRpmometer.speedTo(value);
                    jaguarDBFragment.binding.pointerRpmMeter.speedTo(value);

                } else if (meterType2Fragment != null && meterType2Fragment.isVisible()) {
                    meterType2Fragment.binding.pointerGauge1.speedTo(engineRpm.getRPM());
                } else if (meterType4Fragment != null && meterType4Fragment.isVisible()) {
                    meterType4Fragment.binding.pointerRpmMeter.speedTo(engineRpm.getRPM());
                }

                // Logged even when no tagged fragment is visible, so the log still shows readings
                // while the meters stay idle.
                Log.d("RPM", String.valueOf(engineRpm.getRPM()));

            } else if (variable.endsWith("FUEL_LEVEL")) {
                FuelLevelCommand fuelLevel = (FuelLevelCommand) command.command;

                DashboardFragment jaguarDBFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag("JaguarDBFragment");
                MeterType2Fragment meterType2Fragment = (MeterType2Fragment) getSupportFragmentManager().findFragmentByTag("MeterType2Fragment");
                TripMeterFragment meterType4Fragment = (TripMeterFragment) getSupportFragmentManager().findFragmentByTag("MeterType4Fragment");

                // An empty branch: while this fragment satisfies isVisible(), the other two get no value
                // from this reading.
                if (jaguarDBFragment != null && jaguarDBFragment.isVisible()) {

                } else if (meterType2Fragment != null && meterType2Fragment.isVisible()) {
                    value = fuelLevel.getFuelLevel();
                    meterType2Fragment.updateSpeedIndicator(value);
                } else if (meterType4Fragment != null && meterType4Fragment.isVisible()) {
                    value = fuelLevel.getFuelLevel();
                    // The cast truncates toward zero, so a fuel level of 57.9 sets the bar to 57.
                    meterType4Fragment.binding.progressBarFuel.setProgress((int) value);
                }
                // Logs the command's raw result string, not the float passed to the meters.
                Log.d("Engine Runtime", String.valueOf(fuelLevel.getResult()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Slides the given view down by its own height over 500 ms. fillAfter keeps the end position.
     * When the slide ends, the view becomes GONE and the toggle icon rotates 180 degrees about its
     * centre over 600 ms.
     */
    public void slideDown(final View view) {
        // A view that has not been laid out reports a height of 0, which gives a zero-distance
        // slide.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                RotateAnimation rotate = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(600);
                rotate.setFillAfter(true);
                binding.ivShowHideNav.startAnimation(rotate);

            }


        });
        // The same Animation object is started on the nav bar, its three sections, the toggle icon
        // and both dividers, so they move together with one timing.
        view.startAnimation(animate);
        binding.galleryLayout.startAnimation(animate);
        binding.settingsLayout.startAnimation(animate);
        binding.obdLayout.startAnimation(animate);
        binding.ivShowHideNav.startAnimation(animate);
        binding.divider2.startAnimation(animate);
        binding.divider3.startAnimation(animate);

    }

    /**
     * Mirrors slideDown: the view is made visible first so it is drawn while sliding from its own
     * height below up to its resting position, and the same animation moves all seven views.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Schedules an automatic hide 3 s after the slide-in ends, but only while the nav
                // bar is still visible. The task goes to the field handler, not the local one in
                // onResume.
                if (binding.bottomNavView.getVisibility() == View.VISIBLE) {

                    handler.postDelayed(slideDownTask, 3000);
                }

            }

        });
        view.startAnimation(animate);
        binding.galleryLayout.startAnimation(animate);
        binding.settingsLayout.startAnimation(animate);
        binding.obdLayout.startAnimation(animate);
        binding.ivShowHideNav.startAnimation(animate);
        binding.divider2.startAnimation(animate);
        binding.divider3.startAnimation(animate);


    }

}
