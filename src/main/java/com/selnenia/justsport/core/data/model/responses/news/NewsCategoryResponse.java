/*
 * One page of news items from the JSON, with a total count and a premium-user flag. The count and
 * flag are boxed, so a missing key stays null. NewsCategoryResponse$$Parcelable keeps that null
 * with its marker ints, and news starts as null, not as an empty list.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsCategoryResponse {

    @SerializedName("TotalCount")
    @Expose
    public Integer totalCount;
    @SerializedName("IsPremiumUser")
    @Expose
    public Boolean isPremiumUser;
    @SerializedName("News")
    @Expose
    public ArrayList<NewsResponse> news = null;

    public Boolean getIsPremiumUser() {
        return isPremiumUser;
    }

    public void setIsPremiumUser(Boolean value) {
        this.isPremiumUser = value;
    }

    public ArrayList<NewsResponse> getNews() {
        return news;
    }

    public void setNews(ArrayList<NewsResponse> value) {
        this.news = value;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer value) {
        this.totalCount = value;
    }
}
