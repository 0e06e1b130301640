package com.selnenia.justsport.core.data.model.requests.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

public class UpdateProfile {
    /**
     * countryIso carries only the c_2 annotation, unlike guid and profile.
     */
    @c_2("CountryISO")
    public String countryIso;
    @a
    @c_2("Guid")
    public String guid;
    @a
    @c_2("Profile")
    public ArrayList<Profile> profile;

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public ArrayList<Profile> getProfile() {
        return profile;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list appear here.
     */
    public void setProfile(ArrayList<Profile> profile) {
        this.profile = profile;
    }
}
