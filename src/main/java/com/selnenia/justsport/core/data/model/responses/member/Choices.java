package com.selnenia.justsport.core.data.model.responses.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * Wraps one ROLES object. getROLES returns null when no value was assigned.
 */
public class Choices {

    @c_2("ROLES")
    @a
    public ROLES roles;

    public ROLES getROLES() {
        return roles;
    }

    public void setROLES(ROLES roles) {
        this.roles = roles;
    }

}
