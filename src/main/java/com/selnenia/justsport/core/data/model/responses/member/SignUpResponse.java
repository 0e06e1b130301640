package com.selnenia.justsport.core.data.model.responses.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * Holds three identifiers. Each may be null, since nothing here assigns a default.
 */
public class SignUpResponse {

    @c_2("Guid")
    @a
    public String guid;
    @c_2("Identity")
    @a
    public String identity;
    @c_2("ProfileGuid")
    @a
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
