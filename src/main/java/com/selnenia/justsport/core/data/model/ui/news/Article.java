/*
 * Declares two argument-less hooks, inflate and bind, for news article types.
 */
package com.selnenia.justsport.core.data.model.ui.news;

public interface Article {
    void inflate();
    void bind();
}
