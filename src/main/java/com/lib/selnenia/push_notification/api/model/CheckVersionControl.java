/*
 * Holds a status id and a return message and moves them through a Parcel in a fixed order.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckVersionControl implements Parcelable {
    /**
     * Gson fills this from the key ReturnMessage. StatusId below has no annotation, so its JSON
     * key must be exactly StatusId.
     */
    @SerializedName("ReturnMessage")
    public String returnMessage;
    public int StatusId;

    public CheckVersionControl() {
    }

    public CheckVersionControl(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Reads in the order writeToParcel writes, StatusId as an int and then returnMessage, so both
     * methods must change together.
     */
    private void readFromParcel(Parcel parcel) {
        this.StatusId = parcel.readInt();
        this.returnMessage = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getReturnMessage() {
        return this.returnMessage;
    }

    public int getStatusId() {
        return this.StatusId;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setStatusId(int id) {
        this.StatusId = id;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.StatusId);
        parcel.writeString(this.returnMessage);
    }

    public static final Creator<CheckVersionControl> CREATOR = new Creator<CheckVersionControl>() {

        public CheckVersionControl createFromParcel(Parcel parcel) {
            return new CheckVersionControl(parcel);
        }

        public CheckVersionControl[] newArray(int i) {
            return new CheckVersionControl[i];
        }
    };
}
