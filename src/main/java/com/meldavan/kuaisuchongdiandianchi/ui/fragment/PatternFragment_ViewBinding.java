/*
 * Connects PatternFragment to its layout through Butterknife. The constructor finds each of nine
 * required views under source, casts it into the matching fragment field and gives it a click
 * listener that calls target.onClick. The clickable views are also kept here, so unbind can null
 * the fragment's fields, detach every listener and drop its own references. unbind may run only
 * once; a second call throws.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class PatternFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PatternFragment target;

  /**
   * References kept only so unbind can remove the click listeners installed on them; the
   * fragment's own fields are cleared separately.
   */
  private View aiImgaeviewClickable;
  private View aiViewClickable;
  private View longImageviewClickable;
  private View longViewClickable;
  private View sleepImageviewClickable;
  private View sleepViewClickable;
  private View initialImageviewClickable;
  private View initialViewClickable;
  private View switchTextviewClickable;

  /**
   * Every view is looked up and wired the same way, one block per id. All nine must exist in
   * source, or the lookup fails and names the quoted field and method in its message.
   */
  public PatternFragment_ViewBinding(final PatternFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing-view error points at
    // either use.
    view = Utils.findRequiredView(source, R.id.ai_imgaeview, "field 'aiImgaeview' and method 'onClick'");
    target.aiImgaeview = Utils.castView(view, R.id.ai_imgaeview, "field 'aiImgaeview'", ImageView.class);
    aiImgaeviewClickable = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Row container for the first mode; same wiring as the icon above, but onClick treats it
    // differently.
    view = Utils.findRequiredView(source, R.id.ai_view, "field 'aiView' and method 'onClick'");
    target.aiView = Utils.castView(view, R.id.ai_view, "field 'aiView'", FrameLayout.class);
    aiViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second mode's icon and row follow the same pattern.
    view = Utils.findRequiredView(source, R.id.long_imageview, "field 'longImageview' and method 'onClick'");
    target.longImageview = Utils.castView(view, R.id.long_imageview, "field 'longImageview'", ImageView.class);
    longImageviewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_view, "field 'longView' and method 'onClick'");
    target.longView = Utils.castView(view, R.id.long_view, "field 'longView'", FrameLayout.class);
    longViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third mode's icon and row.
    view = Utils.findRequiredView(source, R.id.sleep_imageview, "field 'sleepImageview' and method 'onClick'");
    target.sleepImageview = Utils.castView(view, R.id.sleep_imageview, "field 'sleepImageview'", ImageView.class);
    sleepImageviewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_view, "field 'sleepView' and method 'onClick'");
    target.sleepView = Utils.castView(view, R.id.sleep_view, "field 'sleepView'", FrameLayout.class);
    sleepViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth mode's icon and row.
    view = Utils.findRequiredView(source, R.id.initial_imageview, "field 'initialImageview' and method 'onClick'");
    target.initialImageview = Utils.castView(view, R.id.initial_imageview, "field 'initialImageview'", ImageView.class);
    initialImageviewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_view, "field 'initialView' and method 'onClick'");
    target.initialView = Utils.castView(view, R.id.initial_view, "field 'initialView'", FrameLayout.class);
    initialViewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Low-battery switch label, the last binding, also routed to onClick.
    view = Utils.findRequiredView(source, R.id.switch_textview, "field 'switchTextview' and method 'onClick'");
    target.switchTextview = Utils.castView(view, R.id.switch_textview, "field 'switchTextview'", TextView.class);
    switchTextviewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatternFragment target = this.target;
    // The target is copied to a local and the field nulled first, so any later unbind hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views once its layout is gone.
    target.aiImgaeview = null;
    target.aiView = null;
    target.longImageview = null;
    target.longView = null;
    target.sleepImageview = null;
    target.sleepView = null;
    target.initialImageview = null;
    target.initialView = null;
    target.switchTextview = null;

    // Listeners are removed through the stored views, since the fragment's fields are already null
    // at this point.
    aiImgaeviewClickable.setOnClickListener(null);
    aiImgaeviewClickable = null;
    aiViewClickable.setOnClickListener(null);
    aiViewClickable = null;
    longImageviewClickable.setOnClickListener(null);
    longImageviewClickable = null;
    longViewClickable.setOnClickListener(null);
    longViewClickable = null;
    sleepImageviewClickable.setOnClickListener(null);
    sleepImageviewClickable = null;
    sleepViewClickable.setOnClickListener(null);
    sleepViewClickable = null;
    initialImageviewClickable.setOnClickListener(null);
    initialImageviewClickable = null;
    initialViewClickable.setOnClickListener(null);
    initialViewClickable = null;
    // Last listener and reference dropped; after this the binding holds nothing.
    switchTextviewClickable.setOnClickListener(null);
    switchTextviewClickable = null;
  }
}
