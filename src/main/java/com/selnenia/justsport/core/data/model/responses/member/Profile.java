/*
 * Gson-mapped entry of a member's profile: each instance pairs a Tag with its Value, plus ordering
 * and privacy metadata such as Order, IsRequired, IsPrivate and EnablePrivacy. ProfileResponse
 * keeps a list of these and reads only Tag and Value from them when building the UI profile.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("Value")
    @Expose
    public String value;
    /**
     * Boxed Integer, so a missing Type or Order key leaves null rather than 0, and unboxing it
     * without a null check would throw.
     */
    @SerializedName("Type")
    @Expose
    public Integer type;
    @SerializedName("Tag")
    @Expose
    public String tag;
    @SerializedName("Order")
    @Expose
    public Integer order;
    @SerializedName("IsRequired")
    @Expose
    public Boolean isRequired;
    @SerializedName("IsPrivate")
    @Expose
    public Boolean isPrivate;
    @SerializedName("EnablePrivacy")
    @Expose
    public Boolean enablePrivacy;
    /**
     * The underscore is needed because default is a reserved word in Java; SerializedName still
     * maps the field to the JSON key Default.
     */
    @SerializedName("Default")
    @Expose
    public String _default;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String _default) {
        this._default = _default;
    }

    public Boolean getEnablePrivacy() {
        return enablePrivacy;
    }

    public void setEnablePrivacy(Boolean enablePrivacy) {
        this.enablePrivacy = enablePrivacy;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public Boolean getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Boolean isRequired) {
        this.isRequired = isRequired;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }



}
