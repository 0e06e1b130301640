/*
 * Ties each news row kind to an int code: header 0, featured 1, item 2.
 */
package com.selnenia.justsport.core.data.model.ui;

public enum  NewsType {
    FEATURED_NEWS(1), NEWS_ITEM(2), NEWS_HEADER(0);
    public int type;

    NewsType(int i) {
        this.type=i;
    }

    public int getType() {
        return type;
    }
}
