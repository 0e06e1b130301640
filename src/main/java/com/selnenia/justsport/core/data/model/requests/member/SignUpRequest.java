/*
 * Wraps a ProfileRequest under the "Profile" key, so the sign-up JSON nests every registration
 * field one level down.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest {
    @Expose
    @SerializedName("Profile")
    public ProfileRequest profile;

    public ProfileRequest getProfile() {
        return profile;
    }

    public void setProfile(ProfileRequest profile) {
        this.profile = profile;
    }
}
