package com.selnenia.justsport.core.data.model.requests.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

public class SignInRequest {
    @a
    @c_2("Identity")
    public String identity;
    /**
     * CountryISO carries only the c_2 annotation, unlike the other fields.
     */
    @c_2("CountryISO")
    public String CountryISO;
    @a
    @c_2("Privatekey")
    public String privatekey;
    @a
    @c_2("Type")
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
