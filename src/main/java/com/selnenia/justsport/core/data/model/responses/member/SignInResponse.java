/*
 * Gson-mapped sign-in response carrying token data, identifiers, a Claims object and an Xmpp
 * object. ConvertToUser copies the token fields and identifiers into a UI User and derives a
 * single hasMobile flag from the claims; the Xmpp values and the IsPremiumUser claim are read by
 * Gson but not copied into the User.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.selnenia.justsport.core.data.model.ui.member.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    /**
     * Timestamps are kept as the raw strings from the JSON; nothing here parses them.
     */
    @SerializedName("IssuedUtc")
    @Expose
    public String issuedUtc;
    @SerializedName("ExpiresUtc")
    @Expose
    public String expiresUtc;
    @SerializedName("TokenType")
    @Expose
    public String tokenType;
    @SerializedName("Guid")
    @Expose
    public String guid;
    @SerializedName("ProfileGuid")
    @Expose
    public String profileGuid;
    /**
     * Boxed Double, so an absent key leaves null, and ConvertToUser passes it to the User
     * unchanged.
     */
    @SerializedName("AccessTokenTTL")
    @Expose
    public Double accessTokenTTL;
    @SerializedName("AccessToken")
    @Expose
    public String accessToken;
    @SerializedName("RefreshTokenTTL")
    @Expose
    public Double refreshTokenTTL;
    @SerializedName("RefreshToken")
    @Expose
    public String refreshToken;
    /**
     * Null when the response has no Claims key; ConvertToUser checks for this before reading the
     * mobile flag.
     */
    @SerializedName("Claims")
    @Expose
    public Claims claims;

    @SerializedName("Xmpp")
    @Expose
    public Xmpp xmpp;

    public String getIssuedUtc() {
        return issuedUtc;
    }

    public void setIssuedUtc(String issuedUtc) {
        this.issuedUtc = issuedUtc;
    }

    public String getExpiresUtc() {
        return expiresUtc;
    }

    public void setExpiresUtc(String expiresUtc) {
        this.expiresUtc = expiresUtc;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getProfileGuid() {
        return profileGuid;
    }

    public void setProfileGuid(String profileGuid) {
        this.profileGuid = profileGuid;
    }

    public Double getAccessTokenTTL() {
        return accessTokenTTL;
    }

    public void setAccessTokenTTL(Double accessTokenTTL) {
        this.accessTokenTTL = accessTokenTTL;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Double getRefreshTokenTTL() {
        return refreshTokenTTL;
    }

    public void setRefreshTokenTTL(Double refreshTokenTTL) {
        this.refreshTokenTTL = refreshTokenTTL;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Claims getClaims() {
        return claims;
    }

    public void setClaims(Claims claims) {
        this.claims = claims;
    }


    /**
     * Both claim values arrive as strings rather than booleans; ConvertToUser compares
     * HasMobileNumber with the text 1.
     */
    public class Claims {
        @SerializedName("HasMobileNumber")
        @Expose
        public String hasMobileNumber;
        @SerializedName("IsPremiumUser")
        @Expose
        public String isPremiumUser;

        public String getHasMobileNumber() {
            return hasMobileNumber;
        }

        public void setHasMobileNumber(String hasMobileNumber) {
            this.hasMobileNumber = hasMobileNumber;
        }

        public String getIsPremiumUser() {
            return isPremiumUser;
        }

        public void setIsPremiumUser(String isPremiumUser) {
            this.isPremiumUser = isPremiumUser;
        }

    }

    public Xmpp getXmpp() {
        return xmpp;
    }

    public void setXmpp(Xmpp xmpp) {
        this.xmpp = xmpp;
    }


    /**
     * Holds the JID and PWD values from the Xmpp key; within this class only the accessors touch
     * them.
     */
    public class Xmpp {
        @SerializedName("JID")
        @Expose
        public String jID;

        @SerializedName("PWD")
        @Expose
        public String pWD;

        public String getJID() {
            return jID;
        }

        public void setJID(String jID) {
            this.jID = jID;
        }

        public String getPWD() {
            return pWD;
        }

        public void setPWD(String pWD) {
            this.pWD = pWD;
        }
    }


    /**
     * Builds a new User on every call. The nine token and identifier fields are copied one to one,
     * so nulls in the response become nulls in the User; only hasMobile is computed.
     */
    public User ConvertToUser() {
        User user = new User();
        user.setAccessToken(this.getAccessToken());
        user.setGuid(this.getGuid());
        user.setProfileGuid(this.getProfileGuid());
        user.setAccessTokenTTL(this.getAccessTokenTTL());
        user.setExpiresUtc(this.getExpiresUtc());
        user.setIssuedUtc(this.getIssuedUtc());
        user.setRefreshToken(this.getRefreshToken());
        user.setRefreshTokenTTL(this.getRefreshTokenTTL());
        user.setTokenType(this.getTokenType());
        boolean hasMobile;

        // Without claims the user is treated as already having a mobile number
        if (this.getClaims() == null) {
            hasMobile = true;
        } else hasMobile = this.getClaims().getHasMobileNumber().equals("1");

        // With claims present, HasMobileNumber equal to 1 gives true, any other text such as 0
        // gives false, and a null HasMobileNumber throws NullPointerException before this line is
        // reached.
        user.setHasMobile(hasMobile);
        return user;
    }

}
