/*
 * Gson model of five account fields, which SocialUser$$Parcelable copies to and from a Parcel in a
 * fixed order.
 */
package com.selnenia.justsport.core.data.model.ui.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialUser {

    @SerializedName("Email")
    @Expose
    public String email;
    @SerializedName("Identity")
    @Expose
    public String identity;
    /**
     * A primitive int, so a LoginType missing from the JSON leaves 0.
     */
    @SerializedName("LoginType")
    @Expose
    public int loginType;
    @SerializedName("Name")
    @Expose
    public String name;
    /**
     * The JSON key is Privatekey with a lowercase k, unlike User's PrivateKey; Gson matches keys
     * case-sensitively.
     */
    @SerializedName("Privatekey")
    @Expose
    public String privatekey;

    public String getEmail() {
        return email;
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

    public void setEmail(String email) {
        this.email = email;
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
