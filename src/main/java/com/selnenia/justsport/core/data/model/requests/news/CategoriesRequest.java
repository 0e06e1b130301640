/*
 * Gson-mapped request body that carries a list of category tags and a flag under the JSON keys
 * CategoryTags and ShowAllCategories; callers fill it through the setters before it is serialized.
 */
package com.selnenia.justsport.core.data.model.requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoriesRequest {

    /**
     * Starts as null, so a list that is never set is left out of the JSON under Gson's default
     * null handling.
     */
    @SerializedName("CategoryTags")
    @Expose
    public ArrayList<String> categoryTags = null;

    @SerializedName("ShowAllCategories")
    @Expose
    public Boolean showAllCategories;

    public ArrayList<String> getCategoryTags() {
        return categoryTags;
    }

    public Boolean getShowAllCategories() {
        return showAllCategories;
    }

    public void setCategoryTags(ArrayList<String> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public void setShowAllCategories(Boolean showAllCategories) {
        this.showAllCategories = showAllCategories;
    }



}
