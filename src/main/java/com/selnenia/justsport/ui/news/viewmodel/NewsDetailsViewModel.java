/*
 * Loads a single news item by its GUID through NewsRepo and publishes it in
 * newsResponseMutableLiveData. getData sends the request and onDataReceived stores the result.
 * onDataReceived uses setValue, so the repository callback must run on the main thread.
 */
package com.selnenia.justsport.ui.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.model.requests.news.NewsDetailsRequest;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;
import com.selnenia.justsport.core.data.repositories.NewsRepo;


public class NewsDetailsViewModel extends BaseViewModel {

    public NewsRepo newsRepo = new NewsRepo();

    /**
     * Holds the most recent details response and stays null until the first answer arrives.
     */
    public MutableLiveData<NewsResponse> newsResponseMutableLiveData;

    public NewsDetailsViewModel(Application application) {
        super(application);
        registerRepos(newsRepo);
        newsResponseMutableLiveData = new MutableLiveData<>();
    }

    public void getData(String newsGuid) {
        NewsDetailsRequest request = new NewsDetailsRequest();
        request.setNewsGuid(newsGuid);

        newsRepo.getNewsDetails(response -> onDataReceived(response.getData()),
                null, request);
    }

    public void onDataReceived(NewsResponse newsResponse) {
        newsResponseMutableLiveData.setValue(newsResponse);
    }
}
