/*
 * Binds ContainerActivity's views. The constructor looks each id up in the source view, by default
 * the window's decor view, and stores it in the activity's fields. It also wires back_view to the
 * activity's onClick through a debouncing listener that ignores rapid repeat taps. unbind clears
 * those fields and the listener, and a second call throws IllegalStateException.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  /**
   * Kept separately so unbind can still detach the click listener.
   */
  private View backViewField;

  public ContainerActivity_ViewBinding(ContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onClick'");
    target.backView = view;
    backViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleTextview = null;
    target.toolbar = null;
    target.container = null;

    backViewField.setOnClickListener(null);
    backViewField = null;
  }
}
