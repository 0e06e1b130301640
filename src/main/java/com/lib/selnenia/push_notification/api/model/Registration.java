/*
 * Holds a registration GUID, a list of RegistrationSetting objects and a nullable ResetToken.
 * These pass through a Parcel as a string, a list and a boxed value, in that order.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Registration implements Parcelable {
    /**
     * ResetToken is a boxed Integer so it can be absent; writeValue and readValue keep a null
     * through the Parcel.
     */
    public Integer ResetToken;
    public String RegistrationGuid;
    public ArrayList<RegistrationSetting> RegistrationSettingsList;

    public Registration() {
    }

    public Registration(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Order must mirror writeToParcel: guid, settings list, then ResetToken, which may be null. The
     * list is read with RegistrationSetting's class loader so its Parcelable elements can be
     * recreated.
     */
    private void readFromParcel(Parcel parcel) {
        this.RegistrationGuid = parcel.readString();
        this.RegistrationSettingsList = parcel.readArrayList(RegistrationSetting.class.getClassLoader());
        this.ResetToken = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public String getRegistrationGuid() {
        return this.RegistrationGuid;
    }

    public ArrayList<RegistrationSetting> getRegistrationSettingsList() {
        return this.RegistrationSettingsList;
    }

    /**
     * Builds text by string concatenation, so a ResetToken of 1 gives "1" and a null gives "null",
     * not an empty string or null.
     */
    public String isForceRefreshToken() {
        return "" + this.ResetToken;
    }

    public void setRegistrationGuid(String registrationGuid) {
        this.RegistrationGuid = registrationGuid;
    }

    public void setRegistrationSettingsList(ArrayList<RegistrationSetting> arrayList) {
        this.RegistrationSettingsList = arrayList;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.RegistrationGuid);
        // writeList writes each element with its type, so every RegistrationSetting goes through
        // its own writeToParcel. A null list is written as a marker and read back as null.
        parcel.writeList(this.RegistrationSettingsList);
        parcel.writeValue(this.ResetToken);

    }

    public static final Creator<Registration> CREATOR = new Creator<Registration>() {

        public Registration createFromParcel(Parcel parcel) {
            return new Registration(parcel);
        }

        public Registration[] newArray(int i) {
            return new Registration[i];
        }
    };
}
