/*
 * Gson-mapped request body that names one news item by its identifier, sent under the JSON key
 * NewsGuid; the setter fills it before serialization.
 */
package com.selnenia.justsport.core.data.model.requests.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsDetailsRequest {

    @SerializedName("NewsGuid")
    @Expose
    public String newsGuid;

    public String getNewsGuid() {
        return newsGuid;
    }
    public void setNewsGuid(String newsGuid) {
        this.newsGuid = newsGuid;
    }

}
