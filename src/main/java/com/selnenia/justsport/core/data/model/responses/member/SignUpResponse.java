/*
 * Gson-mapped sign-up response holding three strings from the JSON keys Guid, Identity and
 * ProfileGuid, exposed through plain getters and setters; unlike SignInResponse it carries no
 * tokens and has no conversion to a UI model.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse {

    @SerializedName("Guid")
    @Expose
    public String guid;
    @SerializedName("Identity")
    @Expose
    public String identity;
    @SerializedName("ProfileGuid")
    @Expose
    public String profileGuid;
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getProfileGuid() {
        return profileGuid;
    }

    public void setProfileGuid(String profileGuid) {
        this.profileGuid = profileGuid;
    }


}
