/*
 * Premium purchase screen. onCreate binds the layout, connects a BillingManager with a prices
 * listener and a purchase listener that both receive this activity, and wires the header and three
 * option rows to click handlers. launchPurchase reads the products list and the manager's
 * billingClient, so connect must have run and products must be filled before a purchase can start;
 * until then it returns or skips without a message. Back, the icon and the title all start
 * HomeActivity and finish this one.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.ax.fancydashboard.speedometer.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.listeners.ActionClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.MenuClickListener;
import app.listeners.PremiumPricesListener;
import app.listeners.PurchaseListener;

import app.billing.BillingManager;
import app.databinding.MainLayoutBinding2;

import model.AppSettings;

public class PremiumActivity extends AppCompatActivity {
    public String tag = "PremiumActivity";
    public MainLayoutBinding2 binding;
    public static final int defaultCode = 0;
    /**
     * Created in onCreate; launchPurchase reads billingClient from it and records the launched
     * product in productInfo.
     */
    public BillingManager billingManager = null;
    /**
     * Null until something assigns it; launchPurchase treats null and empty alike and does
     * nothing.
     */
    public List<AppSettings> products;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);
        billingManager = new BillingManager();

        // Both listeners are handed this activity, so billing callbacks can reach its fields and
        // methods.
        billingManager.connect(this, new PremiumPricesListener(this), new PurchaseListener(this));

        Intent intent = getIntent();
        boolean fromSplashActivity = intent.getBooleanExtra("fromSplash", false);

        // When opened from the splash screen, iconImage becomes visible only after a 3000 ms delay.
        // Otherwise it is shown at once.
        if (fromSplashActivity) {
            // The no-argument Handler binds to the calling thread's looper, here the main thread,
            // so the runnable runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.iconImage.setVisibility(View.VISIBLE);
                }
            }, 3000);
        } else {
            binding.iconImage.setVisibility(View.VISIBLE);
        }

        // Both iconImage and titleText leave through onBackPressed, so both lead to HomeActivity.
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.firstLayout.setOnClickListener(new MenuClickListener(this, 3));
        binding.secondLayout.setOnClickListener(new ButtonClickListener(this, 3));
        binding.thirdLayout.setOnClickListener(new ActionClickListener(this, 4));

    }

    /**
     * Starts Play Billing for the first ready entry whose productId matches. It does nothing while products
     * is null or empty. An entry is skipped if the billing client isn't ready yet or the entry has
     * no offerToken.
     */
    public final void launchPurchase(String productId) {

        if (products == null || products.isEmpty()) {
            return;
        }

        // Entries are matched by exact, case-sensitive productId; a duplicate id later in the list
        // is still tried if an earlier match was skipped by a continue.
        for (AppSettings product : products) {
            if (product.productId.equals(productId)) {

                // This local shadows the field with the same value, so both reads of billingClient
                // below come from one manager.
                BillingManager billingManager = PremiumActivity.this.billingManager;
                BillingClient billingClient = billingManager.billingClient;
                boolean isBilling = billingClient.isReady();
                if (!isBilling) {
                    continue;
                }
                if (product.offerToken == null) {
                    continue;
                }
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product.productDetails).setOfferToken(product.offerToken).build());
                BillingFlowParams.Builder billingParams = BillingFlowParams.newBuilder();
                BillingFlowParams billingFlowParams = billingParams.setProductDetailsParamsList(productDetailsParamsList).build();

                BillingClient billingClient1 = billingManager.billingClient;
                BillingResult result = billingClient1.launchBillingFlow(this, billingFlowParams);

                // Response code 0 is BillingClient.BillingResponseCode.OK; only then is the
                // product remembered on the manager, so a failed launch leaves productInfo
                // unchanged.
                if (result.getResponseCode() == 0) {
                    billingManager.productInfo = product;
                }
                // Stops after the first launch attempt whether or not it succeeded, so later
                // matching entries are never tried.
                break;

            }
        }

    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: a new HomeActivity is started and this one
        // finished, whatever screen opened it.
        Intent intent = new Intent(PremiumActivity.this, HomeActivity.class);

        startActivity(intent);
        finish();
    }
}
