/*
 * Connects MainActivity's annotated fields and click handlers to the views in its layout, and
 * undoes the connection on unbind. The constructor finds each view by id under the source view,
 * casts it to the field's type and stores it on the target. Views that carry a click handler are
 * also kept in this class's own fields so unbind can detach their listeners. unbind clears every
 * field it set, removes those listeners and then lets the base binding clear its own state.
 */
package com.selnenia.justsport.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity_ViewBinding;
import com.selnenia.justsport.utils.views.JSToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity target;

  public View mainSettingsView;

  public View mainLoginView;

  public View editProfileView;

  public View closeView;

  public View mainPageView;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The superclass binding is built first, before any of this activity's fields are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. A
    // layout without one of these views therefore fails here at bind time instead of leaving a
    // null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", JSToolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.sideMenu_ic, "field 'sideMenu'", ImageView.class);
    // mainSettings is both a field and a click target, so it is found once, cast for the field and
    // kept in mainSettingsView for unbind.
    View view = Utils.findRequiredView(source, R.id.mainSettings, "field 'mainSettings' and method 'onMenuSettingsClick'");
    target.mainSettings = Utils.castView(view, R.id.mainSettings, "field 'mainSettings'", RelativeLayout.class);
    mainSettingsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, and this gate is shared by all such listeners, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSettingsClick();
      }
    });
    target.RV_menuItems = Utils.findRequiredViewAsType(source, R.id.RV_menuItems, "field 'RV_menuItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mainLogin, "field 'mainLogin' and method 'onMenuLoginClick'");
    target.mainLogin = Utils.castView(view, R.id.mainLogin, "field 'mainLogin'", RelativeLayout.class);
    mainLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuLoginClick();
      }
    });
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profileLayout, "field 'profileLayout'", ConstraintLayout.class);
    target.mainLoginText = Utils.findRequiredViewAsType(source, R.id.mainLoginText, "field 'mainLoginText'", TextView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuEmail = Utils.findRequiredViewAsType(source, R.id.menu_email, "field 'menuEmail'", TextView.class);
    target.login_ic = Utils.findRequiredViewAsType(source, R.id.login_ic, "field 'login_ic'", ImageView.class);
    target.news_viewPager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'news_viewPager'", ViewPager.class);
    target.news_tabLayout = Utils.findRequiredViewAsType(source, R.id.news_tabs, "field 'news_tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // editprofile_ic, close and mainPage have click handlers but no field, so only the reference
    // needed to detach the listener is kept.
    view = Utils.findRequiredView(source, R.id.editprofile_ic, "method 'onMenuEditProfileClick'");
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuEditProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mainPage, "method 'onMenuMainPageClick'");
    mainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuMainPageClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is set to null on the activity, so any later access through them fails with
    // a null value.
    target.toolbar = null;
    target.drawerLayout = null;
    target.sideMenu = null;
    target.mainSettings = null;
    target.RV_menuItems = null;
    target.mainLogin = null;
    target.profileLayout = null;
    target.mainLoginText = null;
    target.menuName = null;
    target.menuEmail = null;
    target.login_ic = null;
    target.news_viewPager = null;
    target.news_tabLayout = null;
    target.appBarLayout = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    mainSettingsView.setOnClickListener(null);
    mainSettingsView = null;
    mainLoginView.setOnClickListener(null);
    mainLoginView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    mainPageView.setOnClickListener(null);
    mainPageView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
