/*
 * Binds the help menu's eight views to HelpFragment's fields. Seven of them are clickable rows,
 * and each row forwards its click, with the clicked view, to the fragment's single onClick(View),
 * which tells the rows apart by id. qqTextview is only bound and gets no listener. Each clickable
 * view is also kept in its own Ref field so unbind can detach its listener after the fragment's
 * fields are nulled. The binding is built once and unbound once; a second unbind throws.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.kuaisuchongdiandianchi.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * There is one Ref per clickable row and none for qqTextview, which has no listener to remove.
   */
  private View uiViewRef;
  private View funcViewRef;
  private View contentViewRef;
  private View otherViewRef;
  private View proposalViewRef;
  private View qqViewRef;
  private View cancellationViewRef;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ui_view, "field 'uiView' and method 'onClick'");
    target.uiView = Utils.castView(view, R.id.ui_view, "field 'uiView'", FrameLayout.class);
    uiViewRef = view;
    // p0 is the clicked view; passing it through lets HelpFragment.onClick switch on its id, since
    // all seven listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_view, "field 'funcView' and method 'onClick'");
    target.funcView = Utils.castView(view, R.id.func_view, "field 'funcView'", FrameLayout.class);
    funcViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onClick'");
    target.contentView = Utils.castView(view, R.id.content_view, "field 'contentView'", FrameLayout.class);
    contentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_view, "field 'otherView' and method 'onClick'");
    target.otherView = Utils.castView(view, R.id.other_view, "field 'otherView'", FrameLayout.class);
    otherViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_view, "field 'proposalView' and method 'onClick'");
    target.proposalView = Utils.castView(view, R.id.proposal_view, "field 'proposalView'", FrameLayout.class);
    proposalViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only: no click method is attached to the QQ number text.
    target.qqTextview = Utils.findRequiredViewAsType(source, R.id.qq_textview, "field 'qqTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_view, "field 'qqView' and method 'onClick'");
    target.qqView = Utils.castView(view, R.id.qq_view, "field 'qqView'", FrameLayout.class);
    qqViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable row; its clicks lead either to the confirmation dialog or to the
    // cancellation status screen.
    view = Utils.findRequiredView(source, R.id.cancellation_view, "field 'cancellationView' and method 'onClick'");
    target.cancellationView = Utils.castView(view, R.id.cancellation_view, "field 'cancellationView'", FrameLayout.class);
    cancellationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the listeners can still be reached afterwards because the Ref
    // fields hold the views separately.
    target.uiView = null;
    target.funcView = null;
    target.contentView = null;
    target.otherView = null;
    target.proposalView = null;
    target.qqTextview = null;
    target.qqView = null;
    target.cancellationView = null;

    // Each listener is removed so no row keeps an anonymous listener that references the released
    // fragment.
    uiViewRef.setOnClickListener(null);
    uiViewRef = null;
    funcViewRef.setOnClickListener(null);
    funcViewRef = null;
    contentViewRef.setOnClickListener(null);
    contentViewRef = null;
    otherViewRef.setOnClickListener(null);
    otherViewRef = null;
    proposalViewRef.setOnClickListener(null);
    proposalViewRef = null;
    qqViewRef.setOnClickListener(null);
    qqViewRef = null;
    cancellationViewRef.setOnClickListener(null);
    cancellationViewRef = null;
  }
}
