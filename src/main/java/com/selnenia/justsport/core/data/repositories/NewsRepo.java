/*
 * Exposes NewsApi category and news requests. Each method passes its request model to the matching
 * API method and hands the resulting Single, with both callbacks, to the inherited subscribe. No
 * response is transformed or stored here, so callers receive the API's ApiResponse as it arrives.
 */
package com.selnenia.justsport.core.data.repositories;

import com.selnenia.justsport.core.BaseRepo;
import com.selnenia.justsport.core.data.api.ApiConfig;
import com.selnenia.justsport.core.data.api.ApiResponse;
import com.selnenia.justsport.core.data.api.NewsApi;
import com.selnenia.justsport.core.data.model.requests.news.CategoriesRequest;
import com.selnenia.justsport.core.data.model.requests.news.NewsByCategoryRequest;
import com.selnenia.justsport.core.data.model.requests.news.NewsDetailsRequest;
import com.selnenia.justsport.core.data.model.responses.news.CategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsCategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.interfaces.ErrorCallback;

import io.reactivex.observers.DisposableSingleObserver;

public class NewsRepo extends BaseRepo {

    /**
     * Set once in the constructor from ApiConfig's news client.
     */
    public NewsApi api;

    public NewsRepo() {
        api = ApiConfig.getNewsClient();
    }

    public DisposableSingleObserver getCategories(Callback<ApiResponse<CategoryResponse>> onResult,
                           ErrorCallback<ApiResponse<CategoryResponse>> onError,
                           CategoriesRequest model) {
        return subscribe(api.getCategoryAll(model), onResult, onError);
    }

    public DisposableSingleObserver getNewsDetails(Callback<ApiResponse<NewsResponse>> onResult,
                            ErrorCallback<ApiResponse<NewsResponse>> onError,
                            NewsDetailsRequest model) {
        return subscribe(api.getNewsDetails(model), onResult, onError);
    }

    public DisposableSingleObserver getNewsCategory(Callback<ApiResponse<NewsCategoryResponse>> onResult,
                             ErrorCallback<ApiResponse<NewsCategoryResponse>> onError,
                             NewsByCategoryRequest model) {
        return subscribe(api.getNewsByCategory(model), onResult, onError);
    }

    /**
     * Takes the same NewsByCategoryRequest as getNewsCategory but calls the all-categories
     * endpoint, yielding a CategoryResponse instead of a NewsCategoryResponse.
     */
    public DisposableSingleObserver getNewsCategoryAll(Callback<ApiResponse<CategoryResponse>> onResult,
                                ErrorCallback<ApiResponse<CategoryResponse>> onError,
                                NewsByCategoryRequest model) {
        return subscribe(api.getNewsByCategoryAll(model), onResult, onError);
    }

}
