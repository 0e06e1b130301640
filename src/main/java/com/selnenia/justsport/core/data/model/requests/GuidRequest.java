/*
 * Holds one member Guid for a request body; Gson names it "Guid" in the JSON, and setGuid only
 * assigns the public field.
 */
package com.selnenia.justsport.core.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Names a member by its Guid.
 */
public class GuidRequest {
    @SerializedName("Guid")
    @Expose
    public String guid;

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
