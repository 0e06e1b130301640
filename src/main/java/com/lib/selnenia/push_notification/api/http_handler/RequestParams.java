/*
 * Holds request fields as a String-to-String map, which AsyncHttpClient sends as form data or
 * headers. The object crosses Parcel boundaries by writing the whole map as one Serializable
 * value.
 */
package com.lib.selnenia.push_notification.api.http_handler;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class RequestParams implements Parcelable, Serializable {
    /**
     * The map is public and getData returns it as is, so every caller shares and can change the
     * same map.
     */
    public HashMap<String, String> hm = new HashMap<String, String>();

    public RequestParams() {
    }

    public RequestParams(Parcel in) {
        // Reads back the single Serializable that writeToParcel wrote; the cast to HashMap is
        // unchecked.
        hm = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * A repeated title replaces the earlier value.
     */
    public void add(String title, String value) {
        hm.put(title, value);
    }

    public HashMap<String, String> getData() {
        return hm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(hm);
    }

    public static final Parcelable.Creator<RequestParams> CREATOR = new Parcelable.Creator<RequestParams>() {
        @Override
        public RequestParams createFromParcel(Parcel source) {
            return new RequestParams(source);  //using parcelable constructor
        }

        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };
}
