package com.selnenia.justsport.core.data.model.responses.member;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

/**
 * Both lists start as null and stay null unless set. Callers must check before iterating.
 */
public class ROLES {

    @c_2("OtherText")
    @a
    public String otherText;
    @c_2("SelectedValues")
    @a
    public ArrayList<String> selectedValues = null;
    @c_2("Values")
    @a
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
