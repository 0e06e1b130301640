/*
 * Turns an Author into an Android Parcel and back, and wraps one Author so it can go where a
 * Parcelable is expected. writeToParcel and CREATOR each start a fresh IdentityCollection and pass
 * it to the static write and read. Those two must keep the same order: identity key, guid, details
 * count, then each AuthorDetails through AuthorDetails$$Parcelable with the same collection. An
 * object met again in one pass is written as its key only, so shared references come back as one
 * instance.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Author$$Parcelable implements Parcelable, ParcelWrapper<Author> {

  public Author author$$0;

  public static final Creator<Author$$Parcelable> CREATOR = new Creator<Author$$Parcelable>() {

    @Override
    public Author$$Parcelable createFromParcel(Parcel parcel) {
      return new Author$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Author$$Parcelable[] newArray(int size) {
      return new Author$$Parcelable[size];
    }

  };

  public Author$$Parcelable(Author author) {
    this.author$$0 = author;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(author$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Author author, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an Author not yet recorded in this pass. Any other value means only that
    // key goes into the parcel.
    int identityKey = identity.getKey(author);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      identityKey = identity.put(author);
      parcel.writeInt(identityKey);
      parcel.writeString(author.getGuid());
      if (author.getDetails() == null) {
        // -1 marks a null list, so read can tell it from an empty list. An empty list writes 0 and
        // reads back as an empty ArrayList.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(author.getDetails().size());
        for (com.selnenia.justsport.core.data.model.responses.news.AuthorDetails authorDetails : author.getDetails()) {
          AuthorDetails$$Parcelable.write(authorDetails, parcel, flags, identity);
        }
      }
    }
  }

  public static Author read(Parcel parcel, IdentityCollection identity) {
    final int identityKey = parcel.readInt();
    // A known key returns the instance built earlier in this pass. A key that is still reserved
    // belongs to an object still being read, and it throws.
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (Author) identity.get(identityKey);
    }

    final int objectKey = identity.reserve();
    final Author author = new Author();
    // The new Author is registered under the reserved key before any field is read, so nested
    // reads that share this collection can reach it.
    identity.put(objectKey, author);
    author.setGuid(parcel.readString());
    int entry0_size = parcel.readInt();
    ArrayList<com.selnenia.justsport.core.data.model.responses.news.AuthorDetails> entry0 = null;
    if (entry0_size >= 0) {
      entry0 = new ArrayList<com.selnenia.justsport.core.data.model.responses.news.AuthorDetails>(entry0_size);
      for (int i0 = 0; i0 < entry0_size; i0++) {
        entry0.add(AuthorDetails$$Parcelable.read(parcel, identity));
      }
    }

    author.setDetails(entry0);
    // Also stores the Author under the key read from the parcel, which is the key that later
    // back-references in the stream carry.
    identity.put(identityKey, author);
    return author;
  }

  @Override
  public Author getParcel() {
    return this.author$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
