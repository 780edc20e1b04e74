/*
 * Shows a list of dashboards, chosen from four buckets (free, featured, premium, purchased) by
 * whichever radio button is checked. Data flows from the onViewCreated callback through optional
 * ownership lookup in UserDashboardsListener, then loadGallery, then showDashboards. When online,
 * a non-cancelable loading dialog stays up until the gallery arrives or a read fails. Every
 * database listener goes through listen so that onDestroy can detach them all. The order matters:
 * ownedDashboardIds must be filled before loadGallery sorts items, because owned items skip the
 * type buckets. When offline, one hard-coded free dashboard is shown instead.
 */
package ui.dashboard;

import app.dashboard.LoadingDialogFragment;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.android.billingclient.api.SkuDetailsParams;
import com.ax.fancydashboard.speedometer.utilities.FancyDashboards;
import com.ax.fancydashboard.speedometer.utilities.helpers.CenterZoomLayoutManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dashboard.ui.DashboardAdapter;

import app.databinding.RadioListBinding;

import app.listeners.CheckedChangeListener;
import app.listeners.CheckedChangeListener2;
import app.listeners.DashboardSwitchListener;
import app.listeners.DashboardToggleListener;

import models.Dashboard;

import prefs.AppPreferences;

import analytics.Analytics;

import ads.NativeAdManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ads.AdsConsentHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import callbacks.DashboardAdapterListener;

public class DashboardsFragment extends Fragment implements DashboardAdapterListener {

    /**
     * Fallback for the "AppCounter" preference when it is absent, so a missing counter never
     * triggers the interstitial.
     */
    public static final int DEFAULT_COUNT = 0;
    public RadioListBinding binding;

    public RadioButton selectedRadio;

    public DashboardAdapter adapter;


