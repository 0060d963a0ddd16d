/*
 * Binds the feedback screen's four views to FeedFragment's fields and routes clicks on the submit
 * card to its onClick. unbind clears the fields and detaches the listener, and it may run only
 * once after construction.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  /**
   * This is kept separately from target.submitView so unbind can still reach the view and remove
   * its listener after that field is nulled.
   */
  private View submitViewRef;

  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a CardView.
    view = Utils.findRequiredView(source, R.id.submit_view, "field 'submitView' and method 'onClick'");
    target.submitView = Utils.castView(view, R.id.submit_view, "field 'submitView'", CardView.class);
    submitViewRef = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.countTextview = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.edittext = null;
    target.submitView = null;
    target.countTextview = null;

    // Removing the listener stops the view from holding the anonymous listener, which in turn
    // references the fragment.
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;
  }
}
