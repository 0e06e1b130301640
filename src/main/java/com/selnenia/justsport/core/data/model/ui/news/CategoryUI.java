/*
 * Gson model of one category node whose children list nests further nodes, forming a tree;
 * CategoryUI$$Parcelable walks the same tree to copy it into a Parcel.
 */
package com.selnenia.justsport.core.data.model.ui.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryUI {

    /**
     * May be null when the JSON has no Children; the Parcel copy keeps null and empty lists
     * distinct.
     */
    @SerializedName("Children")
    @Expose
    public ArrayList<CategoryUI> children;
    @SerializedName("Guid")
    @Expose
    public String guid;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("ParentCategory")
    @Expose
    public String parentCategory;
    @SerializedName("Tag")
    @Expose
    public String tag;
    @SerializedName("Thumbnail")
    @Expose
    public String thumbnail;
    @SerializedName("Url")
    @Expose
    public String url;

    public ArrayList<CategoryUI> getChildren() {
        return children;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Replaces a null name with an empty string and stores it, so after the first call the field
     * itself is no longer null. Because the Parcel writer reads through this getter, a null name
     * comes back from a Parcel as an empty string.
     */
    public String getName() {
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
