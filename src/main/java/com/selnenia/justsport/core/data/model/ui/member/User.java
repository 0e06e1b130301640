package com.selnenia.justsport.core.data.model.ui.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * Represents the ui user identity
 * <pre>
 * This is used for the serialization/de-serialization
 */
public class User extends Session{
    @c_2("Guid")
    @a
    public String guid;
    /**
     * Boxed Boolean, null when unset. Unboxing it in a condition throws NullPointerException.
     */
    @c_2("HasMobile")
    @a
    public Boolean hasMobile;
    @c_2("Identity")
    @a
    public String identity;
    /**
     * Primitive int, so it is 0 when never set, unlike the boxed fields.
     */
    @c_2("LoginType")
    @a
    public int loginType;
    /**
     * The key is "PrivateKey" here but "Privatekey" in SocialUser, and the accessors differ too:
     * getPrivateKey versus getPrivatekey.
     */
    @c_2("PrivateKey")
    @a
    public String privateKey;

    @c_2("ProfileGuid")
    @a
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
