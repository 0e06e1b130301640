/*
 * Carries three plain strings that Gson writes as "Identifier", "Code" and "Password". Each setter
 * only assigns its public field with no check, so a null or empty value passes through unchanged.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new password, allowed by the code sent to the identifier.
 */
public class ChangePasswordByCodeRequest {
    @SerializedName("Identifier")
    @Expose
    public String identifier;
    @SerializedName("Code")
    @Expose
    public String code;
    @SerializedName("Password")
    @Expose
    public String password;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
