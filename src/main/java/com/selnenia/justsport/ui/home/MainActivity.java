/*
 * Runs the home screen: a toolbar, a side drawer of news categories, a tab strip with one news
 * page per category, and a fragment container for the settings and category screens. setupView
 * checks the session before anything else. A logged-out user goes to the login screen, an expired
 * access token starts refreshToken, and only a valid session goes straight to link redirection and
 * listenToEvents. listenToEvents observes the view model's categories, profile and finish streams,
 * and categories feed both setupViewPager and loadSideMenuData. redirectedIntent keeps an incoming
 * intent across the asynchronous token refresh so that redirect can handle it once the refresh
 * succeeds.
 */
package com.selnenia.justsport.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.db.SecurePreferences;
import com.selnenia.justsport.core.data.model.LoginType;
import com.selnenia.justsport.core.data.model.requests.member.RefreshTokenRequest;
import com.selnenia.justsport.core.data.model.requests.news.CategoriesRequest;
import com.selnenia.justsport.core.data.model.ui.member.Session;
import com.selnenia.justsport.core.data.model.ui.news.CategoryUI;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.push.redirection.RedirectionManager;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.interfaces.OndrawerInteraction;
import com.selnenia.justsport.ui.account.EditProfileActivity;
import com.selnenia.justsport.ui.account.LoginActivity;
import com.selnenia.justsport.ui.home.adapters.CategoriesAdapter;
import com.selnenia.justsport.ui.home.interfaces.FragmentToolbarListener;
import com.selnenia.justsport.ui.home.interfaces.MenuLoginClickListener;
import com.selnenia.justsport.ui.home.viewmodel.MainViewModel;
import com.selnenia.justsport.ui.news.MoreNewsFragment;
import com.selnenia.justsport.ui.news.NewsFragment;
import com.selnenia.justsport.utils.AnalyticsUtils;
import com.selnenia.justsport.utils.SocialMediaUIHandler;
import com.selnenia.justsport.utils.views.CustomViewpager.FragmentPageAdapter;
import com.selnenia.justsport.utils.views.JSToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The activity is its own click listener, drawer item listener, fragment toolbar listener and
 * category callback, so the fragments and adapters built here report their events back to it.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, OndrawerInteraction, FragmentToolbarListener, Callback<CategoryUI> {
    @BindView(R.id.toolbar)
    public JSToolbar toolbar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.sideMenu_ic)
    public ImageView sideMenu;
    @BindView(R.id.mainSettings)
    public RelativeLayout mainSettings;
    @BindView(R.id.RV_menuItems)
    public RecyclerView RV_menuItems;
    @BindView(R.id.mainLogin)
    public RelativeLayout mainLogin;
    @BindView(R.id.profileLayout)
    public ConstraintLayout profileLayout;
    @BindView(R.id.mainLoginText)
    public TextView mainLoginText;
    @BindView(R.id.menu_name)
    public TextView menuName;
    @BindView(R.id.menu_email)
    public TextView menuEmail;
    @BindView(R.id.login_ic)
    public ImageView login_ic;
    @BindView(R.id.news_viewpager)
    public ViewPager news_viewPager;
    @BindView(R.id.news_tabs)
    public TabLayout news_tabLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Set by checkLogin to either the logout confirmation or a plain login launch; it is null
     * until setupView has called checkLogin.
     */
    public MenuLoginClickListener menuLoginClickListener;
    /**
     * Created in setupView. The observers in listenToEvents and the refresh success callback both
     * read it, so it must exist before either runs.
     */
    public MainViewModel mainViewModel;
    /**
     * Holds an intent that waits for a token refresh to finish. redirect sets it back to null, and
     * refreshToken falls back to getIntent() when it is null.
     */
    public Intent redirectedIntent;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    public JSToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only with the drawer shut does it fall through to
        // the default back handling.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The drawer is closed before the switch, so for the menu icon it is closed and then
        // opened again by the case below.
        drawerLayout.closeDrawer(Gravity.START);
        switch (v.getId()) {
            case R.id.sideMenu_ic:
                drawerLayout.openDrawer(Gravity.START);
                break;
            default:
                Toast.makeText(this, "Item Clicked", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onFragmentCreated(String title) {
        toolbar.setTitleText(title);
    }

    @Override
    public void onFragmentDestroyed() {
        // The title goes back to the app name only once no fragment is left on the back stack;
        // otherwise it is left as it is.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            toolbar.setTitleText(getString(R.string.app_name));
    }

    @Override
    public void onItemSelected(View view, int position) {
        drawerLayout.closeDrawer(Gravity.START);
        switch (view.getId()) {
            default:
                Toast.makeText(this, "Item Clicked", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @OnClick(R.id.editprofile_ic)
    public void onMenuEditProfileClick() {
        startActivity(new Intent(this, EditProfileActivity.class));
        drawerLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.mainLogin)
    public void onMenuLoginClick() {
        // Runs whichever behaviour checkLogin installed, then closes the drawer in either case.
        menuLoginClickListener.OnMenuLoginClick();
        drawerLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.mainPage)
    public void onMenuMainPageClick() {
        // A null name with the inclusive flag pops every back-stack entry, leaving the tabbed news
        // pages showing.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        drawerLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.mainSettings)
    public void onMenuSettingsClick() {
        // The tag lookup stops a second settings screen being stacked when the entry is tapped
        // while settings is already shown.
        if (getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName()) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
            // replace swaps out the container's content, and addToBackStack lets back or the main
            // page entry reverse it. The same pair of animations is used for entering and for
            // popping.
            fragmentTransaction.replace(R.id.fragment_container, SettingsFragment.newInstance(this), SettingsFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!SessionManagement.getIsLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (SessionManagement.isAccessTokenExpired()) {
            // The intent is handled once the token has been refreshed
            Session user = SessionManagement.getUser();
            // The intent is stored before refreshToken is called, so refreshToken's null check
            // keeps this intent instead of falling back to getIntent().
            redirectedIntent = intent;
            refreshToken(user.getRefreshToken());
            return;
        }
        RedirectionManager.handleLink(this, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the view model to reload the profile each time the screen comes back to the
        // foreground.
        getProfileEvent();
    }

    private void getProfileEvent() {
        mainViewModel.getProfileFromSP();
    }

    /**
     * Called from the refresh success callback. Clearing the field afterwards means a later
     * refresh starts from getIntent() instead of replaying this intent.
     */
    public void redirect(Intent intent) {
        RedirectionManager.handleLink(MainActivity.this, intent);
        redirectedIntent = null;
    }

    @Override
    public void onResult(CategoryUI categoryUI) {
        // Uses add rather than replace, so each category tap puts another screen and another
        // back-stack entry on top. Unlike settings, there is no check for a screen already shown.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        fragmentTransaction.add(R.id.fragment_container, MoreNewsFragment.newInstance(categoryUI.getTag(), categoryUI.getName(), categoryUI.getParentCategory(), this), null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        drawerLayout.closeDrawer(Gravity.START);
    }

    public void refreshToken(String refreshToken) {
        // A refresh started from setupView arrives with no stored intent, so the launch intent is
        // used.
        if (redirectedIntent == null)
            redirectedIntent = getIntent();
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        refreshTokenRequest.setRefreshToken(refreshToken);
        // Redirection and observer setup run only in the success callback; observers already set
        // by an earlier refresh or by setupView are kept. A refused refresh ends in the login
        // screen, as an expired token does.
        memberRepo.refreshToken(response -> {
            redirect(redirectedIntent);
            if (!mainViewModel.categories.hasObservers())
                listenToEvents();
        }, error -> openActivityOnTokenExpire(), refreshTokenRequest);
    }

    private void listenToEvents() {
        CategoriesRequest categoriesRequest = new CategoriesRequest();
        categoriesRequest.setCategoryTags(new ArrayList<>());
        categoriesRequest.setShowAllCategories(true);

        // Each non-empty category list rebuilds both the pager and the drawer list. A null or
        // empty list opens the login screen without finishing this activity.
        mainViewModel.getCategories(categoriesRequest).observe(this, categories -> {
            if (categories != null && categories.size() != 0) {
                if (news_viewPager != null)
                    setupViewPager(news_viewPager, categories);
                loadSideMenuData(categories);
            } else {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
        mainViewModel.getProfileEvent().observe(this, profile -> {
            if (profile != null) {
                menuName.setText(profile.getName());
                menuEmail.setText(profile.getEmail());
            }
        });
        // Any emitted value finishes the activity, whether it is true or false.
        mainViewModel.getIsFinishEvent().observe(this, aBoolean -> finish());
    }

    private void loadSideMenuData(ArrayList<CategoryUI> items) {

        // Only categories with at least one child go into the drawer, while the pager gets every
        // category. For example, A with two children, B with null children and C with an empty
        // list leave only A in the drawer.
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(this);
        categoriesAdapter.setOnDrawerItemClickListener(new OndrawerInteraction() {
            @Override
            public void onItemSelected(View view, int position) {
                // The event name joins the adapter item at the tapped position into a string, so
                // it uses that item's toString.
                AnalyticsUtils.logEvent("Category-" + categoriesAdapter.getData().get(position), null, null, null);
            }
        });
        RV_menuItems.setAdapter(categoriesAdapter);
        ArrayList<CategoryUI> parents = new ArrayList<>();
        for (CategoryUI item : items)
            if (item.getChildren() != null && item.getChildren().size() != 0)
                parents.add(item);
        categoriesAdapter.setData(parents);
        // Category taps inside the drawer come back to onResult through this callback.
        categoriesAdapter.setMenuItemCallback(this);
        mainViewModel.isLoaded.setValue(true);
    }

    private void setupViewPager(ViewPager news_viewPager, ArrayList<CategoryUI> categories) {
        // A new adapter is built for every emitted list: one NewsFragment per category in list
        // order, titled by the category's name.
        FragmentPageAdapter viewPagerAdapter = new FragmentPageAdapter(this, getSupportFragmentManager());
        // Keeps two pages on each side of the visible one alive, so up to five category fragments
        // exist at once.
        news_viewPager.setOffscreenPageLimit(2);
        for (CategoryUI categoryUI : categories) {
            viewPagerAdapter.addFragment(NewsFragment.newInstance(categoryUI, this), categoryUI.getName(), categoryUI.getTag());
        }
        news_viewPager.setAdapter(viewPagerAdapter);
        // Creates the tabs from the adapter's page titles.
        news_tabLayout.setupWithViewPager(news_viewPager);
    }

    @Override
    public void setupView() {
        // checkLogin runs before the view model exists. The view model is created before any early
        // return into refreshToken, whose callback reads mainViewModel.categories.
        setSupportActionBar(toolbar);
        sideMenu.setOnClickListener(this);
        checkLogin();
        mainViewModel = getAndSetBaseViewModel(MainViewModel.class);
        toolbar.setTitleVisibility(View.GONE);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title shows whenever a fragment is stacked or the app bar is fully
                // collapsed. With a scroll range of 200 on the home pages, an offset of -150 hides
                // it and -200 shows it, because 200 is not less than 200.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0 && Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    toolbar.setTitleVisibility(View.GONE);
                } else {
                    toolbar.setTitleVisibility(View.VISIBLE);
                }
            }
        });

        // Not logged in: open the login screen and return before any redirection or observers are
        // set up.
        if (!SessionManagement.getIsLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return;
        } else {
            if (SessionManagement.isAccessTokenExpired()) {
                // Expired token: return now, because redirection and listenToEvents then run in
                // the refresh success callback.
                refreshToken(SessionManagement.getUser().getRefreshToken());
                return;
            }
        }
        RedirectionManager.handleLink(this, getIntent());
        listenToEvents();
    }


    /**
     * The dialog is not cancellable, so only a button dismisses it. "No" just cancels it and "Yes"
     * runs the given callback.
     */
    private void showAlertDialog(DialogInterface.OnClickListener yesCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.logout_title);
        builder.setMessage(R.string.logout_description);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.yes, yesCallback);
        DialogInterface.OnClickListener noListener = (dialog, which) -> dialog.cancel();
        builder.setNegativeButton(R.string.no, noListener);
        AlertDialog yesNoDialog = builder.create();


        yesNoDialog.show();
    }

    public void checkLogin() {
        // The user counts as signed in only with a stored user, the logged-in flag and a login
        // type other than anonymous. An anonymous session gets the login entry, just as a
        // signed-out user does.
        if (SessionManagement.getUser() != null && SessionManagement.getIsLoggedIn() && !(SessionManagement.getLoginType() == LoginType.ANONYMOUS.getType())) {

            Session user = SessionManagement.getUser();
            mainLoginText.setText(getResources().getString(R.string.main_logout));
            profileLayout.setVisibility(View.VISIBLE);
            login_ic.setImageResource(R.drawable.logout);
            menuLoginClickListener = () -> showAlertDialog((dialog, which) -> {
                // The sign-out response is ignored, and the local teardown below runs at once
                // without waiting for it.
                memberRepo.signOut(response -> {
                }, null);
                SocialMediaUIHandler.signOutFB();
                SocialMediaUIHandler.signOutGmail(this);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Stored preferences are cleared after the login screen has been started.
                // finishAffinity then closes this activity and the activities below it in the task
                // that share its affinity.
                SecurePreferences.clear();
                finishAffinity();
            });
        } else {
            mainLoginText.setText(getResources().getString(R.string.main_login));
            profileLayout.setVisibility(View.GONE);
            login_ic.setImageResource(R.drawable.login);
            menuLoginClickListener = () -> {
                // Signed-out and anonymous users get a login launch that leaves this screen open
                // underneath.
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            };
        }
    }

}
