/*
 * Gson-mapped member profile response: a moderation string, an identifier, role choices, a list of
 * tagged profile entries and a country code. convertToProfile flattens the tagged entries into the
 * UI Profile model, picking out first name, personal email and mobile number.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.selnenia.justsport.core.data.model.requests.member.ProfileTag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileResponse {

    @SerializedName("Moderation")
    @Expose
    public String moderation;
    @SerializedName("Guid")
    @Expose
    public String guid;
    @SerializedName("Choices")
    @Expose
    public Choices choices;
    @SerializedName("Profile")
    @Expose
    public ArrayList<Profile> profile = null;

    /**
     * This field has no Expose annotation, so a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation would skip it while still handling the other fields.
     */
    @SerializedName("CountryISO")
    public String countryIso;

    public String getModeration() {
        return moderation;
    }

    public void setModeration(String moderation) {
        this.moderation = moderation;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Choices getChoices() {
        return choices;
    }

    public void setChoices(Choices choices) {
        this.choices = choices;
    }

    public ArrayList<Profile> getProfile() {
        return profile;
    }

    public void setProfile(ArrayList<Profile> profile) {
        this.profile = profile;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    /**
     * The profile list and every entry's Tag must be non-null, or the loop throws
     * NullPointerException. Each tag is compared with the name of a ProfileTag constant; when a
     * tag repeats, the later entry overwrites the earlier value. A tag that never appears leaves
     * an empty string, so a list with only FIRSTNAME and EMAIL_PERSONAL entries yields an empty
     * mobile.
     */
    public com.selnenia.justsport.core.data.model.ui.member.Profile convertToProfile() {
        // This local variable shadows the profile field; getProfile() below still reads the list
        // field.
        com.selnenia.justsport.core.data.model.ui.member.Profile profile = new com.selnenia.justsport.core.data.model.ui.member.Profile();
        String name = "";
        String email = "";
        String number = "";

        for (Profile tagProfile : getProfile()
        ) {

            if (tagProfile.getTag().equals(ProfileTag.FIRSTNAME.name())) {
                name = tagProfile.getValue();
            }

            if (tagProfile.getTag().equals(ProfileTag.EMAIL_PERSONAL.name())) {
                email = tagProfile.getValue();
            }

            if (tagProfile.getTag().equals(ProfileTag.MOBILE.name())) {
                number = tagProfile.getValue();
            }


        }
        profile.setName(name);
        profile.setEmail(email);
        profile.setMobile(number);
        profile.setCountryIso(countryIso);
        return profile;

    }

}
