/*
 * Holds the sign-up payload: identity, private key, MCC, type, role, country ISO code and a list
 * of Profile entries. It is nested under the "Profile" key by SignUpRequest.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileRequest {
    @SerializedName("Identity")
    @Expose
    public String Identity;
    @SerializedName("Privatekey")
    @Expose
    public String Privatekey;
    /**
     * MCC and Type are primitive ints, so an unset value is sent as 0 rather than left out. Gson
     * leaves out null String fields by default.
     */
    @SerializedName("MCC")
    @Expose
    public int MCC;
    @SerializedName("Type")
    @Expose
    public int Type;
    @SerializedName("Role")
    @Expose
    public String Role;
    @SerializedName("CountryISO")
    @Expose
    public String countryIso;

    /**
     * getProfile returns this same list, not a copy, so adding entries to it changes what is
     * serialized.
     */
    @Expose
    @SerializedName("Profile")
    public ArrayList<Profile> profile;

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    public String getPrivatekey() {
        return Privatekey;
    }

    public void setPrivatekey(String privatekey) {
        Privatekey = privatekey;
    }

    public int getMCC() {
        return MCC;
    }

    public void setMCC(int MCC) {
        this.MCC = MCC;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public ArrayList<Profile> getProfile() {
        return profile;
    }

    public void setProfile(ArrayList<Profile> profile) {
        this.profile = profile;
    }
}
