package com.selnenia.justsport.core.data.model.requests.news;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * Carries the single guid identifying the news item. It is null until setNewsGuid is called.
 */
public class NewsDetailsRequest {

    @c_2("NewsGuid")
    @a
    public String newsGuid;

    public String getNewsGuid() {
        return newsGuid;
    }
    public void setNewsGuid(String newsGuid) {
        this.newsGuid = newsGuid;
    }

}
