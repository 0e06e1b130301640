/*
 * Holds one profile entry, a tag name paired with a value and a privacy flag, and is serialized as
 * an element of a Profile list.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {
    @SerializedName("Tag")
    @Expose
    public String Tag;
    @SerializedName("Value")
    @Expose
    public String Value;
    @SerializedName("IsPrivate")
    @Expose
    public boolean IsPrivate;

    /**
     * Gson and callers that use this constructor get IsPrivate false and null Tag and Value until
     * the setters run.
     */
    public Profile() {
    }

    public Profile(String tag, String value, boolean isPrivate) {
        this.Tag = tag;
        this.Value = value;
        this.IsPrivate = isPrivate;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public boolean isPrivate() {
        return IsPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        IsPrivate = aPrivate;
    }
}
