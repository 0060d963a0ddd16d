/*
 * Attaches CancellationFragment's three views by id and forwards clicks on the close card to its
 * no-argument onClick. unbind clears those fields and the listener, and may run only once.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class CancellationFragment_ViewBinding implements Unbinder {
  private CancellationFragment target;

  /**
   * Held so unbind can remove the listener from the same card.
   */
  private View closeClickView;

  @UiThread
  public CancellationFragment_ViewBinding(final CancellationFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from source or its view is not a TextView.
    target.accountTextview = Utils.findRequiredViewAsType(source, R.id.account_textview, "field 'accountTextview'", TextView.class);
    target.timeTextview = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextview'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_view, "field 'closeView' and method 'onClick'");
    target.closeView = Utils.castView(view, R.id.close_view, "field 'closeView'", CardView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationFragment target = this.target;
    // target is nulled first, so a repeated unbind fails here rather than clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTextview = null;
    target.timeTextview = null;
    target.closeView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
