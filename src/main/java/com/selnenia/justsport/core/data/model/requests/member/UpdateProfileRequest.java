package com.selnenia.justsport.core.data.model.requests.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * Wraps a single UpdateProfile; profile stays null until setProfile is called.
 */
public class UpdateProfileRequest {
    @a
    @c_2("Profile")
    public UpdateProfile profile;

    public UpdateProfile getProfile() {
        return profile;
    }

    public void setProfile(UpdateProfile profile) {
        this.profile = profile;
    }
}
