package com.selnenia.justsport.core.data.model.requests.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * Wraps a single ProfileRequest; profile stays null until it is set.
 */
public class SignUpRequest {
    @a
    @c_2("Profile")
    public ProfileRequest profile;

    public ProfileRequest getProfile() {
        return profile;
    }

    public void setProfile(ProfileRequest profile) {
        this.profile = profile;
    }
}
