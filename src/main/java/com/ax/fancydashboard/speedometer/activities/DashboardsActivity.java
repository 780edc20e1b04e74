/*
 * Lists dashboard designs in four tabs chosen by radio buttons: free, featured, premium and
 * applied. When online, onCreate shows a loading dialog that the user cannot cancel. If a Google
 * account is signed in, it then listens on the Users node through UserEmailListener; otherwise it
 * calls loadGallery directly. loadGallery's listener sorts every Gallery child into the four lists
 * and marks ids found in ownedIds as applied; updateAdapter then rebuilds the list view for the
 * checked radio. Offline, one placeholder free dashboard is shown instead, every database listener
 * goes through listen so onDestroy can detach it, and onActivityResult saves the id stored by
 * onPurchaseSelected.
 */
package com.ax.fancydashboard.speedometer.activities;

import app.dashboard.LoadingDialogFragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.android.billingclient.api.SkuDetailsParams;
import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dashboard.ui.DashboardAdapter;
import ads.NativeAdManager;
import analytics.Analytics;
import com.google.android.gms.common.api.ApiException;
import app.databinding.AdRadioListBinding;
import callbacks.DashboardAdapterListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import ads.AdsConsentHelper;
import app.listeners.ButtonClickListener;
import app.listeners.DashboardRadioListener;
import app.listeners.DashboardSwitchListener;
import app.listeners.DashboardToggleListener;
import app.listeners.MenuClickListener;
import app.listeners.TripRadioListener;
import app.listeners.UserEmailListener;
import models.Dashboard;
import prefs.AppPreferences;
import prefs.PrefKeys;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class DashboardsActivity extends AppCompatActivity implements DashboardAdapterListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set by onPurchaseSelected and written to preferences under Purchase_id once a sign-in result
     * with request code 10001 succeeds; null until an item is selected.
     */
    public String purchaseId;
    public AdRadioListBinding binding;
    /**
     * True when the launching intent's activity extra equals Dashboard, ignoring case; the back
     * press then opens MainDashboardActivity when ads are not removed.
     */
    public boolean openedFromDashboard = false;
    public DashboardAdapter adapter;
    public String logTag = "DashboardsActivity";
    public RadioButton selectedRadio;

    /**
     * The four item lists are refilled on each Gallery update, and updateAdapter shows one of
     * them, picked by the checked radio button.
     */
    public ArrayList<Object> freeItems = new ArrayList<>();
    public ArrayList<Object> premiumItems = new ArrayList<>();
    public ArrayList<Object> featuredItems = new ArrayList<>();
    public ArrayList<Object> appliedItems = new ArrayList<>();
    /**
     * Compared case-insensitively with each dashboard id in loadGallery; a match turns that
     * dashboard into an applied item.
     */
    public ArrayList<String> ownedIds = new ArrayList<>();
    /**
     * Collects purchase ids of featured and premium dashboards that are not owned, as Gallery data
     * arrives.
     */
    public ArrayList<String> purchaseIds = new ArrayList<>();

    /**
     * Created only when online and null otherwise, which is why every dismissal checks it first.
     */
    public DialogFragment loadingDialog;
    /** Each database listener with the reference it listens on; onDestroy removes them. */
    public final HashMap<ValueEventListener, DatabaseReference> databaseListeners = new HashMap<>();

    /**
     * Returns a new list with null ad slots added while copying. Whenever the 1-based position of
     * the source item is a multiple of 4, null is inserted at source index i before that item is
     * appended. For A,B,C,D the result is A,B,C,null,D. At that point the target list always holds
     * at least i elements, so add(i, null) stays in range. An empty list gives an empty list, and
     * the source list is only read.
     */
    public final ArrayList<Object> insertAdSlots(ArrayList<Object> items) {
        ArrayList<Object> itemWithAdSlots = new ArrayList<>();

        int adFrequency = 4; // Set ad position frequency

        for (int i = 0; i < items.size(); i++) {
            if ((i + 1) % adFrequency == 0) {
                itemWithAdSlots.add(i, null); // Add null to represent ad slot
            }
            itemWithAdSlots.add(items.get(i));
        }

        return itemWithAdSlots;
    }

    /**
     * Only keeps the id and ignores the position; nothing is saved until the sign-in result
     * reaches onActivityResult.
     */
    @Override
    public void onPurchaseSelected(int position, String purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * ADS_REMOVED_KEY defaults to true, so with no stored value this only finishes. With ads not
     * removed, an activity opened from the dashboard starts MainDashboardActivity first, and any
     * other opening passes the back press to the dispatcher. finish runs in every case.
     */
    @Override
    public void onBackPressed() {
        AppPreferences mPrefs = AppPreferences.getInstance();
        boolean adsRemoved = mPrefs.getBoolean(PrefKeys.ADS_REMOVED_KEY, true);
        if (!adsRemoved) {
            if (openedFromDashboard) {
                Intent intent = new Intent(this, MainDashboardActivity.class);
                startActivity(intent);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
        finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboards);
        Analytics.getInstance().logEvent("Activity_Created", "DashbaordsActivity");
        AppPreferences preferences = AppPreferences.getInstance();
        // A missing ADS_REMOVED_KEY counts as removed, which hides the icon.
        boolean adsRemoved = preferences.getBoolean(PrefKeys.ADS_REMOVED_KEY, true);
        if (adsRemoved) {
            binding.icon.setVisibility(View.GONE);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String previousActivity = extras.getString("activity");
            if (previousActivity != null && previousActivity.equalsIgnoreCase("Dashboard")) {
                openedFromDashboard = true;
                binding.title.setVisibility(View.GONE);
            }
        }

        AppPreferences mPrefs = AppPreferences.getInstance();
        // HomeActivity raises AppCounter by one on each creation, so the native ad is preloaded
        // here from the fourth home screen creation onward.
        int appCounter = mPrefs.preferences.getInt("AppCounter", 0);
        if (appCounter > 3) {
            NativeAdManager.getInstance().loadAd(this);
        }
        // The free tab is checked before any listener is attached, so this first check triggers
        // none of them; selectedRadio starts on the same button.
        binding.radioOption2.setChecked(true);
        selectedRadio = binding.radioOption2;
        binding.radioOption2.setOnCheckedChangeListener(new DashboardSwitchListener(this, DEFAULT_FLAG));
        binding.radioOption1.setOnCheckedChangeListener(new DashboardToggleListener(this, DEFAULT_FLAG));
        binding.radioOption4.setOnCheckedChangeListener(new TripRadioListener(this, DEFAULT_FLAG));
        binding.radioOption3.setOnCheckedChangeListener(new DashboardRadioListener(this, DEFAULT_FLAG));
        binding.icon.setOnClickListener(new MenuClickListener(this, DEFAULT_FLAG));
        binding.title.setOnClickListener(new ButtonClickListener(this, DEFAULT_FLAG));
        // Landscape lays the cards out two per row; portrait uses a single vertical column.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        // The dialog stays up until loadGallery's listener finishes or a read fails;
        // setCancelable(false) stops a back press or an outside touch from closing it.
        if (AdsConsentHelper.isOnline()) {
            loadingDialog = new LoadingDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("message", getResources().getString(R.string.please_wait));
            loadingDialog.setArguments(arguments);
            loadingDialog.setCancelable(false);
            loadingDialog.show(getSupportFragmentManager().beginTransaction(), "Loading Dialog");

            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
            // A signed-in account goes through the Users node first; with no account the gallery
            // loads straight away, and ownedIds is left as it is.
            GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(this);
            if (signInAccount != null) {
                listen(firebaseDatabase.getReference("Users"), new UserEmailListener(this, signInAccount, firebaseDatabase));
            } else {
                loadGallery();
            }
        } else {
            // Offline fallback: one hard-coded free dashboard. Because freeItems then holds one
            // entry, updateAdapter hides the subtitle.
            Dashboard dashboard = new Dashboard();
            dashboard.setDashboard_category(1L);
            dashboard.setDashboard_id(1L);
            dashboard.setDashboard_name("Jaguar Dashboard");
            dashboard.setDashboard_type("Free");
            dashboard.setPurchase_id("abc");
            dashboard.setDashboard_price("Free");
            dashboard.setThumbnail("abcdasdf");
            freeItems.add(dashboard);
            updateAdapter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {}

    /**
     * addValueEventListener returns the listener it was given, so the map keys each listener to
     * its reference. Registering the same listener object twice keeps only the newest reference.
     */
    public void listen(DatabaseReference reference, ValueEventListener listener) {
        databaseListeners.put(reference.addValueEventListener(listener), reference);
    }

    /** A failed read leaves nothing to wait for: the loading dialog closes. */
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isVisible()) {
            // Unlike dismiss, this variant does not throw when the activity state has already been
            // saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Registers a lasting listener on Gallery. onDataChange runs with the current data and again
     * after each change, which is why it clears the four lists before sorting.
     */
    public void loadGallery() {
        listen(FirebaseDatabase.getInstance().getReference("Gallery"),
                new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.w(logTag, "Failed to read value.", databaseError.toException());
                        closeLoadingDialog();
                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        freeItems.clear();
                        premiumItems.clear();
                        featuredItems.clear();
                        appliedItems.clear();
                        // Children are read by key, with j running from 1 up to the child count,
                        // so the gallery is expected to be keyed 1 to N without gaps; for three
                        // children the keys read are 1, 2 and 3.
                        for (int i = 0, j = 1, count = (int) dataSnapshot.getChildrenCount(); i < count; i++, j++) {
                            DataSnapshot child = dataSnapshot.child(String.valueOf(j));

                            Dashboard dashboard = child.getValue(Dashboard.class);

                            // The owned-id loop does not stop at the first match, so an id listed
                            // twice in ownedIds adds the same dashboard to appliedItems twice. An
                            // owned dashboard joins no other list.
                            boolean alreadyOwned = false;
                            for (int k = 0; k < ownedIds.size(); k++) {
                                if (ownedIds.get(k).equalsIgnoreCase(dashboard.getDashboard_id().toString())) {
                                    alreadyOwned = true;
                                    dashboard.setDashboard_price("Apply");
                                    appliedItems.add(dashboard);
                                }
                            }
                            // Types are compared case-insensitively, and a type other than free,
                            // featured or premium puts the dashboard in no list. Only featured and
                            // premium items that have a purchase id add it to purchaseIds.
                            if (!alreadyOwned) {
                                if (dashboard.getDashboard_type().equalsIgnoreCase("free")) {
                                    freeItems.add(dashboard);
                                } else {
                                    if (dashboard.getDashboard_type().equalsIgnoreCase("featured")) {
                                        featuredItems.add(dashboard);
                                        if (dashboard.getPurchase_id() != null) {
                                            purchaseIds.add(dashboard.getPurchase_id());
                                        }
                                    } else if (dashboard.getDashboard_type().equalsIgnoreCase("premium")) {
                                        premiumItems.add(dashboard);
                                        if (dashboard.getPurchase_id() != null) {
                                            purchaseIds.add(dashboard.getPurchase_id());
                                        }
                                    }
                                }
                            }
                        }
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        params.setSkusList(purchaseIds);
                        params.setType("inapp");
                        updateAdapter();
                        // dismiss commits a fragment transaction and throws IllegalStateException
                        // once the activity state has been saved; the catch then calls the
                        // fragment's onDestroy directly.
                        try {
                            if (loadingDialog != null && loadingDialog.isVisible()) {
                                loadingDialog.dismiss();
                            }
                        } catch (IllegalStateException e) {
                            loadingDialog.onDestroy();
                        }
                    }
                });
    }

    /**
     * Each call builds a new adapter from the list for the checked radio: option 2 free, option 1
     * featured, option 4 premium, option 3 applied. An empty list shows the subtitle, whose text
     * becomes the no-internet string only when offline. Applied items get no ad slots, and if no
     * radio is checked the previous adapter value is set again.
     */
    public final void updateAdapter() {
        if (binding.radioOption2.isChecked()) {
            if (freeItems.size() == 0) {
                if (!AdsConsentHelper.isOnline()) {
                    binding.subtitle.setText(getResources().getString(R.string.internet_not_available));
                }
                binding.subtitle.setVisibility(View.VISIBLE);
            } else {
                binding.subtitle.setVisibility(View.GONE);
                binding.subtitle.setVisibility(View.GONE);
            }
            adapter = new DashboardAdapter(this, insertAdSlots(freeItems), this);
        } else if (binding.radioOption1.isChecked()) {
            if (featuredItems.size() == 0) {
                if (!AdsConsentHelper.isOnline()) {
                    binding.subtitle.setText(getResources().getString(R.string.internet_not_available));
                }
                binding.subtitle.setVisibility(View.VISIBLE);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            adapter = new DashboardAdapter(this, insertAdSlots(featuredItems), this);
        } else if (binding.radioOption4.isChecked()) {
            if (premiumItems.size() == 0) {
                if (!AdsConsentHelper.isOnline()) {
                    binding.subtitle.setText(getResources().getString(R.string.internet_not_available));
                }
                binding.subtitle.setVisibility(View.VISIBLE);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            // The premium order is reshuffled on every call; ad slots are inserted afterwards, so
            // they keep the same positions while the items around them change.
            Collections.shuffle(premiumItems);
            adapter = new DashboardAdapter(this, insertAdSlots(premiumItems), this);
        } else if (binding.radioOption3.isChecked()) {
            if (appliedItems.size() == 0) {
                if (!AdsConsentHelper.isOnline()) {
                    binding.subtitle.setText(getResources().getString(R.string.internet_not_available));
                }
                binding.subtitle.setVisibility(View.VISIBLE);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }

            adapter = new DashboardAdapter(this, appliedItems, this);
        }

        SnapHelper snapHelper = new LinearSnapHelper();
        binding.recyclerView.setAdapter(adapter);
        // clear the previous fling listener before attaching the snap helper
        binding.recyclerView.setOnFlingListener(null);
        // attachToRecyclerView throws IllegalStateException if the view already has a fling
        // listener, and the snap helper from the previous call leaves one; clearing it first
        // prevents that.
        snapHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Detaches every listener registered through listen, so no database callback reaches the
     * finished activity; the dialog is then dismissed with the same IllegalStateException fallback
     * as in loadGallery.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : databaseListeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        try {
            if (loadingDialog != null && loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalStateException e) {
            loadingDialog.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is treated as a Google sign-in result; other codes only reach
        // the superclass.
        if (requestCode == 10001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed, which skips the save and
                // shows the toast. Per SharedPreferences, putString with a null purchaseId removes
                // the Purchase_id key.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                AppPreferences pref = AppPreferences.getInstance();
                pref.preferences.edit().putString("Purchase_id", purchaseId).apply();
            } catch (ApiException e) {
                // The status code indicates the detailed failure reason.
                Log.w(logTag, "signInResult:failed code=" + e.getStatusCode());
                Toast.makeText(this, "Sign-in failed. please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
