/*
 * Describes one push message: its ids, status, broadcast flag, version, registration GUID and a
 * time stamp held as text. It can be built from separate values, including a long time stamp, or
 * rebuilt from a Parcel. It is written back to a Parcel in one fixed field order. Every field is
 * public, so callers can also read and set the fields directly.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {
    /**
     * IsBroadcast is kept as an int, not a boolean, and isBroadcast returns the raw number.
     */
    public int IsBroadcast;
    public int PushStatusID;
    public String PushID;
    /**
     * TimeStamp has no getter or setter; it is reached only through the field, the constructor and
     * the Parcel.
     */
    public String TimeStamp;
    public String PushVersion;
    public String RefId;
    public String RegistrationGUID;

    public PushMessage() {
    }

    public PushMessage(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * The time stamp is kept as decimal text, so 1234 becomes "1234".
     */
    public PushMessage(String pushId, int pushStatusId, int isBroadcast, long timeStamp, String refId, String pushVersion, String registrationGuid) {
        this.PushID = pushId;
        this.PushStatusID = pushStatusId;
        this.IsBroadcast = isBroadcast;
        this.TimeStamp = String.valueOf(timeStamp);
        this.RefId = refId;
        this.PushVersion = pushVersion;
        this.RegistrationGUID = registrationGuid;
    }

    /**
     * Order must mirror writeToParcel: PushID, PushStatusID, IsBroadcast, RefId, PushVersion,
     * RegistrationGUID, TimeStamp. Any change must be made in both places.
     */
    private void readFromParcel(Parcel parcel) {
        this.PushID = parcel.readString();
        this.PushStatusID = parcel.readInt();
        this.IsBroadcast = parcel.readInt();
        this.RefId = parcel.readString();
        this.PushVersion = parcel.readString();
        this.RegistrationGUID = parcel.readString();
        this.TimeStamp = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * getId and setId work on PushID, and getStatus and setStatus work on PushStatusID, so the
     * method names differ from the field names.
     */
    public String getId() {
        return this.PushID;
    }

    public String getPushVersion() {
        return this.PushVersion;
    }

    public String getRefId() {
        return this.RefId;
    }

    public String getRegistrationGuid() {
        return this.RegistrationGUID;
    }

    public int getStatus() {
        return this.PushStatusID;
    }

    public int isBroadcast() {
        return this.IsBroadcast;
    }

    public void setBroadcast(int i) {
        this.IsBroadcast = i;
    }

    public void setId(String id) {
        this.PushID = id;
    }

    public void setPushVersion(String pushVersion) {
        this.PushVersion = pushVersion;
    }

    public void setRefId(String refId) {
        this.RefId = refId;
    }

    public void setRegistrationGuid(String registrationGuid) {
        this.RegistrationGUID = registrationGuid;
    }

    public void setStatus(int i) {
        this.PushStatusID = i;
    }

    /**
     * The write order is a string, two ints, then four strings. Putting an int where
     * readFromParcel expects a string shifts every later field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.PushID);
        parcel.writeInt(this.PushStatusID);
        parcel.writeInt(this.IsBroadcast);
        parcel.writeString(this.RefId);
        parcel.writeString(this.PushVersion);
        parcel.writeString(this.RegistrationGUID);
        parcel.writeString(this.TimeStamp);
    }

    /**
     * createFromParcel goes through the Parcel constructor, so any new field also needs handling
     * in readFromParcel.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {

        public PushMessage createFromParcel(Parcel parcel) {
            return new PushMessage(parcel);
        }

        public PushMessage[] newArray(int i) {
            return new PushMessage[i];
        }
    };
}
