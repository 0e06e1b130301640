/*
 * Holds the sign-in payload: identity, private key, type code and country ISO code.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInRequest {
    @Expose
    @SerializedName("Identity")
    public String identity;
    /**
     * CountryISO carries @SerializedName but not @Expose, unlike the other fields.
     */
    @SerializedName("CountryISO")
    public String CountryISO;
    /**
     * With Gson set to serialize only exposed fields, the JSON holds Identity, Privatekey and Type
     * but no CountryISO.
     */
    @Expose
    @SerializedName("Privatekey")
    public String privatekey;
    /**
     * Type is a boxed Integer, so an unset type is null and, by default, Gson leaves it out of the
     * JSON instead of sending 0.
     */
    @Expose
    @SerializedName("Type")
    public Integer type;

    public String getCountryISO() {
        return CountryISO;
    }

    public void setCountryIso(String countryIso) {
        CountryISO = countryIso;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getPrivatekey() {
        return privatekey;
    }

    public void setPrivatekey(String privatekey) {
        this.privatekey = privatekey;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
