/*
 * Connects AboutusFragment's views and clicks. The constructor looks up each view by id in the
 * inflated source and stores it in the fragment's fields. It also gives the three clickable rows a
 * listener that forwards to the fragment's onClick. unbind clears those fields and removes the
 * listeners, and a second call throws.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class AboutusFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null so that a repeated call can
   * be detected.
   */
  private AboutusFragment target;

  /**
   * This field and the two below are kept only so unbind can remove the listener from the same
   * view it was set on.
   */
  private View emailClickView;

  private View userAgreementClickView;

  private View privacyAgreementClickView;

  @UiThread
  public AboutusFragment_ViewBinding(final AboutusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and its message names the field.
    target.versionTextview = Utils.findRequiredViewAsType(source, R.id.version_textview, "field 'versionTextview'", TextView.class);
    View view;
    // The same view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.email_textview, "field 'emailTextview' and method 'onClick'");
    target.emailTextview = Utils.castView(view, R.id.email_textview, "field 'emailTextview'", TextView.class);
    emailClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps. All three listeners call the one
    // onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_view, "field 'userAgreementView' and method 'onClick'");
    target.userAgreementView = Utils.castView(view, R.id.user_agreement_view, "field 'userAgreementView'", TextView.class);
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement_view, "field 'privacyAgreementView' and method 'onClick'");
    target.privacyAgreementView = Utils.castView(view, R.id.privacy_agreement_view, "field 'privacyAgreementView'", TextView.class);
    privacyAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusFragment target = this.target;
    // Reading and nulling target first makes a second unbind fail here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTextview = null;
    target.emailTextview = null;
    target.userAgreementView = null;
    target.privacyAgreementView = null;

    emailClickView.setOnClickListener(null);
    emailClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyAgreementClickView.setOnClickListener(null);
    privacyAgreementClickView = null;
  }
}
