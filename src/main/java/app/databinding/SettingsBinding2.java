/*
 * Binds the settings layout. The constructor maps its 76 views by id, passes them to
 * SettingsScreenBinding in that class's parameter order, clears the root layout's tag and
 * registers itself on the root view. No view-model values are bound, so the dirty-flag methods
 * only track whether a rebind was requested, and executeBindings clears the flag without writing
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ax.fancydashboard.speedometer.R;

public class SettingsBinding2 extends SettingsScreenBinding {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Indices 1 to 75 are each assigned once here. Index 0 is not in the map, and the
        // constructor reads that slot as a ConstraintLayout.
        viewIdIndex.put(R.id.guideline2, 1);
        viewIdIndex.put(R.id.view, 2);
        viewIdIndex.put(R.id.iv_back, 3);
        viewIdIndex.put(R.id.tv_save, 4);
        viewIdIndex.put(R.id.layout_nav_buttons, 5);
        // Slots 6 to 9 are the four radio buttons, which the constructor passes on as RadioButton.
        viewIdIndex.put(R.id.rbtn_general_settings, 6);
        viewIdIndex.put(R.id.rbtn_user_settings, 7);
        viewIdIndex.put(R.id.rbtn_obd_settings, 8);
        viewIdIndex.put(R.id.rbtn_obd_details, 9);
        viewIdIndex.put(R.id.divider, 10);
        viewIdIndex.put(R.id.divider_horizontal, 11);
        viewIdIndex.put(R.id.sv_dashboards, 12);
        viewIdIndex.put(R.id.general_settings_layout, 13);
        viewIdIndex.put(R.id.speed_unit_layout, 14);
        viewIdIndex.put(R.id.lable_speed_unit, 15);
        viewIdIndex.put(R.id.div, 16);
        viewIdIndex.put(R.id.lable_km_hour, 17);
        viewIdIndex.put(R.id.iv_km_hour, 18);
        viewIdIndex.put(R.id.lable_m_hour, 19);
        viewIdIndex.put(R.id.iv_m_hour, 20);
        viewIdIndex.put(R.id.distance_unit_layout, 21);
        viewIdIndex.put(R.id.lable_distance_unit, 22);
        viewIdIndex.put(R.id.div2, 23);
        viewIdIndex.put(R.id.lable_km, 24);
        viewIdIndex.put(R.id.iv_km, 25);
        viewIdIndex.put(R.id.lable_m, 26);
        viewIdIndex.put(R.id.iv_m, 27);
        viewIdIndex.put(R.id.speed_limit_layout, 28);
        viewIdIndex.put(R.id.lable_speed_limit, 29);
        viewIdIndex.put(R.id.div3, 30);
        viewIdIndex.put(R.id.et_speed_limit, 31);
        viewIdIndex.put(R.id.tv_unit, 32);
        viewIdIndex.put(R.id.lable_dashboard, 33);
        viewIdIndex.put(R.id.div7, 34);
        viewIdIndex.put(R.id.lable_dashboard_sweep, 35);
        viewIdIndex.put(R.id.iv_dashboard_sweep, 36);
        viewIdIndex.put(R.id.div4, 37);
        viewIdIndex.put(R.id.lable_dashboard_sound, 38);
        viewIdIndex.put(R.id.iv_dashboard_sound, 39);
        viewIdIndex.put(R.id.div5, 40);
        viewIdIndex.put(R.id.lable_speedlimit_alarm, 41);
        viewIdIndex.put(R.id.iv_speedlimit_alarm, 42);
        viewIdIndex.put(R.id.adView1, 43);
        viewIdIndex.put(R.id.settings_container, 44);
        viewIdIndex.put(R.id.obd_settings_layout, 45);
        viewIdIndex.put(R.id.lable_obd_settings, 46);
        viewIdIndex.put(R.id.lable_note, 47);
        // Slots 48 to 63 are the sixteen switches. They are cast to Switch in the constructor but
        // passed on in a different order from the one they are mapped in here.
        viewIdIndex.put(R.id.switch_ait, 48);
        viewIdIndex.put(R.id.switch_aat, 49);
        viewIdIndex.put(R.id.switch_bp, 50);
        viewIdIndex.put(R.id.switch_fp, 51);
        viewIdIndex.put(R.id.switch_imp, 52);
        viewIdIndex.put(R.id.switch_el, 53);
        viewIdIndex.put(R.id.switch_er, 54);
        viewIdIndex.put(R.id.switch_maf, 55);
        viewIdIndex.put(R.id.switch_tp, 56);
        viewIdIndex.put(R.id.switch_fl, 57);
        viewIdIndex.put(R.id.switch_ta, 58);
        viewIdIndex.put(R.id.switch_cmv, 59);
        viewIdIndex.put(R.id.switch_frp, 60);
        viewIdIndex.put(R.id.switch_afr, 61);
        viewIdIndex.put(R.id.switch_wafr, 62);
        viewIdIndex.put(R.id.switch_eot, 63);
        // Slots 64 to 74 belong to the user section. Slot 75 is cast to FrameLayout, like slot 43.
        viewIdIndex.put(R.id.user_settings_layout, 64);
        viewIdIndex.put(R.id.lable_signed_in_account, 65);
        viewIdIndex.put(R.id.div6, 66);
        viewIdIndex.put(R.id.name_layout, 67);
        viewIdIndex.put(R.id.lable_user_name, 68);
        viewIdIndex.put(R.id.tv_username, 69);
        viewIdIndex.put(R.id.email_layout, 70);
        viewIdIndex.put(R.id.lable_email, 71);
        viewIdIndex.put(R.id.tv_email, 72);
        viewIdIndex.put(R.id.btn_google_signin, 73);
        viewIdIndex.put(R.id.tv_google_btn, 74);
        viewIdIndex.put(R.id.adView2, 75);
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x1. Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public SettingsBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 76 is the slot count, one past the largest index in viewIdIndex, which is 75. A new id
        // needs both a map entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 76, null, viewIdIndex));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so the array index in each place decides which view the
        // superclass stores for that parameter. Changing the ids above changes only the indices,
        // but reordering these lines would hand views to the wrong fields. The leading 0 is the
        // local field count: this binding observes no fields.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[43]
                , (FrameLayout) bindings[75]
                , (LinearLayout) bindings[73]
                , (RelativeLayout) bindings[21]
                , (View) bindings[16]
                , (View) bindings[23]
                , (View) bindings[30]
                , (View) bindings[37]
                , (View) bindings[40]
                , (View) bindings[66]
                , (View) bindings[34]
                , (View) bindings[10]
                , (View) bindings[11]
                , (LinearLayout) bindings[70]
                , (EditText) bindings[31]
                , (LinearLayout) bindings[13]
                , (Guideline) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[39]
                , (ImageView) bindings[36]
                , (ImageView) bindings[25]
                , (ImageView) bindings[18]
                , (ImageView) bindings[27]
                , (ImageView) bindings[20]
                , (ImageView) bindings[42]
                , (TextView) bindings[33]
                , (TextView) bindings[38]
                , (TextView) bindings[35]
                , (TextView) bindings[22]
                , (ImageView) bindings[71]
                , (TextView) bindings[24]
                , (TextView) bindings[17]
                , (TextView) bindings[26]
                , (TextView) bindings[19]
                , (TextView) bindings[47]
                , (TextView) bindings[46]
                , (TextView) bindings[65]
                , (TextView) bindings[29]
                , (TextView) bindings[15]
                , (TextView) bindings[41]
                , (ImageView) bindings[68]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[67]
                , (ScrollView) bindings[45]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[7]
                , (FrameLayout) bindings[44]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[14]
                , (ScrollView) bindings[12]
                , (Switch) bindings[49]
                , (Switch) bindings[61]
                , (Switch) bindings[48]
                , (Switch) bindings[50]
                , (Switch) bindings[59]
                , (Switch) bindings[53]
                , (Switch) bindings[63]
                , (Switch) bindings[54]
                , (Switch) bindings[57]
                , (Switch) bindings[51]
                , (Switch) bindings[60]
                , (Switch) bindings[52]
                , (Switch) bindings[55]
                , (Switch) bindings[58]
                , (Switch) bindings[56]
                , (Switch) bindings[62]
                , (TextView) bindings[72]
                , (TextView) bindings[74]
                , (TextView) bindings[4]
                , (TextView) bindings[32]
                , (TextView) bindings[69]
                , (LinearLayout) bindings[64]
                , (View) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets the binding be retrieved later from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Called last so that the rebind it requests sees a fully built object.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write, so a rebind only clears the flag, and hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is locked like the writes, so it sees a value set by invalidateAll or
            // executeBindings on another thread.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, so an assignment is enough, as there are
            // no other bits to keep.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
