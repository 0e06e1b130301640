/*
 * Pairs a verification code with a member Guid, written by Gson as "Code" and "Guid". The setters
 * assign without validation, so an unset field stays null.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A verification code for the member with this Guid.
 */
public class VerifyRequest {
    @SerializedName("Code")
    @Expose
    public String code;
    @SerializedName("Guid")
    @Expose
    public String guid;

    public void setCode(String code) {
        this.code = code;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
