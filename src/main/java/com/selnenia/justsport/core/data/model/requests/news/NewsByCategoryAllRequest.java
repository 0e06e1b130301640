/*
 * Gson-mapped request body holding category tags plus two optional flags, ShowAllCategories and
 * IsFeatured; it has the same selection fields as NewsByCategoryRequest but no page index or size.
 */
package com.selnenia.justsport.core.data.model.requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsByCategoryAllRequest {

    @SerializedName("CategoryTags")
    @Expose
    public ArrayList<String> categoryTags = null;

    @SerializedName("ShowAllCategories")
    @Expose
    public Boolean showAllCategories;

    /**
     * Boxed Boolean, so null means the flag was never set and, with Gson's default settings, the
     * key is dropped from the JSON instead of being sent as false.
     */
    @SerializedName("IsFeatured")
    @Expose
    public Boolean isFeatured;

    public ArrayList<String> getCategoryTags() {
        return categoryTags;
    }

    public Boolean getFeatured() {
        return isFeatured;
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

    public void setShowAllCategories(Boolean showAllCategories) {
        this.showAllCategories = showAllCategories;
    }
}
