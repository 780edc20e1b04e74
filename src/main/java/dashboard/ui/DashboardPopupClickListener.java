/*
 * Opens the detail popup for one dashboard card, with a thumbnail, a cancel button and one action
 * button labelled buy or apply. The dialog is stored in the adapter's dialog field, where
 * DashboardApplyListener later dismisses it after acting on the same dashboard.
 */
package dashboard.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ax.fancydashboard.speedometer.R;

import models.Dashboard;

import app.listeners.ButtonClickListener;

public final class DashboardPopupClickListener implements View.OnClickListener {
    public final Dashboard dashboard;
    public final DashboardAdapter owner;

    public DashboardPopupClickListener(DashboardAdapter dashboardAdapter, Dashboard dashboard) {
        this.owner = dashboardAdapter;
        this.dashboard = dashboard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View popupView = LayoutInflater.from(owner.context).inflate(R.layout.popup_dashboard, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        // Overwrites any earlier dialog reference, so only the latest popup is reachable through
        // the adapter.
        owner.dialog = builder.create();
        owner.dialog.setView(popupView);
        owner.dialog.setCanceledOnTouchOutside(true);
        owner.dialog.show();
        TextView cancelButton = (TextView) popupView.findViewById(R.id.tv_cancel);
        ImageView thumbnailView = (ImageView) popupView.findViewById(R.id.iv_dashboard);
        com.bumptech.glide.Glide.with(owner.context).load(dashboard.getThumbnail()).placeholder(R.drawable.mockup).into(thumbnailView);
        TextView priceButton = (TextView) popupView.findViewById(R.id.btn_price);
        // The label follows the same price test as DashboardApplyListener: a price of "Free" or
        // "APPLY" shows apply, while any other text, such as "1.99", shows buy.
        if (!dashboard.getDashboard_price().equalsIgnoreCase("free") && !dashboard.getDashboard_price().equalsIgnoreCase("apply")) {
            priceButton.setText(owner.context.getResources().getString(R.string.buy));
        } else {
            priceButton.setText(owner.context.getResources().getString(R.string.apply));
        }
        cancelButton.setOnClickListener(new ButtonClickListener(owner, 6));
        priceButton.setOnClickListener(new DashboardApplyListener(owner, dashboard));
    }
}
