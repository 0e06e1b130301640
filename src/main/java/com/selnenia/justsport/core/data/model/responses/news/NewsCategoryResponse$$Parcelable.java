/*
 * Turns a NewsCategoryResponse into a Parcel and back using identity keys. write and read share
 * this order: key, news count and items (through NewsResponse$$Parcelable with the shared
 * collection), the premium flag, and the total count. The two boxed values use a marker int: -1
 * for null, otherwise 1 followed by the value. A null read from JSON therefore stays null after
 * the round trip, instead of turning into false or 0. Changing one order without the other shifts
 * every later read.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class NewsCategoryResponse$$Parcelable implements Parcelable, ParcelWrapper<NewsCategoryResponse> {

  public NewsCategoryResponse newsCategoryResponse$$0;

  public static final Creator<NewsCategoryResponse$$Parcelable> CREATOR = new Creator<NewsCategoryResponse$$Parcelable>() {

    @Override
    public NewsCategoryResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsCategoryResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public NewsCategoryResponse$$Parcelable[] newArray(int size) {
      return new NewsCategoryResponse$$Parcelable[size];
    }

  };

  public NewsCategoryResponse$$Parcelable(NewsCategoryResponse newsCategoryResponse) {
    this.newsCategoryResponse$$0 = newsCategoryResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(newsCategoryResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(NewsCategoryResponse newsCategoryResponse, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(newsCategoryResponse);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      identityKey = identity.put(newsCategoryResponse);
      parcel.writeInt(identityKey);
      // -1 marks a null news list; a size of 0 reads back as an empty list.
      if (newsCategoryResponse.getNews() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(newsCategoryResponse.getNews().size());
        for (com.selnenia.justsport.core.data.model.responses.news.NewsResponse newsResponse : newsCategoryResponse.getNews()) {
          NewsResponse$$Parcelable.write(newsResponse, parcel, flags, identity);
        }
      }
      // Writes the flag as two ints: first the presence marker 1, then 1 for true or 0 for false.
      if (newsCategoryResponse.getIsPremiumUser() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(newsCategoryResponse.getIsPremiumUser() ? 1 : 0);
      }
      // Same presence-marker layout as the flag: -1 for null, or 1 followed by the count.
      if (newsCategoryResponse.getTotalCount() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(newsCategoryResponse.getTotalCount());
      }
    }
  }

  public static NewsCategoryResponse read(Parcel parcel, IdentityCollection identity) {
    final int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (NewsCategoryResponse) identity.get(identityKey);
    }

    // The response is registered under a reserved key before its news items are read, as in the
    // other wrappers.
    final int objectKey = identity.reserve();
    final NewsCategoryResponse newsCategoryResponse = new NewsCategoryResponse();
    identity.put(objectKey, newsCategoryResponse);
    int entry0_size = parcel.readInt();
    ArrayList<com.selnenia.justsport.core.data.model.responses.news.NewsResponse> entry0 = null;
    if (entry0_size >= 0) {
      entry0 = new ArrayList<com.selnenia.justsport.core.data.model.responses.news.NewsResponse>(entry0_size);
      for (int i0 = 0; i0 < entry0_size; i0++) {
        entry0.add(NewsResponse$$Parcelable.read(parcel, identity));
      }
    }

    newsCategoryResponse.setNews(entry0);
    // entry1_size is the presence marker, not a size. Any non-negative value means a flag int
    // follows.
    int entry1_size = parcel.readInt();
    java.lang.Boolean entry1 = null;
    if (entry1_size >= 0) {
      // Only 1 reads as true; any other written value gives false.
      entry1 = parcel.readInt() == 1;
    }

    newsCategoryResponse.setIsPremiumUser(entry1);
    int entry2_size = parcel.readInt();
    Integer entry2 = null;
    // A marker of 1 followed by 25 gives a totalCount of 25. A marker of -1 leaves it null and
    // reads no further int.
    if (entry2_size >= 0) {
      entry2 = parcel.readInt();
    }

    newsCategoryResponse.setTotalCount(entry2);
    // Re-registered under the key from the stream, which is the key that later references carry.
    identity.put(identityKey, newsCategoryResponse);
    return newsCategoryResponse;
  }

  @Override
  public NewsCategoryResponse getParcel() {
    return this.newsCategoryResponse$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
