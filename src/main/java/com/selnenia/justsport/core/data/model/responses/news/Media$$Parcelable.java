/*
 * Turns a Media into a Parcel and back using the same identity-key scheme as the other wrappers.
 * write puts duration, thumbnail, guid, the resolved type value, type and url in that order, and
 * read consumes them in the same order. Any change to one order has to be made in the other.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Media$$Parcelable implements Parcelable, ParcelWrapper<Media> {

  public Media media$$0;

  public static final Creator<Media$$Parcelable> CREATOR = new Creator<Media$$Parcelable>() {

    @Override
    public Media$$Parcelable createFromParcel(Parcel parcel) {
      return new Media$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Media$$Parcelable[] newArray(int size) {
      return new Media$$Parcelable[size];
    }

  };

  public Media$$Parcelable(Media media) {
    this.media$$0 = media;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(media$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * An instance already recorded in this pass gets only its key. Otherwise its fields follow the
   * newly assigned key.
   */
  public static void write(Media media, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(media);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      identityKey = identity.put(media);
      parcel.writeInt(identityKey);
      // Duration is a primitive long, so no null marker is needed. The strings are written as they
      // are, null included.
      parcel.writeLong(media.getDuration());
      parcel.writeString(media.getThumbnail());
      parcel.writeString(media.getGuid());
      // Writes the resolved getTypeValue result. A typeValue of 0 with type "3" is written and
      // read back as 3, and a non-numeric type as 0.
      parcel.writeInt(media.getTypeValue());
      parcel.writeString(media.getType());
      parcel.writeString(media.getUrl());
    }
  }

  public static Media read(Parcel parcel, IdentityCollection identity) {
    final int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (Media) identity.get(identityKey);
    }

    // The Media is registered under a reserved key before its fields are read, matching the other
    // wrappers. Media has no nested objects, so no loop can occur here.
    final int objectKey = identity.reserve();
    final Media media = new Media();
    identity.put(objectKey, media);
    media.setDuration(parcel.readLong());
    media.setThumbnail(parcel.readString());
    media.setGuid(parcel.readString());
    // After a round trip typeValue is always a non-null int, taken from what getTypeValue returned
    // at write time.
    media.setTypeValue(parcel.readInt());
    media.setType(parcel.readString());
    media.setUrl(parcel.readString());
    // Stored again under the key from the stream, so later references to the same key return this
    // instance.
    identity.put(identityKey, media);
    return media;
  }

  @Override
  public Media getParcel() {
    return this.media$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
