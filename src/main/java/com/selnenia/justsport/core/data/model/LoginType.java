/*
 * Lists the login kinds. Each one pairs a flag for whether a password field is shown, a numeric
 * type code and an optional string resource for its title.
 */
package com.selnenia.justsport.core.data.model;

import com.selnenia.justsport.R;

public enum LoginType {
    VERIFY_PHONE(false, 2212),
    ANONYMOUS(false, 0),
    NORMAL(true, 1),
    FACEBOOK(false, 2, R.string.facebook_login),
    GMAIL(false, 3, R.string.gmail_login);

    public Integer type;
    public Integer title;
    public boolean showPassword;

    /**
     * Passes null as the title, so getTitle returns null for VERIFY_PHONE, ANONYMOUS and NORMAL,
     * and callers must check for it. The int code is boxed, so getType never unboxes a null value.
     */
    LoginType(boolean showPassword, int type) {
        this(showPassword, type, null);
    }

    LoginType(boolean showPassword, int type, Integer title) {
        this.showPassword = showPassword;
        this.title = title;
        this.type = type;

    }

    public Integer getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isShowPassword() {
        return showPassword;
    }
}
