/*
 * Holds the top-level category list from the "Categories" JSON key and turns it into CategoryUI
 * objects for display. ConvertToCategories walks two levels. Each top-level Category becomes a
 * CategoryUI with no parent, and each of its direct children becomes a CategoryUI that records the
 * parent's name. Names, urls and thumbnails all come from the first CategoryDetails entry of a
 * node.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.selnenia.justsport.core.data.model.ui.news.CategoryUI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("Categories")
    @Expose
    public ArrayList<Category> categories = null;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> value) {
        this.categories = value;
    }

    /**
     * Builds a new list on each call and returns it in the order of the categories. A null
     * categories list, or a null children list on any top-level category, throws
     * NullPointerException in the for-each loop.
     */
    public ArrayList<CategoryUI> ConvertToCategories(){
        ArrayList<CategoryUI> categories = new ArrayList<>();


        for(Category category : this.getCategories()){

            CategoryUI parentCategory = new CategoryUI();
            ArrayList<CategoryUI> childrens = new ArrayList<>();

            parentCategory.setGuid(category.getGuid());
            parentCategory.setTag(category.getTag());
            // A null parent marks a top-level entry; children get the parent's name instead.
            parentCategory.setParentCategory(null);

            // Only the first details entry is used. With a null or empty details list, the name,
            // url and thumbnail stay unset.
            if (category.getDetails() != null && category.getDetails().size() > 0) {
                CategoryDetails details = category.getDetails().get(0);
                parentCategory.setName(details.getName());

                if (details.getMedia() != null) {
                    parentCategory.setUrl(details.getMedia().getUrl());
                    parentCategory.setThumbnail(details.getMedia().getThumbnail());
                }
            }

            // Grandchildren and deeper categories are not copied; only this one level is.
            for(Category subCategory : category.getChildren()){

                CategoryUI child = new CategoryUI();
                child.setGuid(subCategory.getGuid());
                child.setTag(subCategory.getTag());

                // Takes the parent's first-entry name, not its guid. For example, a parent whose
                // first detail is named "Football" gives each child the parent "Football". Without
                // parent details, the child's parent stays unset.
                if (category.getDetails() != null && category.getDetails().size() > 0) {
                    CategoryDetails details = category.getDetails().get(0);
                    child.setParentCategory(details.getName());
                }

                if (subCategory.getDetails() != null && subCategory.getDetails().size() > 0) {
                    CategoryDetails details = subCategory.getDetails().get(0);
                    child.setName(details.getName());
                    if (details.getMedia() != null) {
                        child.setUrl(details.getMedia().getUrl());
                        child.setThumbnail(details.getMedia().getThumbnail());
                    }
                }
                childrens.add(child);
            }

            parentCategory.setChildren(childrens);

            categories.add(parentCategory);
        }

        return categories;
    }
}
