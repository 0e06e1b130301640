/*
 * Gson model of one node in a category tree: tag, guid, localized detail entries, the news items
 * in it, and child categories of the same type. The no-arg constructor starts all three lists
 * empty. The five-argument constructor, the setters, and Category$$Parcelable.read (for a written
 * count of -1) can leave any of them null.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category {
    @SerializedName("Tag")
    @Expose
    public String tag;
    @SerializedName("Guid")
    @Expose
    public String guid;
    @SerializedName("Details")
    @Expose
    public ArrayList<CategoryDetails> details = new ArrayList<>();
    @SerializedName("News")
    @Expose
    public ArrayList<NewsResponse> news = new ArrayList<>();
    /**
     * Holds Category nodes, so the tree can nest to any depth.
     * CategoryResponse.ConvertToCategories reads only the first level below each top-level
     * category.
     */
    @SerializedName("Children")
    @Expose
    public ArrayList<Category> children = new ArrayList<>();

    public Category(){

    }

    /**
     * Keeps the given lists as references, so later changes made through the caller's lists show
     * up here.
     */
    public Category(String tag, String guid, ArrayList<CategoryDetails> details, ArrayList<NewsResponse> news, ArrayList<Category> children) {
        this.tag = tag;
        this.guid = guid;
        this.details = details;
        this.news = news;
        this.children = children;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public ArrayList<CategoryDetails> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<CategoryDetails> details) {
        this.details = details;
    }

    public ArrayList<NewsResponse> getNews() {
        return news;
    }

    public void setNews(ArrayList<NewsResponse> news) {
        this.news = news;
    }

    public ArrayList<Category> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Category> children) {
        this.children = children;
    }
}
