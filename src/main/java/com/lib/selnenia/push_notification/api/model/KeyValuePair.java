/*
 * Carries one string key and one string value, so the pair can be passed between Android
 * components. Both are written to a Parcel as Key then Value and read back in that same order.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValuePair implements Parcelable {
    public String Key;
    public String Value;

    public KeyValuePair() {
    }

    public KeyValuePair(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Must read Key before Value to match writeToParcel; swapping the order on either side
     * exchanges the two strings on arrival.
     */
    private void readFromParcel(Parcel parcel) {
        this.Key = parcel.readString();
        this.Value = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return this.Key;
    }

    public String getValue() {
        return this.Value;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.Key);
        parcel.writeString(this.Value);
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<KeyValuePair> CREATOR = new Creator<KeyValuePair>() {

        public KeyValuePair createFromParcel(Parcel parcel) {
            return new KeyValuePair(parcel);
        }

        public KeyValuePair[] newArray(int i) {
            return new KeyValuePair[i];
        }
    };
}
