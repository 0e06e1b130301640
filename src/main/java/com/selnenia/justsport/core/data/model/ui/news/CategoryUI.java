package com.selnenia.justsport.core.data.model.ui.news;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

public class CategoryUI {

    /**
     * Nested categories of the same type, so instances form a tree of any depth.
     */
    @c_2("Children")
    @a
    public ArrayList<CategoryUI> children;
    @c_2("Guid")
    @a
    public String guid;
    @c_2("Name")
    @a
    public String name;
    @c_2("ParentCategory")
    @a
    public String parentCategory;
    @c_2("Tag")
    @a
    public String tag;
    @c_2("Thumbnail")
    @a
    public String thumbnail;
    @c_2("Url")
    @a
    public String url;

    /**
     * Unlike getName, this may return null. The parcel class keeps null and empty lists distinct.
     */
    public ArrayList<CategoryUI> getChildren() {
        return children;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        // Never returns null. A null name is replaced by "" and stored, so this getter also
        // changes the field.
        if (name==null) {
            name="";
        }
        return name;
    }

    public String getParentCategory() {
        return parentCategory;
    }

    public String getTag() {
        return tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setChildren(ArrayList<CategoryUI> children) {
        this.children = children;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategory(String parentCategory) {
        this.parentCategory = parentCategory;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
