package com.selnenia.justsport.core.data.model.ui.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

public class SocialUser {

    /**
     * Field and accessor names keep the spelling emial. Renaming them also changes what the parcel
     * class calls.
     */
    @c_2("Email")
    @a
    public String emial;
    @c_2("Identity")
    @a
    public String identity;
    /**
     * Primitive int, so it is 0 when never set.
     */
    @c_2("LoginType")
    @a
    public int loginType;
    @c_2("Name")
    @a
    public String name;
    /**
     * The key here is "Privatekey", unlike "PrivateKey" in User. The two spellings differ.
     */
    @c_2("Privatekey")
    @a
    public String privatekey;

    public String getEmial() {
        return emial;
    }

    public String getIdentity() {
        return identity;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getName() {
        return name;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setEmial(String emial) {
        this.emial = emial;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }
}
