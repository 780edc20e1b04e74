/*
 * Wires an AboutUsActivity to its layout: the constructor looks up two required views by id in the
 * given root view and stores them in the activity's fields, typed as TextView and ImageView.
 */
package com.ax.fancydashboard.speedometer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ax.fancydashboard.speedometer.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity, View view) {
        aboutUsActivity.aboutUs = Utils.findRequiredViewAsType(view, R.id.tv_about_us, "field 'aboutUs'", TextView.class);
        aboutUsActivity.back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'back'", ImageView.class);
    }
}
