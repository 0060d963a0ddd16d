/*
 * Binds OptimizationFragment's list and mask views by id. It routes mask taps, through a
 * debouncing listener, to the fragment's no-argument onClick. unbind nulls both fields and
 * detaches the listener, and throws on a second call.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class OptimizationFragment_ViewBinding implements Unbinder {
  private OptimizationFragment target;

  private View maskViewRef;

  public OptimizationFragment_ViewBinding(final OptimizationFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView' and method 'onClick'");
    // The mask is used as a plain View, so it needs no cast.
    target.maskView = view;
    maskViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptimizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.maskView = null;

    // The kept ref lets the listener be removed after the field is cleared.
    maskViewRef.setOnClickListener(null);
    maskViewRef = null;
  }
}
