package com.selnenia.justsport.ui.news.viewmodel;

import android.app.Application;

import b.n.p;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.model.requests.news.NewsDetailsRequest;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;
import com.selnenia.justsport.core.data.repositories.NewsRepo;

import e.d.b.b.c.i.c_2;

/**
 * Loads one news item by its guid and publishes the response unchanged.
 */
public class NewsDetailsViewModel extends BaseViewModel {

    public NewsRepo newsRepo = new NewsRepo();

    public p<NewsResponse> newsResponseMutableLiveData;

    public NewsDetailsViewModel(Application application) {
        super(application);
        registerRepos(newsRepo);
        newsResponseMutableLiveData = new p<>();
    }

    public void getData(String newsGuid) {
        NewsDetailsRequest request = new NewsDetailsRequest();
        request.setNewsGuid(newsGuid);

        newsRepo.getNewsDetails(response -> onDataReceived(response.getData()),
                c_2.b, request);
    }

    /**
     * Nothing from the request is added here; the guid that was asked for is not checked against
     * the reply.
     */
    public void onDataReceived(NewsResponse newsResponse) {
        newsResponseMutableLiveData.b(newsResponse);
    }
}
