/*
 * Gson-mapped option inside ROLES: a Tag string with an optional list of Detail objects under the
 * JSON key Details.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Value {

    @SerializedName("Tag")
    @Expose
    public String tag;
    /**
     * Starts as null and stays null when the JSON has no Details key.
     */
    @SerializedName("Details")
    @Expose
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
