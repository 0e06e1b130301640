package com.selnenia.justsport.core.data.model.responses.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

/**
 * details starts as null, so getDetails may return null rather than an empty list.
 */
public class Value {

    @c_2("Tag")
    @a
    public String tag;
    @c_2("Details")
    @a
    public ArrayList<Detail> details = null;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<Detail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<Detail> details) {
        this.details = details;
    }

}
