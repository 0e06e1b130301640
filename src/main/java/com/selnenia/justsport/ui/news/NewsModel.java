/*
 * A news item's display fields, plus setters for category, parent category, section and type.
 * NewsFragment reads these when opening details, sharing or showing more news.
 */
package com.selnenia.justsport.ui.news;

public interface NewsModel {
    String getTitle();

    String getGuid();

    String getDescription();

    String getSource();

    String getTime();

    String getImage();

    String getThumbnail();

    String getShare();

    String getCategoryName();

    String getParentCategoryName();

    void setCategoryName(String categoryName);

    void setParentCategoryName(String parentCategoryName);

    String getSection();

    void setSection(String section);

    int getType();

    void setType(int type);
}
