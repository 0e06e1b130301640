package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The author's name as the news source shows it.
 */
public class AuthorDetails {
    @SerializedName("Name")
    @Expose
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
