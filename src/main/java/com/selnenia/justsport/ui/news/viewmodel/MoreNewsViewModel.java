/*
 * Pages through the non-featured news of one category tag, ten items per page, and keeps every
 * loaded page in one growing list. getData builds the request and passes the page number into the
 * repository callback. onDataReceived then marks each item as type 2 with blank section and
 * category names. For page 1 it replaces the list in mainData; for any other page it appends to a
 * copy of the list already there. Pages after the first rely on page 1 having already set a value.
 */
package com.selnenia.justsport.ui.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.model.requests.news.NewsByCategoryRequest;
import com.selnenia.justsport.core.data.model.responses.news.NewsCategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;
import com.selnenia.justsport.core.data.repositories.NewsRepo;
import com.selnenia.justsport.ui.news.NewsModel;


import java.util.ArrayList;

public class MoreNewsViewModel extends BaseViewModel {

    /**
     * Registered with the base view model in the constructor, before any request is sent.
     */
    public NewsRepo newsRepo = new NewsRepo();

    public MutableLiveData<ArrayList<NewsModel>> mainData;

    public MoreNewsViewModel(Application application) {
        super(application);
        registerRepos(newsRepo);

        mainData = new MutableLiveData<>();
    }


    public void getData(String newsCategoryTag, final int pageIndex) {
        NewsByCategoryRequest newsByCategoryRequest = new NewsByCategoryRequest();
        ArrayList<String> newsCategoryTags = new ArrayList<>();
        newsCategoryTags.add(newsCategoryTag);
        newsByCategoryRequest.setCategoryTags(newsCategoryTags);
        newsByCategoryRequest.setFeatured(false);
        newsByCategoryRequest.setShowAllCategories(false);
        newsByCategoryRequest.setPageSize(10);
        newsByCategoryRequest.setPageIndex(pageIndex);
        // The lambda captures pageIndex so that the answer knows which page it belongs to,
        // whatever order responses arrive in.
        newsRepo.getNewsCategory(response -> onDataReceived(response.getData(), pageIndex), null, newsByCategoryRequest);
    }


    public void onDataReceived(NewsCategoryResponse response, int pageIndex) {
        ArrayList<NewsModel> newsList = new ArrayList<>();
        for (NewsResponse news: response.getNews()) {
            news.setType(2);
            news.setSection("");
            news.setCategoryName("");
            newsList.add(news);
        }

        // Page 1 starts over; later pages add to a new list so observers see a new instance, e.g.
        // ten items on page 1 plus ten from page 2 gives twenty.
        if (pageIndex == 1)
            mainData.setValue(newsList);
        else {
            ArrayList<NewsModel> tempData = new ArrayList<>();
            tempData.addAll(mainData.getValue());
            tempData.addAll(newsList);

            mainData.setValue(tempData);
        }

    }




}
