/*
 * Copies a SocialUser into an Android Parcel and back. write emits an identity number and then
 * five fields in a fixed order, and read must consume them in exactly that order. Any field added
 * to one side has to be added at the same position on the other. A shared IdentityCollection lets
 * an instance already seen in the same pass be written, and read back, as just its number.
 */
package com.selnenia.justsport.core.data.model.ui.member;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialUser$$Parcelable
        implements Parcelable, ParcelWrapper<SocialUser> {
    public SocialUser socialUser$$0;
    public static final Parcelable.Creator<SocialUser$$Parcelable> CREATOR = new Parcelable.Creator<SocialUser$$Parcelable>() {
        public SocialUser$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SocialUser$$Parcelable(SocialUser$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public SocialUser$$Parcelable[] newArray(int size) {
            return new SocialUser$$Parcelable[size];
        }
    };

    public SocialUser$$Parcelable(SocialUser socialUser$$2) {
        this.socialUser$$0 = socialUser$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.socialUser$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SocialUser socialUser$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an instance not yet seen in this pass; otherwise only its number
        // is written and the fields are skipped.
        int identity$$4 = identityMap$$1.getKey(socialUser$$1);
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            identity$$4 = identityMap$$1.put(socialUser$$1);
            parcel$$1.writeInt(identity$$4);
            parcel$$1.writeString(socialUser$$1.getPrivatekey());
            parcel$$1.writeInt(socialUser$$1.getLoginType());
            parcel$$1.writeString(socialUser$$1.getIdentity());
            parcel$$1.writeString(socialUser$$1.getName());
            parcel$$1.writeString(socialUser$$1.getEmail());
        }
    }

    public static SocialUser read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
        // Mirrors write: a number already in the map is a back-reference, so the earlier object is
        // returned without reading any fields.
        int identity$$0 = parcel$$2.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SocialUser) identityMap$$0.get(identity$$0);
        }
        // The new object is registered under a reserved key before its fields are read, then
        // stored under its parcel number at the end so later back-references to that number
        // resolve to it.
        int identity$$1 = identityMap$$0.reserve();
        SocialUser socialUser$$0 = new SocialUser();
        identityMap$$0.put(identity$$1, socialUser$$0);
        socialUser$$0.setPrivatekey(parcel$$2.readString());
        socialUser$$0.setLoginType(parcel$$2.readInt());
        socialUser$$0.setIdentity(parcel$$2.readString());
        socialUser$$0.setName(parcel$$2.readString());
        socialUser$$0.setEmail(parcel$$2.readString());
        identityMap$$0.put(identity$$0, socialUser$$0);
        return socialUser$$0;
    }

    public SocialUser getParcel() {
        return this.socialUser$$0;
    }
}
