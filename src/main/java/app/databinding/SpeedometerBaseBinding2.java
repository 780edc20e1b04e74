/*
 * Abstract base for DashboardBinding2. Its constructor receives the layout's views in a fixed
 * order and keeps titleText, subtitleText and footerText as final fields. DashboardBinding2 clears
 * the tags of these three fields in its constructor and resets their text in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.anastr.speedviewlib.TubeSpeedometer;

public abstract class SpeedometerBaseBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * A subclass must pass the views in exactly this order; DashboardBinding2 supplies slots 3, 4
   * and 1 as titleText, subtitleText and footerText. The fields are assigned only after super
   * returns, so ViewDataBinding's constructor cannot see them.
   */
  public SpeedometerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blackFrame, Guideline gl1, Guideline gl10, Guideline gl16, Guideline gl20,
      Guideline gl60, Guideline gl86, Guideline gl92, Guideline gl93, Guideline glFrameLeft,
      Guideline glFrameRight, ImageView ivBottomSeparator, ImageView ivDtc, ImageView ivFrame,
      ImageView ivFuel, ImageView ivFuel1, ImageView ivFuel2, ImageView ivFuel3,
      ImageView ivFuel4, ImageView ivObd, ImageView ivOil, ImageView ivRpm, ImageView ivSpeed,
      ImageView ivStartEndTrip, ImageView ivTemp, ImageView ivTemp1, ImageView ivTemp2,
      ImageView ivTemp3, ImageView ivTemp4, ImageView ivTopSeparator, TextView lableBatteryHealth,
      TextView lableSpeedLimit, TextView lableTotalDistance, LinearLayout layoutCurSpeed,
      LinearLayout layoutMaxSpeed, LinearLayout layoutSpeedLimit, LinearLayout layoutTotalDistance,
      LinearLayout layoutTripDuration, PointerSpeedometer pointerRpmMeter,
      PointerSpeedometer pointerSpeedMeter, ImageView separator, TubeSpeedometer tubeSpeedometer,
      TextView tvCurrentSpeed, TextView tvDistanceUnit, TextView titleText, TextView subtitleText,
      TextView tvTemperature, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
