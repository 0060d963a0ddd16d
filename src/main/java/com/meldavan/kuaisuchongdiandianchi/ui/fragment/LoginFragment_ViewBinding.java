/*
 * Connects LoginFragment to its layout: it looks up each view by id, casts it into the fragment's
 * field, and sends taps on six of them to target.onClick. The two edit fields get no click
 * listener, so they need no kept reference. unbind clears every field and detaches every listener.
 * A second call fails, because target is then null.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the fragment field is nulled.
   */
  private View backViewRef;

  private View clearViewRef;

  private View getcodeTextviewRef;

  private View loginCardviewRef;

  private View agr1TextviewRef;

  private View agr2TextviewRef;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The message names the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onClick'");
    // castView checks that the view is a FrameLayout before it is assigned to the field.
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", FrameLayout.class);
    backViewRef = view;
    // The debouncing listener drops rapid repeat taps. doClick forwards the tapped view, whose id
    // onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fetch and cast happen in one step here, because no listener is attached and no reference is
    // kept.
    target.mobileEdittext = Utils.findRequiredViewAsType(source, R.id.mobile_edittext, "field 'mobileEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_view, "field 'clearView' and method 'onClick'");
    target.clearView = Utils.castView(view, R.id.clear_view, "field 'clearView'", ImageView.class);
    clearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEdittext = Utils.findRequiredViewAsType(source, R.id.code_edittext, "field 'codeEdittext'", EditText.class);
    // The same click wiring is used for the code link, the login card and both agreement texts.
    view = Utils.findRequiredView(source, R.id.getcode_textview, "field 'getcodeTextview' and method 'onClick'");
    target.getcodeTextview = Utils.castView(view, R.id.getcode_textview, "field 'getcodeTextview'", TextView.class);
    getcodeTextviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_cardview, "field 'loginCardview' and method 'onClick'");
    target.loginCardview = Utils.castView(view, R.id.login_cardview, "field 'loginCardview'", CardView.class);
    loginCardviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agr1_textview, "field 'agr1Textview' and method 'onClick'");
    target.agr1Textview = Utils.castView(view, R.id.agr1_textview, "field 'agr1Textview'", TextView.class);
    agr1TextviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agr2_textview, "field 'agr2Textview' and method 'onClick'");
    target.agr2Textview = Utils.castView(view, R.id.agr2_textview, "field 'agr2Textview'", TextView.class);
    agr2TextviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing twice is refused with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views past its own view's life.
    target.backView = null;
    target.mobileEdittext = null;
    target.clearView = null;
    target.codeEdittext = null;
    target.getcodeTextview = null;
    target.loginCardview = null;
    target.agr1Textview = null;
    target.agr2Textview = null;

    // Listeners are removed through the kept refs, since the fragment fields were just cleared.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    clearViewRef.setOnClickListener(null);
    clearViewRef = null;
    getcodeTextviewRef.setOnClickListener(null);
    getcodeTextviewRef = null;
    loginCardviewRef.setOnClickListener(null);
    loginCardviewRef = null;
    agr1TextviewRef.setOnClickListener(null);
    agr1TextviewRef = null;
    agr2TextviewRef.setOnClickListener(null);
    agr2TextviewRef = null;
  }
}
