/*
 * Feeds a RecyclerView with a list that mixes dashboard entries and null placeholders: each null
 * becomes a native ad slot, and each other entry becomes a card with a name, a price label and a
 * thumbnail. Clicking a card opens a popup through DashboardPopupClickListener. That popup stores
 * its dialog in this adapter's dialog field, and when the user applies or buys, it reaches the
 * sign-in client, context and listener held here.
 */
package dashboard.ui;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ax.fancydashboard.speedometer.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import models.Dashboard;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import ads.NativeAdManager;

import callbacks.DashboardAdapterListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Shared with the popup listeners: DashboardPopupClickListener sets it and
     * DashboardApplyListener dismisses it.
     */
    public AlertDialog dialog;
    /**
     * A null entry marks an ad slot; every other entry is cast to Dashboard when bound.
     */
    public ArrayList<Object> items;
    public DashboardAdapterListener listener;
    /**
     * Used by DashboardApplyListener to build the Google sign-in intent for paid dashboards.
     */
    public com.google.android.gms.auth.api.signin.GoogleSignInClient signInClient;

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout addRoot;

        public AddViewHolder(View view) {
            super(view);
            this.addRoot = (FrameLayout) view.findViewById(R.id.add_root);
        }
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public ImageView thumbnail;
        public TextView nameView;
        public TextView priceView;

        public DashboardViewHolder(View view) {
            super(view);
            this.root = (ConstraintLayout) view.findViewById(R.id.layout_dashboard_item);
            this.thumbnail = (ImageView) view.findViewById(R.id.iv_dashboard);
            this.priceView = (TextView) view.findViewById(R.id.btn_price);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public DashboardAdapter(Context context, ArrayList<Object> items, DashboardAdapterListener listener) {
        // The sign-in client is configured for the default sign-in plus the user's email address.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        this.context = context;
        this.items = items;
        this.signInClient = GoogleSignIn.getClient(context, signInOptions);
        GoogleSignIn.getLastSignedInAccount(context);
        this.listener = listener;
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns 1 for a null entry and 0 otherwise, including positions past the end; for items
     * [dashboard, null, dashboard] the types are 0, 1, 0.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (position < this.items.size() && this.items.get(position) == null) {
            return 1;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Type 0 falls through to the dashboard binding below, and type 1 loads an ad at most once
        // per holder; getItemViewType returns no other type.
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                LayoutInflater inflater = LayoutInflater.from(this.context);
                // The item view's tag marks that its ad has already been loaded.
                if (addViewHolder.itemView.getTag() == null) {
                    NativeAdManager.getInstance().loadNativeAd(addViewHolder.addRoot, inflater, R.layout.native_ad_without_media);
                    // An empty string is enough because only a non-null tag is tested.
                    addViewHolder.itemView.setTag("");
                    return;
                }
                return;
            }
            return;
        }
        DashboardViewHolder dashboardViewHolder = (DashboardViewHolder) holder;
        // The cast relies on every non-null entry being a Dashboard.
        Dashboard dashboard = (Dashboard) this.items.get(position);
        dashboardViewHolder.nameView.setText(dashboard.getDashboard_name());
        dashboardViewHolder.priceView.setText(dashboard.getDashboard_price());
        // Glide shows the mockup drawable until the thumbnail finishes loading.
        com.bumptech.glide.Glide.with(this.context).load(dashboard.getThumbnail()).placeholder(R.drawable.mockup).into(dashboardViewHolder.thumbnail);
        // A new listener is set on each bind, so a recycled row opens the popup for the dashboard
        // it now shows.
        dashboardViewHolder.root.setOnClickListener(new DashboardPopupClickListener(this, dashboard));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 builds a dashboard row, which covers both values getItemViewType returns.
        if (viewType != 1) {
            return new DashboardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.dashboard_itemview, parent, false));
        }
        // Ad rows are inflated with the parent's context, while dashboard rows use the adapter's
        // context.
        return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_root, parent, false));
    }
}
