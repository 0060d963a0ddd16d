/*
 * Connects the charge screen's views to the fields of a ChargeFragment, and later releases them.
 * The constructor looks up each view by id under the inflated root and stores it on the target.
 * unbind clears the same fields and drops the target. A missing id or a view of the wrong class
 * makes the constructor throw, so the layout must contain every listed view. The binding must be
 * constructed before unbind, and unbind may run only once.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedor.commen.wedget.view.EGridView;
import com.meldavan.kuaisuchongdiandianchi.R;

public class ChargeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it stays non-null until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private ChargeFragment target;

  /**
   * source is the root of the fragment's inflated layout, and every id below must be found under
   * it or the lookup throws.
   */
  public ChargeFragment_ViewBinding(ChargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so this view must be an
    // EGridView.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", EGridView.class);
    target.quantityTextview = Utils.findRequiredViewAsType(source, R.id.quantity_textview, "field 'quantityTextview'", TextView.class);
    target.batteryStatusTextview = Utils.findRequiredViewAsType(source, R.id.battery_status_textview, "field 'batteryStatusTextview'", TextView.class);
    target.batteryTemperatureTextview = Utils.findRequiredViewAsType(source, R.id.battery_temperature_textview, "field 'batteryTemperatureTextview'", TextView.class);
    target.step1AnimImageview = Utils.findRequiredViewAsType(source, R.id.step_1_anim_imageview, "field 'step1AnimImageview'", ImageView.class);
    target.step1IconImageview = Utils.findRequiredViewAsType(source, R.id.step_1_icon_imageview, "field 'step1IconImageview'", ImageView.class);
    // Plain findRequiredView does no cast, so the two connector views between steps may be any
    // View subclass.
    target.step12View = Utils.findRequiredView(source, R.id.step_1_2_view, "field 'step12View'");
    target.step2AnimImageview = Utils.findRequiredViewAsType(source, R.id.step_2_anim_imageview, "field 'step2AnimImageview'", ImageView.class);
    target.step2IconImageview = Utils.findRequiredViewAsType(source, R.id.step_2_icon_imageview, "field 'step2IconImageview'", ImageView.class);
    target.step23View = Utils.findRequiredView(source, R.id.step_2_3_view, "field 'step23View'");
    target.step3AnimImageview = Utils.findRequiredViewAsType(source, R.id.step_3_anim_imageview, "field 'step3AnimImageview'", ImageView.class);
    target.step3IconImageview = Utils.findRequiredViewAsType(source, R.id.step_3_icon_imageview, "field 'step3IconImageview'", ImageView.class);
    target.timeTextview = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextview'", TextView.class);
    target.technologyTextview = Utils.findRequiredViewAsType(source, R.id.technology_textview, "field 'technologyTextview'", TextView.class);
    // Each of the three steps has a progress bar, alongside the animated image and the icon image
    // bound above.
    target.step1AnimProgressbar = Utils.findRequiredViewAsType(source, R.id.step_1_anim_progressbar, "field 'step1AnimProgressbar'", ProgressBar.class);
    target.step2AnimProgressbar = Utils.findRequiredViewAsType(source, R.id.step_2_anim_progressbar, "field 'step2AnimProgressbar'", ProgressBar.class);
    target.step3AnimProgressbar = Utils.findRequiredViewAsType(source, R.id.step_3_anim_progressbar, "field 'step3AnimProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChargeFragment target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call hits the guard above.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds references to views from the
    // released layout.
    target.gridview = null;
    target.quantityTextview = null;
    target.batteryStatusTextview = null;
    target.batteryTemperatureTextview = null;
    target.step1AnimImageview = null;
    target.step1IconImageview = null;
    target.step12View = null;
    target.step2AnimImageview = null;
    target.step2IconImageview = null;
    target.step23View = null;
    target.step3AnimImageview = null;
    target.step3IconImageview = null;
    target.timeTextview = null;
    target.technologyTextview = null;
    target.step1AnimProgressbar = null;
    target.step2AnimProgressbar = null;
    target.step3AnimProgressbar = null;
  }
}
