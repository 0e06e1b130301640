package com.selnenia.justsport.core.data.model.requests.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

/**
 * All three fields are public and start null. The setters add no checks, so any value passed is
 * kept unchanged.
 */
public class ChangePasswordRequest {
    @c_2("Guid")
    @a
    public String guid;
    @c_2("OldPassword")
    @a
    public String oldPassword;
    @c_2("NewPassword")
    @a
    public String newPassword;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

}
