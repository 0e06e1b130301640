/*
 * Base for the app's screens. onCreate inflates the subclass layout from getLayout, binds
 * annotated views, locks portrait, creates a MemberRepo, initialises Fresco and sets the layout
 * direction on API 26 and 27. It calls setupView last, so subclasses can rely on bound views
 * there. getAndSetBaseViewModel connects a view model's progress, navigation and error events to
 * setProgressBar, navigate and showErrorMsg. Two independent loaders exist: progress, handled by
 * showLoader, dismissLoader and isShowingLoader, and mProgressDialog, handled by showLoading and
 * hideLoading. isForeground is true between onResume and onPause.
 */
package com.selnenia.justsport.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.prefs.PreferenceStore;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.data.repositories.MemberRepo;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.LoginActivity;
import com.selnenia.justsport.ui.dialogs.InfoDialog;
import com.selnenia.justsport.ui.dialogs.InformDialogInterface;
import com.selnenia.justsport.utils.AndroidUtils;
import com.selnenia.justsport.utils.NetworkUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends LocalizationActivity {

    /**
     * Bound optionally, so it stays null when a layout has no progress_bar view; setProgressBar
     * checks for that.
     */
    @BindView(R.id.progress_bar)
    public RelativeLayout progressBar;

    public static String LANGUAGE = "2";

    public ProgressDialog progress;
    public Toolbar toolbar;
    public MemberRepo memberRepo;
    public ProgressDialog mProgressDialog;
    public PreferenceStore happyDB;
    public boolean isForeground = false;

    public abstract int getLayout();

    public abstract void setupView();

    public BaseViewModel baseViewModel;

    /**
     * A ViewModelProvider scoped to this activity returns the same instance of modelClass for the
     * activity's lifetime, including across recreation. The observers are tied to this activity's
     * lifecycle. Calling this again with another class replaces baseViewModel, but the observers
     * added for the earlier model remain.
     */
    public <T extends BaseViewModel> T getAndSetBaseViewModel(Class<T> modelClass) {
        T viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);

        this.baseViewModel = viewModel;
        baseViewModel.getProgressEvent().observe(this, this::setProgressBar);
        baseViewModel.getNavigator().observe(this, this::navigate);
        baseViewModel.getErrorMsgEvent().observe(this, this::showErrorMsg);
        return viewModel;
    }


    /**
     * Requires the layout to contain a Toolbar with id toolbar. Pass -1 as icon to keep the
     * default up indicator. The title is embedded in HTML and parsed, so markup characters in it
     * are interpreted rather than shown.
     */
    public void createToolbar(int icon, String title) {

        toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        if (icon != -1)
            getSupportActionBar().setHomeAsUpIndicator(icon);

        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">" + title + "</font>"));
    }


    /**
     * Does nothing while the activity is finishing, and only affects the dialog created by
     * showLoader.
     */
    public void dismissLoader() {
        if (progress != null && !isFinishing())
            progress.dismiss();
    }

    @Override
    public String getLanguage() {
        // Maps the session language to a numeric code: "ar" gives "2", and any other value, such
        // as "en", gives "1".
        if (SessionManagement.getLanguage().equals("ar"))
            return "2";
        else return "1";
    }



    /**
     * Created once on first use under the store name JUST_SPORT and reused afterwards.
     */
    public PreferenceStore getSharedPreference() {
        if (happyDB == null)
            happyDB = new PreferenceStore("JUST_SPORT", this);
        return happyDB;
    }

    /**
     * Hides the keyboard through the focused view's window token; with no focused view, nothing
     * happens.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    /**
     * All four overloads show an InfoDialog with an empty fragment tag; the listener variants pass
     * the callback to the dialog.
     */
    public void informUser(int resId) {
        InfoDialog.newInstance(getString(resId)).show(getSupportFragmentManager(), "");
    }

    public void informUser(int resId, InformDialogInterface listener) {
        InfoDialog.newInstance(getString(resId), listener).show(getSupportFragmentManager(), "");
    }

    public void informUser(String message) {
        InfoDialog.newInstance(message).show(getSupportFragmentManager(), "");
    }

    public void informUser(String message, InformDialogInterface listener) {
        InfoDialog.newInstance(message, listener).show(getSupportFragmentManager(), "");
    }

    @Override
    public boolean isForeground() {
        return isForeground;
    }

    /**
     * Defaults to false; a launcher screen overrides this to report true.
     */
    @Override
    public boolean isLauncherActivity() {
        return false;
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());

    }

    /**
     * Checks only the showLoader dialog, not mProgressDialog.
     */
    public boolean isShowingLoader() {
        return !isFinishing() && progress != null && progress.isShowing();
    }

    public void navigate(Navigator navigator) {
        navigator.navigate(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // setContentView must come before binding so the views exist to be found, and setupView
        // comes last so bound views and memberRepo are ready.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        memberRepo = new MemberRepo();

        Fresco.initialize(this);
        // On API 26 and 27 only, the decor view direction is forced: right-to-left for Arabic and
        // left-to-right otherwise.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

            if (getCurrentLanguage().getLanguage().equals("ar")) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        setupView();
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (progress != null && progress.isShowing())
            progress.dismiss();
        progress = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so back from login does not return to them.
     */
    public void openActivityOnTokenExpire() {
        startActivity(new Intent(this, LoginActivity.class));
        finishAffinity();
       
    }

    public void setProgressBar(boolean visible) {
        if (progressBar != null)
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);

    }

    public void showErrorMsg(String errorMessage) {
        AndroidUtils.showToast(this, errorMessage);
    }

    /**
     * Any dialog already showing is dismissed and replaced, so at most one exists. A touch outside
     * does not cancel it, but the back key still can because cancelable keeps its default.
     */
    public void showLoader(String msg) {
        if (!isFinishing()) {

            if (progress != null && progress.isShowing())
                progress.dismiss();
            progress = null;
            progress = new ProgressDialog(this);
            progress.setCanceledOnTouchOutside(false);
            progress.setMessage(msg);
            progress.show();

        }
    }

    /**
     * Same as showLoader(String), except that cancel controls both outside-touch and back-key
     * cancelling.
     */
    public void showLoader(String str, boolean cancel) {
        if (!isFinishing()) {

            if (progress != null && progress.isShowing())
                progress.dismiss();
            progress = null;
            progress = new ProgressDialog(this);
            progress.setCanceledOnTouchOutside(cancel);
            progress.setCancelable(cancel);
            progress.setMessage(str);
            progress.show();
        }
    }

    /**
     * Hides any previous loading dialog first, so only one mProgressDialog is showing at a time.
     */
    public void showLoading() {
        hideLoading();
        mProgressDialog = AndroidUtils.showLoadingDialog(this);
    }

    /**
     * Non-static, so each binder also holds a reference to the enclosing activity. The service is
     * held weakly, and getService returns null once it has been collected.
     */
    public class LocalBinder<S> extends Binder {
        public final WeakReference<S> mService;

        public LocalBinder(S service) {
            mService = new WeakReference<S>(service);
        }

        public S getService() {
            return mService.get();
        }
    }
}
