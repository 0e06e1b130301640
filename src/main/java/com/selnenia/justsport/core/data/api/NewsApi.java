/*
 * Retrofit interface for news and category calls, each a POST whose body Gson serializes and whose
 * result is a Single of ApiResponse.
 */
package com.selnenia.justsport.core.data.api;

import com.selnenia.justsport.core.data.model.requests.news.CategoriesRequest;
import com.selnenia.justsport.core.data.model.requests.news.NewsByCategoryRequest;
import com.selnenia.justsport.core.data.model.requests.news.NewsDetailsRequest;
import com.selnenia.justsport.core.data.model.responses.news.CategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsCategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;

import io.reactivex.Single;


import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsApi {

    @POST("News/ByCategory")
    Single<ApiResponse<NewsCategoryResponse>> getNewsByCategory(@Body NewsByCategoryRequest request);

    @POST("Category/All")
    Single<ApiResponse<CategoryResponse>> getCategoryAll(@Body CategoriesRequest request);

    /**
     * Shares the category response type with Category/All but takes the news-by-category request
     * body.
     */
    @POST("News/Category/All")
    Single<ApiResponse<CategoryResponse>> getNewsByCategoryAll(@Body NewsByCategoryRequest request);

    @POST("News/Details")
    Single<ApiResponse<NewsResponse>> getNewsDetails(@Body NewsDetailsRequest newsDetailsRequest);

}
