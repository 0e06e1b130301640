/*
 * Holds the home screen's LiveData for the category menu and the member profile, built on two
 * repositories that the constructor creates and registers with the base view model. getCategories
 * turns on a progress flag and installs an expired-session handler on the news repository. That
 * handler signs in again with the saved login and then repeats the same request. A successful
 * response is converted into CategoryUI items, and any failure sends the user to LoginActivity.
 * The profile comes from the member repository or from session storage, and each source writes the
 * same Profile into both profile and profileEvent.
 */
package com.selnenia.justsport.ui.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.api.ApiStatus;
import com.selnenia.justsport.core.data.model.requests.news.CategoriesRequest;
import com.selnenia.justsport.core.data.model.ui.member.Profile;
import com.selnenia.justsport.core.data.model.ui.news.CategoryUI;
import com.selnenia.justsport.core.data.repositories.MemberRepo;
import com.selnenia.justsport.core.data.repositories.NewsRepo;
import com.selnenia.justsport.core.session.SessionManagement;
import com.selnenia.justsport.ui.account.LoginActivity;

import java.util.ArrayList;

public class MainViewModel extends BaseViewModel {

    public NewsRepo newsRepo;
    public MemberRepo memberRepo;

    /**
     * Filled only by the success callback in getCategories, so it stays empty until the first
     * category request succeeds.
     */
    public MutableLiveData<ArrayList<CategoryUI>> categories = new MutableLiveData<>();
    /**
     * Set to true when a category request starts and back to false only in its success callback.
     */
    public MutableLiveData<Boolean> dynamicMenuProgressEvent = new MutableLiveData<>();

    /**
     * getProfile and getProfileFromSP always write the same Profile here and into profile, one
     * right after the other.
     */
    public MutableLiveData<Profile> profileEvent = new MutableLiveData<>();
    public MutableLiveData<Profile> profile = new MutableLiveData<>();

    /**
     * Starts as false in the constructor; no method of this class changes it afterwards.
     */
    public MutableLiveData<Boolean> isLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> expiredEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFinishEvent = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);

        newsRepo = new NewsRepo();
        memberRepo = new MemberRepo();
        // Hands both repositories to BaseViewModel.
        registerRepos(newsRepo, memberRepo);

        isLoaded.setValue(false);
    }

    public MutableLiveData<ArrayList<CategoryUI>> getCategories(CategoriesRequest request) {

        // Set before the request so the menu shows progress while the categories load.
        dynamicMenuProgressEvent.setValue(true);

        // On an expired session, sign in again with the saved login and retry
        newsRepo.setExpiredListener(() -> {
            // With no saved login the expired session is not handled, and the request is not
            // retried.
            if (SessionManagement.getLoginSaved() != null) {
                // A successful sign-in calls getCategories again with the same request, which
                // again sets the progress flag and replaces this listener. A failed sign-in is
                // ignored.
                memberRepo.signIn(info -> getCategories(request), status -> { }, SessionManagement.getLoginSaved());
            }
        });

        newsRepo.getCategories(info -> {
                    ArrayList<CategoryUI> categoryUIS = info.getData().ConvertToCategories();
                    categories.setValue(categoryUIS);
                    dynamicMenuProgressEvent.setValue(false);
                },
                status -> navigateTo(LoginActivity.class)
                , request);
        // The LiveData is returned at once; its value arrives later through the callback above.
        return categories;
    }

    public MutableLiveData<Boolean> getDynamicMenuProgressEvent() {
        return dynamicMenuProgressEvent;
    }

    public MutableLiveData<Boolean> getExpiredEvent() {
        return expiredEvent;
    }

    public MutableLiveData<Boolean> getIsFinishEvent() {
        return isFinishEvent;
    }

    /**
     * This replaces the LiveData instance, so observers still attached to the old instance receive
     * none of the values posted to the new one.
     */
    public void setIsFinishEvent(MutableLiveData<Boolean> isFinishEvent) {
        this.isFinishEvent = isFinishEvent;
    }

    public MutableLiveData<Profile> getProfile() {
        memberRepo.getProfile(result -> {
            // Only a SUCCESS status updates the LiveData; any other status leaves both values as
            // they were.
            if (result.getStatus() == ApiStatus.SUCCESS.getStatus()) {
                Profile profile = result.getData().convertToProfile();
                this.profile.setValue(profile);
                profileEvent.setValue(profile);
            }
        }, null);
        return profile;
    }

    public MutableLiveData<Profile> getProfileEvent() {
        return profileEvent;
    }

    public MutableLiveData<Profile> getProfileFromSP() {
        Profile profile = SessionManagement.getProfile();
        this.profile.setValue(profile);
        profileEvent.setValue(profile);
        return this.profile;
    }
}
