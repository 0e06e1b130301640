/*
 * Extends Session, so one JSON object fills both the token fields and these account fields, and a
 * User can be passed wherever a Session is expected.
 */
package com.selnenia.justsport.core.data.model.ui.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents the ui user identity
 * <pre>
 * This is used for the serialization/de-serialization
 */
public class User extends Session{
    @SerializedName("Guid")
    @Expose
    public String guid;
    /**
     * Boxed Boolean, so an absent HasMobile stays null; unboxing it without a null check throws.
     */
    @SerializedName("HasMobile")
    @Expose
    public Boolean hasMobile;
    @SerializedName("Identity")
    @Expose
    public String identity;
    /**
     * A primitive, so a missing LoginType reads as 0.
     */
    @SerializedName("LoginType")
    @Expose
    public int loginType;
    /**
     * The key is PrivateKey with a capital K, unlike SocialUser's Privatekey, so the two classes
     * do not read each other's JSON for this field.
     */
    @SerializedName("PrivateKey")
    @Expose
    public String privateKey;

    @SerializedName("ProfileGuid")
    @Expose
    public String profileGuid;

    public String getGuid() {
        return guid;
    }

    public Boolean getHasMobile() {
        return hasMobile;
    }

    public String getIdentity() {
        return identity;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getProfileGuid() {
        return profileGuid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHasMobile(Boolean hasMobile) {
        this.hasMobile = hasMobile;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setProfileGuid(String profileGuid) {
        this.profileGuid = profileGuid;
    }
}
