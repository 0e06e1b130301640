/*
 * Gson-mapped request body for a page of news: category tags and two optional flags select the
 * items, while PageIndex and PageSize choose the slice. The three-argument constructor fills the
 * selection only, so paging stays 0 until setPageIndex and setPageSize are called.
 */
package com.selnenia.justsport.core.data.model.requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsByCategoryRequest {

    @SerializedName("CategoryTags")
    @Expose
    public ArrayList<String> categoryTags = null;

    @SerializedName("ShowAllCategories")
    @Expose
    public Boolean showAllCategories;

    @SerializedName("IsFeatured")
    @Expose
    public Boolean isFeatured;

    /**
     * Primitive int, so unlike the boxed fields it is always written to the JSON and is 0 when
     * never set.
     */
    @SerializedName("PageIndex")
    @Expose
    public int pageIndex;

    @SerializedName("PageSize")
    @Expose
    public int pageSize;

    public NewsByCategoryRequest() {
    }

    /**
     * The primitive boolean arguments are boxed into the Boolean fields, so this constructor never
     * leaves either flag null.
     */
    public NewsByCategoryRequest(ArrayList<String> categoryTags, boolean isFeatured, boolean showAllCategories) {
        this.categoryTags = categoryTags;
        this.isFeatured = isFeatured;
        this.showAllCategories = showAllCategories;
    }

    public ArrayList<String> getCategoryTags() {
        return categoryTags;
    }

    public Boolean getFeatured() {
        return isFeatured;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Boolean getShowAllCategories() {
        return showAllCategories;
    }

    public void setCategoryTags(ArrayList<String> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public void setFeatured(Boolean featured) {
        isFeatured = featured;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowAllCategories(Boolean showAllCategories) {
        this.showAllCategories = showAllCategories;
    }
}
