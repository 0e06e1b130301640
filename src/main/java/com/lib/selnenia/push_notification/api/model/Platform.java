/*
 * Holds an integer Id and a Name for a platform entry, which a Parcel carries as the int followed
 * by the string.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Platform implements Parcelable {
    public int Id;
    public String Name;

    public Platform() {
    }

    public Platform(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Reads Id before Name, exactly as writeToParcel writes them; changing one method means
     * changing the other.
     */
    private void readFromParcel(Parcel parcel) {
        this.Id = parcel.readInt();
        this.Name = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public int getId() {
        return this.Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setId(int i) {
        this.Id = i;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.Id);
        parcel.writeString(this.Name);
    }

    /**
     * The platform calls this to rebuild a Platform or an array of them from a Parcel.
     */
    public static final Creator<Platform> CREATOR = new Creator<Platform>() {

        public Platform createFromParcel(Parcel parcel) {
            return new Platform(parcel);
        }

        public Platform[] newArray(int i) {
            return new Platform[i];
        }
    };
}
