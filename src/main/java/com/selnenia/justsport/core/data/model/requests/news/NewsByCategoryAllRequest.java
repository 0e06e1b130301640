package com.selnenia.justsport.core.data.model.requests.news;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

/**
 * Same fields as NewsByCategoryRequest but without paging. All three fields stay null until set.
 */
public class NewsByCategoryAllRequest {

    @c_2("CategoryTags")
    @a
    public ArrayList<String> categoryTags = null;

    @c_2("ShowAllCategories")
    @a
    public Boolean showAllCategories;

    @c_2("IsFeatured")
    @a
    public Boolean isFeatured;

    public ArrayList<String> getCategoryTags() {
        return categoryTags;
    }

    /**
     * The accessor is named getFeatured/setFeatured while the field is isFeatured. Callers must
     * use these names.
     */
    public Boolean getFeatured() {
        return isFeatured;
    }

    /**
     * Boxed Boolean, so this returns null when never set.
     */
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
