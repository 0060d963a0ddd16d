/*
 * Binds the views of a ResultFragment's layout into that fragment's fields and wires their clicks
 * to the fragment. The constructor looks up each view by id in the source view and stores it in
 * the matching field. For the seven container views it also keeps a private reference and installs
 * a listener that forwards clicks to target.onClick. unbind must run once after the views are
 * gone: it nulls the fragment's fields and detaches every listener, and a second call throws.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private ResultFragment target;

  /**
   * The seven fields from here down hold the views that got click listeners, so unbind can remove
   * those listeners after the fragment's own fields are cleared.
   */
  private View backClickView;
  private View brightnessClickView;
  private View screenClickView;
  private View soundClickView;
  private View touchClickView;
  private View wifiClickView;
  private View bluetoothClickView;

  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error. The same View object ends up in both target.backView and backClickView.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onClick'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", FrameLayout.class);
    backClickView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks and then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the clicked view, so the fragment must
        // tell them apart by the view it is given.
        target.onClick(p0);
      }
    });
    // Text and image views are only looked up and cast; they get no listener, so no extra
    // reference is kept for them.
    target.brightnessTextview = Utils.findRequiredViewAsType(source, R.id.brightness_textview, "field 'brightnessTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brightness_view, "field 'brightnessView' and method 'onClick'");
    target.brightnessView = Utils.castView(view, R.id.brightness_view, "field 'brightnessView'", RelativeLayout.class);
    brightnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.screenTextview = Utils.findRequiredViewAsType(source, R.id.screen_textview, "field 'screenTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_view, "field 'screenView' and method 'onClick'");
    target.screenView = Utils.castView(view, R.id.screen_view, "field 'screenView'", RelativeLayout.class);
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.soundImageview = Utils.findRequiredViewAsType(source, R.id.sound_imageview, "field 'soundImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sound_view, "field 'soundView' and method 'onClick'");
    target.soundView = Utils.castView(view, R.id.sound_view, "field 'soundView'", RelativeLayout.class);
    soundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.touchImageview = Utils.findRequiredViewAsType(source, R.id.touch_imageview, "field 'touchImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.touch_view, "field 'touchView' and method 'onClick'");
    target.touchView = Utils.castView(view, R.id.touch_view, "field 'touchView'", RelativeLayout.class);
    touchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wifiImageview = Utils.findRequiredViewAsType(source, R.id.wifi_imageview, "field 'wifiImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wifi_view, "field 'wifiView' and method 'onClick'");
    target.wifiView = Utils.castView(view, R.id.wifi_view, "field 'wifiView'", RelativeLayout.class);
    wifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bluetoothImageview = Utils.findRequiredViewAsType(source, R.id.bluetooth_imageview, "field 'bluetoothImageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bluetooth_view, "field 'bluetoothView' and method 'onClick'");
    target.bluetoothView = Utils.castView(view, R.id.bluetooth_view, "field 'bluetoothView'", RelativeLayout.class);
    bluetoothClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor; it may run only once per binding.
   */
  @Override
  public void unbind() {
    ResultFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer points at the fragment once unbinding starts.
    this.target = null;

    target.backView = null;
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

    // Removing each listener drops its anonymous class, which captured the final target parameter
    // and would otherwise keep the fragment reachable from the view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    brightnessClickView.setOnClickListener(null);
    brightnessClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
    soundClickView.setOnClickListener(null);
    soundClickView = null;
    touchClickView.setOnClickListener(null);
    touchClickView = null;
    wifiClickView.setOnClickListener(null);
    wifiClickView = null;
    bluetoothClickView.setOnClickListener(null);
    bluetoothClickView = null;
  }
}
