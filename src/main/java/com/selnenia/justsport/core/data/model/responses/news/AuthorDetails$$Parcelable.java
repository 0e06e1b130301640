/*
 * Turns an AuthorDetails into Parcel data and back, sharing an IdentityCollection with the
 * enclosing parcel. An instance already written is sent only as its int key and read back as the
 * same object.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads an AuthorDetails inside its Author's parcel, in the same layout as the other
 * records.
 */
public class AuthorDetails$$Parcelable {

  public static void write(AuthorDetails authorDetails, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(authorDetails);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      // A new instance writes its fresh key and then its name; read expects exactly this order, an
      // int first and then a string.
      parcel.writeInt(identity.put(authorDetails));
      parcel.writeString(authorDetails.getName());
    }
  }

  public static AuthorDetails read(Parcel parcel, IdentityCollection identity) {
    final int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      // A reserved key means that instance is still being read, so returning it would hand out an
      // unfinished object; the read stops with an exception instead.
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.");
      }
      return (AuthorDetails) identity.get(identityKey);
    }
    final int objectKey = identity.reserve();
    final AuthorDetails authorDetails = new AuthorDetails();
    identity.put(objectKey, authorDetails);
    authorDetails.setName(parcel.readString());
    identity.put(identityKey, authorDetails);
    return authorDetails;
  }
}
