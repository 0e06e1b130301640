/*
 * Plain holder for the profile values shown on screen: name, email, mobile number and country ISO
 * code. Each getter returns its field and each setter assigns it without any check, so a field
 * stays null until set and accepts any string, empty included.
 */
package com.selnenia.justsport.core.data.model.ui.member;

/**
 * The member's profile as the screens show it, kept in the session under "Profile".
 */
public class Profile {
    public String name;
    public String email;
    public String mobile;
    public String countryIso;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }
}
