/*
 * Wraps an UpdateProfile under the "Profile" key, so its Guid and entries nest one level inside
 * the request JSON.
 */
package com.selnenia.justsport.core.data.model.requests.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {
    @Expose
    @SerializedName("Profile")
    public UpdateProfile profile;

    public UpdateProfile getProfile() {
        return profile;
    }

    public void setProfile(UpdateProfile profile) {
        this.profile = profile;
    }
}
