package com.selnenia.justsport.core.data.model.requests.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

public class Profile {
    @c_2("Tag")
    @a
    public String Tag;
    @c_2("Value")
    @a
    public String Value;
    @c_2("IsPrivate")
    @a
    public boolean IsPrivate;

    /**
     * The no-arg constructor leaves Tag and Value null and IsPrivate false.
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

    /**
     * isPrivate and setPrivate read and write the IsPrivate field.
     */
    public boolean isPrivate() {
        return IsPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        IsPrivate = aPrivate;
    }
}
