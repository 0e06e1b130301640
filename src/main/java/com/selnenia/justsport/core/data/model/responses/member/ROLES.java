/*
 * Gson-mapped role section of a profile response, reached through Choices: it holds a free-text
 * string, a list of plain strings under SelectedValues and a list of Value objects, each with a
 * tag and details.
 */
package com.selnenia.justsport.core.data.model.responses.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ROLES {

    @SerializedName("OtherText")
    @Expose
    public String otherText;
    @SerializedName("SelectedValues")
    @Expose
    public ArrayList<String> selectedValues = null;
    @SerializedName("Values")
    @Expose
    public ArrayList<Value> values = null;

    public String getOtherText() {
        return otherText;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    public void setSelectedValues(ArrayList<String> selectedValues) {
        this.selectedValues = selectedValues;
    }

    public ArrayList<Value> getValues() {
        return values;
    }

    public void setValues(ArrayList<Value> values) {
        this.values = values;
    }

}
