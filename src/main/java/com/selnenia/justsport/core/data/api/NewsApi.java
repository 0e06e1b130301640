package com.selnenia.justsport.core.data.api;

import com.selnenia.justsport.core.data.model.requests.news.CategoriesRequest;
import com.selnenia.justsport.core.data.model.requests.news.NewsByCategoryRequest;
import com.selnenia.justsport.core.data.model.requests.news.NewsDetailsRequest;
import com.selnenia.justsport.core.data.model.responses.news.CategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsCategoryResponse;
import com.selnenia.justsport.core.data.model.responses.news.NewsResponse;

import f.d.i_2;

import k.k0.a;
import k.k0.m;

/**
 * Paths are relative to ApiConfig.URL, with no leading slash.
 */
public interface NewsApi {

    @m("News/ByCategory")
    i_2<ApiResponse<NewsCategoryResponse>> getNewsByCategory(@a NewsByCategoryRequest request);

    @m("Category/All")
    i_2<ApiResponse<CategoryResponse>> getCategoryAll(@a CategoriesRequest request);

    /**
     * Takes the same request type as News/ByCategory but returns the CategoryResponse shape.
     */
    @m("News/Category/All")
    i_2<ApiResponse<CategoryResponse>> getNewsByCategoryAll(@a NewsByCategoryRequest request);

    @m("News/Details")
    i_2<ApiResponse<NewsResponse>> getNewsDetails(@a NewsDetailsRequest newsDetailsRequest);

}
