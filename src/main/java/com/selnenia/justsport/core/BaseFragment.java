/*
 * Gives fragments a shared base that inflates the layout from getLayout, binds views with
 * ButterKnife and then calls setupFragment once the view exists. mActivity is captured in onAttach
 * only when the host is a BaseActivity. The dialog, keyboard, network, progress, error and
 * token-expiry helpers all forward to it, and they do nothing, or return false, when it is null.
 * getAndSetBaseViewModel obtains a view model. For a fragment-scoped model it also observes the
 * progress, navigation and error LiveData, so the fragment reacts to them for as long as its
 * lifecycle is active.
 */
package com.selnenia.justsport.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.dialogs.InformDialogInterface;

public abstract class BaseFragment extends Fragment {
    public View mRootView;

    /**
     * Holds the view model last obtained through getAndSetBaseViewModel, whichever scope it came
     * from.
     */
    public BaseViewModel baseViewModel;

    /**
     * Optional in-layout progress overlay. It stays null when the layout has no view with this id,
     * and setProgressBar then falls back to the activity-wide progress bar.
     */
    @BindView(R.id.sub_progress_bar)
    public RelativeLayout subProgressBar;

    /**
     * Set in onAttach only if the host context is a BaseActivity; otherwise it stays null and the
     * forwarding helpers become no-ops.
     */
    public BaseActivity mActivity;

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public <T extends BaseViewModel> T getAndSetBaseViewModel(Class<T> baseViewModelClass) {
        return getAndSetBaseViewModel(baseViewModelClass, false);

    }

    /**
     * With isActivity true, the model is shared through the host activity's store and no observers
     * are attached here. Otherwise it is scoped to this fragment and needs the fragment to be
     * attached. Its progress, navigator and error events are then routed to setProgressBar,
     * navigate and showErrorMsg.
     */
    public <T extends BaseViewModel> T getAndSetBaseViewModel(Class<T> baseViewModelClass, boolean isActivity) {
        T viewModel;
        if (isActivity) {
            viewModel = ViewModelProviders.of(requireActivity()).get(baseViewModelClass);

        } else {
            viewModel = ViewModelProviders.of(this).get(baseViewModelClass);
            //listen viewModel for error and progress
            viewModel.getProgressEvent().observe(this, this::setProgressBar);
            viewModel.getNavigator().observe(this, this::navigate);
            viewModel.getErrorMsgEvent().observe(this, this::showErrorMsg);

        }
        // Either branch overwrites the stored reference, so a second call replaces the first
        // model.
        baseViewModel = viewModel;
        return viewModel;
    }

    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    public void informUser(@StringRes int resMessageId) {
        if (mActivity != null) {
            mActivity.informUser(resMessageId);
        }
    }

    public void informUser(@StringRes int resMessageId, @NonNull InformDialogInterface informDialog) {
        if (mActivity != null) {
            mActivity.informUser(resMessageId, informDialog);
        }
    }

    public void informUser(String message) {
        if (mActivity != null) {
            mActivity.informUser(message);
        }
    }

    public void informUser(String message, @NonNull InformDialogInterface informDialog) {
        if (mActivity != null) {
            mActivity.informUser(message, informDialog);
        }
    }

    public boolean isNetworkConnected() {
        // Reports no connection when no BaseActivity is attached.
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @LayoutRes
    public abstract int getLayout();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // bind the butterknife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // remove any previous progress bars
        if (subProgressBar != null) {
            subProgressBar.setVisibility(View.GONE);
        }
        // Also clears the activity-level progress bar, in case this fragment's requests turned it
        // on through the fallback in setProgressBar.
        if (mActivity != null) {
            mActivity.setProgressBar(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupFragment runs here, after onCreateView has bound the views, so subclasses can use
        // the bound fields.
        setupFragment();
    }

    public void openActivityOnTokenExpire() {
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    /**
     * Prefers the fragment's own overlay; the call reaches the activity only when the layout lacks
     * it. For example, setProgressBar(true) with no overlay and no BaseActivity host does nothing.
     */
    public void setProgressBar(boolean visibility) {
        if (subProgressBar != null) {
            subProgressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
        } else if (mActivity != null) {
            mActivity.setProgressBar(visibility);
        }
    }

    public abstract void setupFragment();

    public void showErrorMsg(String errorMsg) {
        if (mActivity != null) {
            mActivity.showErrorMsg(errorMsg);
        }

    }


    /**
     * Runs the Navigator against the host activity cast to AppCompatActivity. It is reached
     * through the fragment-scoped observer set in getAndSetBaseViewModel.
     */
    private void navigate(Navigator navigator) {
        navigator.navigate((AppCompatActivity) getActivity());

    }
}
