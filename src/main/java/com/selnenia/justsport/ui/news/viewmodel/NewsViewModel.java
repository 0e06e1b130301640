/*
 * Builds a sectioned news feed for one category tag. getData asks the repository for featured
 * news, two per category, across the category and its children. onDataReceived flattens the answer
 * into mainData. The first news item of the top category becomes a type-1 header. Every news item
 * of each child category follows as type 2, labelled with the child's tag and names.
 */
package com.selnenia.justsport.ui.news.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selnenia.justsport.core.BaseViewModel;
import com.selnenia.justsport.core.data.model.requests.news.NewsByCategoryRequest;
import com.selnenia.justsport.core.data.model.responses.news.Category;
import com.selnenia.justsport.core.data.model.responses.news.CategoryDetails;
import com.selnenia.justsport.core.data.model.responses.news.CategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;
import com.selnenia.justsport.core.data.repositories.NewsRepo;
import com.selnenia.justsport.ui.news.NewsModel;


import java.util.ArrayList;

public class NewsViewModel extends BaseViewModel {

    public NewsRepo newsRepo = new NewsRepo();

    public MutableLiveData<ArrayList<NewsModel>> mainData;

    public NewsViewModel(Application application) {
        super(application);
        registerRepos(newsRepo);

        mainData = new MutableLiveData<>();
    }


    public void getData(String newsCategoryTag) {
        NewsByCategoryRequest newsByCategoryRequest = new NewsByCategoryRequest();
        ArrayList<String> newsCategoryTags = new ArrayList<>();
        newsCategoryTags.add(newsCategoryTag);
        newsByCategoryRequest.setCategoryTags(newsCategoryTags);
        newsByCategoryRequest.setFeatured(true);
        newsByCategoryRequest.setShowAllCategories(false);
        newsByCategoryRequest.setPageSize(2);
        newsRepo.getNewsCategoryAll(response -> onDataReceived(response.getData()), null, newsByCategoryRequest);
    }


    public void onDataReceived(CategoryResponse response) {
        ArrayList<NewsModel> newsList = new ArrayList<>();
        // Only the first category in the response is read, so the response must hold at least one.
        Category category = (Category) response.getCategories().get(0);
        // The header is added only when the top category has news; otherwise the list starts
        // directly with child items.
        if (!category.getNews().isEmpty()) {
            NewsResponse news = (NewsResponse) category.getNews().get(0);
            news.setType(1);
            news.setSection(category.getTag());
            news.setCategoryName(((CategoryDetails) category.getDetails().get(0)).getName());
            news.setParentCategoryName(((CategoryDetails) category.getDetails().get(0)).getName());
            news.setCategory(category);
            newsList.add(news);
        }

        for (Category category1 : category.getChildren()) {
            for (NewsResponse news : category1.getNews()) {
                news.setType(2);
                news.setSection(category1.getTag());
                // A child with details gets its own first name plus the top category's first name
                // as parent; a child without details gets both names blank.
                if (category1.getDetails().size() > 0) {
                    news.setCategoryName(((CategoryDetails) category1.getDetails().get(0)).getName());
                    news.setParentCategoryName(((CategoryDetails) category.getDetails().get(0)).getName());
                } else {
                    news.setCategoryName("");
                    news.setParentCategoryName("");
                }
                // Each item keeps a reference to the category it came from, the child here and the
                // top category for the header.
                news.setCategory(category1);
                newsList.add(news);
            }
        }

        mainData.setValue(newsList);


    }




}
