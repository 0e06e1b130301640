package com.selnenia.justsport.ui.news.customwebview;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of an article that the image viewer can show.
 */
public class ImageMedia {
    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
}
