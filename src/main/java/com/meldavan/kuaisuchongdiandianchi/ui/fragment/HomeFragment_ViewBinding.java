/*
 * Connects HomeFragment's fields and its onClick method to the views of an inflated layout, and
 * later undoes that link. The constructor looks up each id under source, checks that the view
 * exists and has the expected class, and stores it in the fragment's field. For the eight
 * clickable ids it also installs a listener that forwards to target.onClick. Those eight views are
 * kept in the Ref fields so unbind can detach their listeners later. unbind may be called once; it
 * clears the fragment's fields, removes the listeners and drops its own references.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so their listeners can still be
   * removed after unbind has nulled those fields.
   */
  private View brightnessViewRef;
  private View screenViewRef;
  private View soundViewRef;
  private View touchViewRef;
  private View wifiViewRef;
  private View bluetoothViewRef;
  private View seeViewRef;
  private View optimizationViewRef;

  /**
   * source is the root to search, and every id must be found under it. A missing view, or one of
   * the wrong class, makes the Utils lookups throw IllegalStateException, with the quoted
   * description naming the field and, for clickable views, the onClick method.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for every clickable lookup; each value is copied into its Ref field before
    // the next lookup overwrites it.
    View view;
    target.batteryHealthTextview = Utils.findRequiredViewAsType(source, R.id.battery_health_textview, "field 'batteryHealthTextview'", TextView.class);
    target.batteryCurrentTextview = Utils.findRequiredViewAsType(source, R.id.battery_current_textview, "field 'batteryCurrentTextview'", TextView.class);
    target.batteryTemperatureTextview = Utils.findRequiredViewAsType(source, R.id.battery_temperature_textview, "field 'batteryTemperatureTextview'", TextView.class);
    target.batteryVoltageTextview = Utils.findRequiredViewAsType(source, R.id.battery_voltage_textview, "field 'batteryVoltageTextview'", TextView.class);
    target.brightnessTextview = Utils.findRequiredViewAsType(source, R.id.brightness_textview, "field 'brightnessTextview'", TextView.class);
    // The view is looked up once as a plain View and then cast, so the same object serves as the
    // typed field, the Ref kept for unbind and the listener's host.
    view = Utils.findRequiredView(source, R.id.brightness_view, "field 'brightnessView' and method 'onClick'");
    target.brightnessView = Utils.castView(view, R.id.brightness_view, "field 'brightnessView'", RelativeLayout.class);
    brightnessViewRef = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // handled, so a fast double tap reaches onClick once. clicked is the tapped view, whose id
    // onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.screenTextview = Utils.findRequiredViewAsType(source, R.id.screen_textview, "field 'screenTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_view, "field 'screenView' and method 'onClick'");
    target.screenView = Utils.castView(view, R.id.screen_view, "field 'screenView'", RelativeLayout.class);
    screenViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.soundImageview = Utils.findRequiredViewAsType(source, R.id.sound_imageview, "field 'soundImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sound_view, "field 'soundView' and method 'onClick'");
    target.soundView = Utils.castView(view, R.id.sound_view, "field 'soundView'", RelativeLayout.class);
    soundViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.touchImageview = Utils.findRequiredViewAsType(source, R.id.touch_imageview, "field 'touchImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.touch_view, "field 'touchView' and method 'onClick'");
    target.touchView = Utils.castView(view, R.id.touch_view, "field 'touchView'", RelativeLayout.class);
    touchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wifiImageview = Utils.findRequiredViewAsType(source, R.id.wifi_imageview, "field 'wifiImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wifi_view, "field 'wifiView' and method 'onClick'");
    target.wifiView = Utils.castView(view, R.id.wifi_view, "field 'wifiView'", RelativeLayout.class);
    wifiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bluetoothImageview = Utils.findRequiredViewAsType(source, R.id.bluetooth_imageview, "field 'bluetoothImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bluetooth_view, "field 'bluetoothView' and method 'onClick'");
    target.bluetoothView = Utils.castView(view, R.id.bluetooth_view, "field 'bluetoothView'", RelativeLayout.class);
    bluetoothViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // seeView and optimizationView are TextViews rather than containers, but they are wired the
    // same way as the tiles.
    view = Utils.findRequiredView(source, R.id.see_view, "field 'seeView' and method 'onClick'");
    target.seeView = Utils.castView(view, R.id.see_view, "field 'seeView'", TextView.class);
    seeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a listener take the one-step typed lookup, and no Ref is kept because there is
    // nothing to detach.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // surplusView and surplus2View are declared as plain View, so no cast is needed.
    target.surplusView = Utils.findRequiredView(source, R.id.surplus_view, "field 'surplusView'");
    target.surplus2View = Utils.findRequiredView(source, R.id.surplus2_view, "field 'surplus2View'");
    target.quantityTextview = Utils.findRequiredViewAsType(source, R.id.quantity_textview, "field 'quantityTextview'", TextView.class);
    target.estimateTextview = Utils.findRequiredViewAsType(source, R.id.estimate_textview, "field 'estimateTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.optimization_view, "field 'optimizationView' and method 'onClick'");
    target.optimizationView = Utils.castView(view, R.id.optimization_view, "field 'optimizationView'", TextView.class);
    optimizationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the fragment from keeping these views reachable after its view tree
    // is gone. The fragment must not use them again until a new binding is made.
    target.batteryHealthTextview = null;
    target.batteryCurrentTextview = null;
    target.batteryTemperatureTextview = null;
    target.batteryVoltageTextview = null;
    target.brightnessTextview = null;
    target.brightnessView = null;
    target.screenTextview = null;
    target.screenView = null;
    target.soundImageview = null;
    target.soundView = null;
    target.touchImageview = null;
    target.touchView = null;
    target.wifiImageview = null;
    target.wifiView = null;
    target.bluetoothImageview = null;
    target.bluetoothView = null;
    target.seeView = null;
    target.progressbar = null;
    target.surplusView = null;
    target.surplus2View = null;
    target.quantityTextview = null;
    target.estimateTextview = null;
    target.optimizationView = null;

    // Listeners are removed through the Refs because the fragment's fields are already null. Each
    // listener captures target, so a listener left in place would keep the fragment reachable from
    // its view.
    brightnessViewRef.setOnClickListener(null);
    brightnessViewRef = null;
    screenViewRef.setOnClickListener(null);
    screenViewRef = null;
    soundViewRef.setOnClickListener(null);
    soundViewRef = null;
    touchViewRef.setOnClickListener(null);
    touchViewRef = null;
    wifiViewRef.setOnClickListener(null);
    wifiViewRef = null;
    bluetoothViewRef.setOnClickListener(null);
    bluetoothViewRef = null;
    seeViewRef.setOnClickListener(null);
    seeViewRef = null;
    optimizationViewRef.setOnClickListener(null);
    optimizationViewRef = null;
  }
}
