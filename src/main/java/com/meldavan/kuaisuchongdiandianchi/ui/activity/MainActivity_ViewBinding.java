/*
 * Looks up fourteen views of MainActivity's layout by id and stores each in a field of the
 * activity. Nine of them get a debouncing click listener. The binding keeps its own reference to
 * each of those nine. That lets unbind remove the listeners after the activity's fields are
 * cleared. The one-argument constructor searches the activity's whole decor view; the two-argument
 * one searches any root it is given.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldavan.kuaisuchongdiandianchi.R;

/**
 * Binds MainActivity's fields and routes its nine clickable views to its one onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private MainActivity target;

  /**
   * The clickable views are held here, apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View aboutusViewRef;

  private View agreement1ViewRef;

  private View agreement2ViewRef;

  private View helpViewRef;

  private View loginTextviewRef;

  private View logoutTextviewRef;

  private View notloginViewRef;

  private View newsViewRef;

  private View setupViewRef;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the root, so each id must be in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted string names the
    // field in that error.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    // Found once as a plain View, then cast for the field, so the field and the listener share one
    // object.
    view = Utils.findRequiredView(source, R.id.aboutus_view, "field 'aboutusView' and method 'onClick'");
    target.aboutusView = Utils.castView(view, R.id.aboutus_view, "field 'aboutusView'", TextView.class);
    aboutusViewRef = view;
    // Filters rapid repeat clicks before calling doClick. onClick receives the clicked view itself
    // and must tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement1_view, "field 'agreement1View' and method 'onClick'");
    target.agreement1View = Utils.castView(view, R.id.agreement1_view, "field 'agreement1View'", TextView.class);
    agreement1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement2_view, "field 'agreement2View' and method 'onClick'");
    target.agreement2View = Utils.castView(view, R.id.agreement2_view, "field 'agreement2View'", TextView.class);
    agreement2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_view, "field 'helpView' and method 'onClick'");
    target.helpView = Utils.castView(view, R.id.help_view, "field 'helpView'", TextView.class);
    helpViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // loginView gets no listener, unlike loginTextview below.
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.login_textview, "field 'loginTextview' and method 'onClick'");
    target.loginTextview = Utils.castView(view, R.id.login_textview, "field 'loginTextview'", TextView.class);
    loginTextviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_textview, "field 'logoutTextview' and method 'onClick'");
    target.logoutTextview = Utils.castView(view, R.id.logout_textview, "field 'logoutTextview'", TextView.class);
    logoutTextviewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notlogin_view, "field 'notloginView' and method 'onClick'");
    // Kept as a plain View, so no cast is done and any view type fits.
    target.notloginView = view;
    notloginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userTextview = Utils.findRequiredViewAsType(source, R.id.user_textview, "field 'userTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.news_view, "field 'newsView' and method 'onClick'");
    target.newsView = Utils.castView(view, R.id.news_view, "field 'newsView'", ImageView.class);
    newsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_view, "field 'setupView' and method 'onClick'");
    target.setupView = Utils.castView(view, R.id.setup_view, "field 'setupView'", ImageView.class);
    setupViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tab layout and pager are bound without listeners.
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as unbound even if a later step fails.
    this.target = null;

    // The fields are nulled so the activity no longer holds the layout's views.
    target.drawerlayout = null;
    target.aboutusView = null;
    target.agreement1View = null;
    target.agreement2View = null;
    target.helpView = null;
    target.loginView = null;
    target.loginTextview = null;
    target.logoutTextview = null;
    target.notloginView = null;
    target.userTextview = null;
    target.newsView = null;
    target.setupView = null;
    target.slidingtablayout = null;
    target.viewpager = null;

    // Each anonymous listener captured target. Removing it cuts that link from the view back to
    // the activity.
    aboutusViewRef.setOnClickListener(null);
    aboutusViewRef = null;
    agreement1ViewRef.setOnClickListener(null);
    agreement1ViewRef = null;
    agreement2ViewRef.setOnClickListener(null);
    agreement2ViewRef = null;
    helpViewRef.setOnClickListener(null);
    helpViewRef = null;
    loginTextviewRef.setOnClickListener(null);
    loginTextviewRef = null;
    logoutTextviewRef.setOnClickListener(null);
    logoutTextviewRef = null;
    notloginViewRef.setOnClickListener(null);
    notloginViewRef = null;
    newsViewRef.setOnClickListener(null);
    newsViewRef = null;
    setupViewRef.setOnClickListener(null);
    setupViewRef = null;
  }
}
