/*
 * Holds the token data of one login as a plain Gson model in which each field carries the exact
 * JSON key it reads from and writes to. The getters and setters only pass values through, with no
 * checks, conversion or parsing.
 */
package com.selnenia.justsport.core.data.model.ui.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Session tokens of the user.
 * <pre>
 * This is used for the serialization/de-serialization
 */
public class Session {
    /**
     * Gson matches keys case-sensitively, so the JSON must use exactly this capitalization or the
     * field stays null.
     */
    @SerializedName("AccessToken")
    @Expose
    public String accessToken;
    /**
     * Boxed Double rather than double, so a TTL missing from the JSON stays null instead of
     * reading as 0.
     */
    @SerializedName("AccessTokenTTL")
    @Expose
    public Double accessTokenTTL;
    /**
     * Kept as the raw text from the JSON; nothing here parses or compares it.
     */
    @SerializedName("ExpiresUtc")
    @Expose
    public String expiresUtc;
    @SerializedName("IssuedUtc")
    @Expose
    public String issuedUtc;
    @SerializedName("RefreshToken")
    @Expose
    public String refreshToken;
    @SerializedName("RefreshTokenTTL")
    @Expose
    public Double refreshTokenTTL;
    @SerializedName("TokenType")
    @Expose
    public String tokenType;
    public String getAccessToken() {
        return accessToken;
    }
    public Double getAccessTokenTTL() {
        return accessTokenTTL;
    }
    public String getExpiresUtc() {
        return expiresUtc;
    }
    public String getIssuedUtc() {
        return issuedUtc;
    }
    public String getRefreshToken() {
        return refreshToken;
    }
    public Double getRefreshTokenTTL() {
        return refreshTokenTTL;
    }
    public String getTokenType() {
        return tokenType;
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public void setAccessTokenTTL(Double accessTokenTTL) {
        this.accessTokenTTL = accessTokenTTL;
    }
    public void setExpiresUtc(String expiresUtc) {
        this.expiresUtc = expiresUtc;
    }
    public void setIssuedUtc(String issuedUtc) {
        this.issuedUtc = issuedUtc;
    }
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
    public void setRefreshTokenTTL(Double refreshTokenTTL) {
        this.refreshTokenTTL = refreshTokenTTL;
    }
    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
