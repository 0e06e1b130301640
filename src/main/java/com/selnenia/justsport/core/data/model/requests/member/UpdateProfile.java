/*
 * Holds the profile update payload: the member Guid, country ISO code and a list of tag and value
 * Profile entries.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateProfile {
    /**
     * countryIso carries @SerializedName but not @Expose, unlike guid and profile.
     */
    @SerializedName("CountryISO")
    public String countryIso;
    /**
     * With Gson set to serialize only exposed fields, the body carries just Guid and Profile.
     */
    @Expose
    @SerializedName("Guid")
    public String guid;
    @Expose
    @SerializedName("Profile")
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

    /**
     * The getter returns the live list, so changes to it show up in the next serialization.
     */
    public ArrayList<Profile> getProfile() {
        return profile;
    }

    public void setProfile(ArrayList<Profile> profile) {
        this.profile = profile;
    }
}
