/*
 * Exposes three lazily created LiveData streams, for progress, error message and navigation, which
 * a fragment-scoped BaseFragment observes. It implements the repo listener interfaces, so
 * registerRepos can point each BaseRepo's progress and error callbacks at itself and turn repo
 * progress into progress events. The navigation helpers wrap a target class, parameters, container
 * id or external URL in a Navigator and post it with setValue, so they must be called on the main
 * thread.
 */
package com.selnenia.justsport.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.interfaces.ErrorCallback;
import com.selnenia.justsport.core.interfaces.ProgressCallback;

import java.io.Serializable;

public class BaseViewModel extends AndroidViewModel implements Callback<String>, ErrorCallback<String>, ProgressCallback<Boolean> {

    /**
     * Created on first access by the getters and null until then, so read these fields through the
     * getters.
     */
    public MutableLiveData<Boolean> progress;
    public MutableLiveData<String> errorMsg;
    public MutableLiveData<Navigator> navigator;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void registerRepos(BaseRepo... repos) {
        // Only the error and progress listeners are set; expiry listeners are left to the caller.
        for (BaseRepo r : repos) {
            r.setErrorListener(this);
            r.setProgressListener(this);
        }
    }

    /**
     * Repo error messages stop here, because the body is empty and nothing is posted to errorMsg;
     * subclasses can override it to surface them.
     */
    @Override
    public void onError(String response) {
    }

    @Override
    public void onResult(String response) {
        getErrorMsgEvent().setValue("error");
    }

    public MutableLiveData<Boolean> getProgressEvent() {
        if (progress == null) {
            progress = new MutableLiveData<>();
        }
        return progress;
    }

    public MutableLiveData<String> getErrorMsgEvent() {
        if (errorMsg == null) {
            errorMsg = new MutableLiveData<>();
        }
        return errorMsg;
    }

    @Override
    public void onProgress(Boolean isInProgress) {
        getProgressEvent().setValue(isInProgress);
    }

    /**
     * Example: navigateWithin(SomeFragment.class, containerId) posts a Navigator for that fragment
     * class with containerId set, and the observing fragment runs it against its host activity.
     */
    public void navigateWithin(Class<? extends Fragment> targetClass, int containerId) {
        Navigator navigator = new Navigator(targetClass);
        navigator.containerId = containerId;
        getNavigator().setValue(navigator);
    }

    public void showProgress() {
        getProgressEvent().setValue(true);
    }

    public void hideProgress() {
        getProgressEvent().setValue(false);
    }

    public void navigateTo(Class targetClass) {
        getNavigator().setValue(new Navigator(targetClass));
    }

    /**
     * The varargs are stored as given. A call that passes only the class resolves to the
     * single-argument overload above instead.
     */
    public void navigateTo(Class targetClass, Serializable... params) {
        Navigator navigator = new Navigator(targetClass);
        navigator.params = params;
        getNavigator().setValue(navigator);
    }

    public void navigateToExternalUrl(String externalUrl) {
        getNavigator().setValue(new Navigator(externalUrl));
    }

    public MutableLiveData<Navigator> getNavigator() {
        if (navigator == null) {
            navigator = new MutableLiveData<>();
        }
        return navigator;
    }

}
