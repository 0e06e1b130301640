package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The phone or email a code is sent to.
 */
public class ForgotPasswordRequest {
    @SerializedName("Identifier")
    @Expose
    public String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
