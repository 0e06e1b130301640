package com.selnenia.justsport.core.data.model.requests.news;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

/**
 * Holds the category tags and the show-all flag. Both fields start as null until set, because the
 * flag is a boxed Boolean rather than a primitive.
 */
public class CategoriesRequest {

    @c_2("CategoryTags")
    @a
    public ArrayList<String> categoryTags = null;

    @c_2("ShowAllCategories")
    @a
    public Boolean showAllCategories;

    public ArrayList<String> getCategoryTags() {
        return categoryTags;
    }

    /**
     * May return null. Unboxing the result into a boolean without a check would throw.
     */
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
