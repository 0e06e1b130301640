/*
 * Holds an author's guid and AuthorDetails list, filled by Gson from the "Guid" and "Details"
 * keys. Details starts as null, not empty, and the parcel wrapper keeps null and empty lists
 * apart.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Author {

    @SerializedName("Details")
    @Expose
    public ArrayList<AuthorDetails> details = null;
    @SerializedName("Guid")
    @Expose
    public String guid;

    public ArrayList<AuthorDetails> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<AuthorDetails> value) {
        this.details = value;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String value) {
        this.guid = value;
    }
}