    public Context context;
    /**
     * Shared with UserDashboardsListener, which logs read failures under the same tag.
     */
    public String logTag = "DashboardsActivity";
    public DialogFragment loadingDialog;
    /**
     * These four lists are cleared and refilled on every gallery update; showDashboards reads
     * whichever matches the checked radio.
     */
    public ArrayList<Object> freeItems = new ArrayList<Object>();
    public ArrayList<Object> premiumItems = new ArrayList<Object>();
    public ArrayList<Object> featuredItems = new ArrayList<Object>();
    public ArrayList<Object> purchasedItems = new ArrayList<Object>();
    /**
     * Filled by UserDashboardsListener with the keys of the user's node, and compared
     * case-insensitively against each dashboard id as a string.
     */
    public ArrayList<String> ownedDashboardIds = new ArrayList<String>();
    /**
     * Collects the purchase ids of unowned featured and premium dashboards during each gallery
     * pass.
     */
    public ArrayList<String> skuIds = new ArrayList<String>();
    // Each database listener with the reference it listens on; onDestroy removes them
    public final HashMap<ValueEventListener, DatabaseReference> databaseListeners = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is kept because showDashboards and the radio listeners reach the views
        // through it after creation.
        binding = DataBindingUtil.inflate(inflater, com.ax.fancydashboard.speedometer.R.layout.fragment_main_dashboard, container, false);
        return binding.getRoot();

    }


    @Override
    public void onDestroy() {

        // Detaching every registered listener stops database callbacks from touching this
        // fragment's views once it is gone.
        super.onDestroy();
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : databaseListeners.entrySet())
            entry.getValue().removeEventListener(entry.getKey());
        // Dismissing a dialog after state has been saved throws IllegalStateException; the catch
        // falls back to destroying the dialog directly.
        try {
            if (loadingDialog != null)
                if (loadingDialog.isVisible())
                    loadingDialog.dismiss();
        } catch (IllegalStateException e) {
            loadingDialog.onDestroy();

        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Analytics.getInstance().logEvent("Activity_Created", "DashbaordsActivity");

        LocationManager locationManager = (LocationManager) FancyDashboards.getInstance().getSystemService(Context.LOCATION_SERVICE);

        // The interstitial appears only once the stored counter exceeds 3, for example from the
        // fourth increment onward.
        if (AppPreferences.getInstance().preferences.getInt("AppCounter", DashboardsFragment.DEFAULT_COUNT) > 3)
            NativeAdManager.getInstance().showInterstitialAd(requireActivity());

        // Checking this button first makes showDashboards pick the free list until the user
        // switches tabs.
        binding.rbtnObdSettings.setChecked(true);

        selectedRadio = binding.rbtnObdSettings;
        binding.rbtnObdSettings.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        binding.rbtnUserSettings.setOnCheckedChangeListener(new CheckedChangeListener2(this, 1));
        binding.rbtnObdDetails.setOnCheckedChangeListener(new DashboardSwitchListener(this, 3));
        binding.rbtnGeneralSettings.setOnCheckedChangeListener(new DashboardToggleListener(this, 2));

        // In landscape the list scrolls sideways with a snap helper, so one card settles at the
        // centre; in portrait it is a plain vertical list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.recyclerView.setLayoutManager(new CenterZoomLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(binding.recyclerView);
        } else {

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        }


        // When online, the list is filled asynchronously; the dialog covers the gap until
        // loadGallery or a failure closes it.
        if (AdsConsentHelper.isOnline()) {

            loadingDialog = new LoadingDialogFragment();
            Bundle args = new Bundle();
            args.putString("message", getResources().getString(com.ax.fancydashboard.speedometer.R.string.please_wait));
            loadingDialog.setArguments(args);
            // Not cancelable, so it closes only through onDataChange, closeLoadingDialog or
            // onDestroy.
            loadingDialog.setCancelable(false);
            loadingDialog.show(requireActivity().getSupportFragmentManager().beginTransaction(), "Loading Dialog");

            FirebaseDatabase database = FirebaseDatabase.getInstance();
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

            // A signed-in user's owned ids are loaded first so the gallery can move those
            // dashboards into the purchased list; without an account every item is sorted by type
            // alone.
            if (account != null)
                listen(database.getReference("Users"), new UserDashboardsListener(this, account, database));
            else
                loadGallery();
        } else {

            // Offline fallback: a single local free dashboard, so the free tab is not empty when
            // there is no network.
            Dashboard item = new Dashboard();
            item.setDashboard_category(1L);
            item.setDashboard_id(1L);
            item.setDashboard_name("Jaguar Dashboard");
            item.setDashboard_type("Free");
            item.setPurchase_id("abc");
            item.setDashboard_price("Free");
            item.setThumbnail("abcdasdf");
            freeItems.add(item);
            showDashboards();

        }
    }

    public void listen(DatabaseReference reference, ValueEventListener listener) {
        // addValueEventListener returns the listener it was given, so the map is keyed by the
        // listener; registering the same listener instance twice keeps only one entry.
        databaseListeners.put(reference.addValueEventListener(listener), reference);
    }

    // A failed read leaves nothing to wait for: the loading dialog closes
    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isVisible())
            loadingDialog.dismissAllowingStateLoss();
    }

    public void loadGallery() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        listen(database.getReference("Gallery"), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Clearing first stops items from doubling when the listener fires again on a
                // later change.
                freeItems.clear();
                premiumItems.clear();
                featuredItems.clear();
                purchasedItems.clear();

                // Children are read by the string keys "1" to count rather than by iteration, so
                // for example 3 children are looked up as "1", "2" and "3".
                int count = (int) dataSnapshot.getChildrenCount();
                int index = 1;
                for (int i = 0; i < count; i++) {
                    DataSnapshot child = dataSnapshot.child(String.valueOf(index));
                    Dashboard dashboard = child.getValue(Dashboard.class);

                    boolean isOwned = false;
                    // An owned dashboard has its price label replaced with "Apply" and goes only
                    // to purchasedItems; an id listed twice in ownedDashboardIds adds it twice.
                    for (int j = 0; j < ownedDashboardIds.size(); j++) {
                        if (ownedDashboardIds.get(j).equalsIgnoreCase(dashboard.getDashboard_id().toString())) {
                            isOwned = true;

                            dashboard.setDashboard_price("Apply");
                            purchasedItems.add(dashboard);
                        }
                    }
                    // Unowned items are sorted by type, ignoring case; a type other than free,
                    // featured or premium places the item in no bucket.
                    if (!isOwned) {
                        if (dashboard.getDashboard_type().equalsIgnoreCase("free")) {
                            freeItems.add(dashboard);
                        } else if (dashboard.getDashboard_type().equalsIgnoreCase("featured")) {
                            featuredItems.add(dashboard);

                            if (dashboard.getPurchase_id() != null)
                                skuIds.add((String) dashboard.getPurchase_id());
                        } else if (dashboard.getDashboard_type().equalsIgnoreCase("premium")) {

                            premiumItems.add(dashboard);

                            if (dashboard.getPurchase_id() != null)
                                skuIds.add((String) dashboard.getPurchase_id());


                        }
                    }


                    index = index + 1;
                }


                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuIds);
                params.setType("inapp");


                // The list is rebuilt before the dialog closes, so the user never sees an empty
                // screen between the two.
                showDashboards();

                try {
                    if (loadingDialog != null)
                        if (loadingDialog.isVisible()) {
                            loadingDialog.dismiss();
                        }
                } catch (IllegalStateException e) {
                    loadingDialog.onDestroy();

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w(logTag, "Failed to read value.", error.toException());
                // The failure path must close the dialog itself, because it cannot be cancelled by
                // the user.
                closeLoadingDialog();
            }
        });
    }

    public final void showDashboards() {
        // Only one branch runs, picked by the checked radio; if none is checked, the previous
        // adapter is set again.
        if (this.binding.rbtnObdSettings.isChecked()) {

            // An empty bucket shows the label; its text is replaced with the no-internet message
            // only when offline, otherwise the layout's own text stays.
            if (freeItems.size() == 0) {
                if (!AdsConsentHelper.isOnline())
                    binding.label.setText(getResources().getString(com.ax.fancydashboard.speedometer.R.string.internet_not_available));
                binding.label.setVisibility(View.VISIBLE);
            } else {
                binding.label.setVisibility(View.GONE);
                binding.label.setVisibility(View.GONE);
            }
            adapter = new DashboardAdapter(this.context, insertAdSlots(freeItems), this);

        } else if (this.binding.rbtnUserSettings.isChecked()) {

            if (featuredItems.size() == 0) {
                if (!AdsConsentHelper.isOnline())
                    binding.label.setText(getResources().getString(com.ax.fancydashboard.speedometer.R.string.internet_not_available));
                binding.label.setVisibility(View.VISIBLE);

            } else {
                binding.label.setVisibility(View.GONE);
            }
            adapter = new DashboardAdapter(this.context, insertAdSlots(featuredItems), this);

        } else if (this.binding.rbtnObdDetails.isChecked()) {

            if (premiumItems.size() == 0) {
                if (!AdsConsentHelper.isOnline())
                    binding.label.setText(getResources().getString(com.ax.fancydashboard.speedometer.R.string.internet_not_available));
                binding.label.setVisibility(View.VISIBLE);

            } else {
                binding.label.setVisibility(View.GONE);
            }
            // Premium order is reshuffled on every call, including every tab switch back to
            // premium.
            Collections.shuffle(premiumItems);
            adapter = new DashboardAdapter(this.context, insertAdSlots(premiumItems), this);

        } else if (this.binding.rbtnGeneralSettings.isChecked()) {

            if (purchasedItems.size() == 0) {
                if (!AdsConsentHelper.isOnline())
                    binding.label.setText(getResources().getString(com.ax.fancydashboard.speedometer.R.string.internet_not_available));
                binding.label.setVisibility(View.VISIBLE);
            } else {
                binding.label.setVisibility(View.GONE);
            }
            // Purchased items are shown without ad placeholders, unlike the other three tabs.
            adapter = new DashboardAdapter(this.context, purchasedItems, this);

        }


        binding.recyclerView.setAdapter(adapter);

    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onViewCreated, where the context is used for
        // the layout managers and the sign-in lookup.
        this.context = context;

    }


    // Inserts a null placeholder whenever the item count reaches a multiple of four
    public final ArrayList<Object> insertAdSlots(ArrayList<Object> list) {

        // Each null is inserted at index i of the new list, before the item is appended; 8 items a
        // to h give a, b, c, null, d, e, f, null, g, h, with nulls at indices 3 and 7.
        ArrayList<Object> withAdSlots = new ArrayList<Object>();

        for (int i = 0; i < list.size(); i++) {
            int itemNumber = i + 1;

            if (((itemNumber) % 4 == 0)) {
                withAdSlots.add(i, null);
            }
            withAdSlots.add(list.get(i));
        }

        return withAdSlots;

    }

    /**
     * Part of the DashboardAdapterListener contract; purchase selection has no effect in this
     * fragment.
     */
    @Override
    public void onPurchaseSelected(int currentIndex, String dashboardType) {


    }


}
