/*
 * Gson-mapped wrapper that holds the ROLES object found under the JSON key ROLES inside a profile
 * response's Choices section.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Choices {

    @SerializedName("ROLES")
    @Expose
    public ROLES roles;

    public ROLES getROLES() {
        return roles;
    }

    public void setROLES(ROLES roles) {
        this.roles = roles;
    }

}
