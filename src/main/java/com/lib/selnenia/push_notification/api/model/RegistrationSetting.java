/*
 * Holds one setting of a registration: three string identifiers or names and an int Value.
 * Registration carries a list of these. Each one is written to and read from a Parcel field by
 * field in a fixed order.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistrationSetting implements Parcelable {
    /**
     * The declaration order differs from the Parcel order, which carries RegistrationSettingID
     * first, then ApplicationSettingsID, Name and Value.
     */
    public String ApplicationSettingsID;
    public String Name;
    public String RegistrationSettingID;
    public int Value;

    public RegistrationSetting() {
    }

    public RegistrationSetting(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Must mirror writeToParcel exactly. Because the first three fields are all strings, swapping
     * two of them still reads without error but puts each value into the wrong field.
     */
    private void readFromParcel(Parcel parcel) {
        this.RegistrationSettingID = parcel.readString();
        this.ApplicationSettingsID = parcel.readString();
        this.Name = parcel.readString();
        this.Value = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public String getApplicationSettingsID() {
        return this.ApplicationSettingsID;
    }

    public String getName() {
        return this.Name;
    }

    public String getRegistrationSettingID() {
        return this.RegistrationSettingID;
    }

    public int getValue() {
        return this.Value;
    }

    public void setApplicationSettingsID(String applicationSettingsID) {
        this.ApplicationSettingsID = applicationSettingsID;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setRegistrationSettingID(String registrationSettingID) {
        this.RegistrationSettingID = registrationSettingID;
    }

    public void setValue(int i) {
        this.Value = i;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.RegistrationSettingID);
        parcel.writeString(this.ApplicationSettingsID);
        parcel.writeString(this.Name);
        parcel.writeInt(this.Value);
    }

    /**
     * Registration's list reading finds this creator through the class loader it passes in.
     */
    public static final Creator<RegistrationSetting> CREATOR = new Creator<RegistrationSetting>() {

        public RegistrationSetting createFromParcel(Parcel parcel) {
            return new RegistrationSetting(parcel);
        }

        public RegistrationSetting[] newArray(int i) {
            return new RegistrationSetting[i];
        }
    };
}
