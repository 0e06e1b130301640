/*
 * Turns a Category tree into a Parcel and back, using the same identity-key scheme as the other
 * wrappers here. write and read share this order: key, news count and items (through
 * NewsResponse$$Parcelable), children count and items (by recursion into this class), guid,
 * details as one Java-serialized object, and tag. Any change to one order must be made in the
 * other, or every later field is read from the wrong position. One IdentityCollection spans the
 * whole tree, so a Category or NewsResponse reached twice is written once and read back as the
 * same instance.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {

  public Category category$$0;

  public static final Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {

    @Override
    public Category$$Parcelable createFromParcel(Parcel parcel) {
      return new Category$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Category$$Parcelable[] newArray(int size) {
      return new Category$$Parcelable[size];
    }

  };

  public Category$$Parcelable(Category category) {
    this.category$$0 = category;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(category$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Category category, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(category);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      identityKey = identity.put(category);
      parcel.writeInt(identityKey);
      if (category.getNews() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(category.getNews().size());
        for (com.selnenia.justsport.core.data.model.responses.news.NewsResponse newsResponse : category.getNews()) {
          NewsResponse$$Parcelable.write(newsResponse, parcel, flags, identity);
        }
      }
      if (category.getChildren() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(category.getChildren().size());
        for (com.selnenia.justsport.core.data.model.responses.news.Category category1 : category.getChildren()) {
          // The recursive call shares the identity collection, so a child already written, for
          // example listed under two parents, becomes just its key.
          write(category1, parcel, flags, identity);
        }
      }
      parcel.writeString(category.getGuid());
      // The whole details list goes through Java serialization rather than the identity scheme, so
      // CategoryDetails and its Media must stay Serializable. Details shared between categories
      // come back as separate copies.
      parcel.writeSerializable(category.getDetails());
      parcel.writeString(category.getTag());
    }
  }

  /**
   * Needed for the unchecked cast of the readSerializable result to ArrayList<CategoryDetails>.
   */
  @SuppressWarnings("unchecked")
  public static Category read(Parcel parcel, IdentityCollection identity) {
    final int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (Category) identity.get(identityKey);
    }

    final int objectKey = identity.reserve();
    final Category category = new Category();
    identity.put(objectKey, category);
    // A count of -1 leaves news null, and 0 gives an empty list. Each list count is read
    // immediately before its items, as write produced them.
    int entry0_size = parcel.readInt();
    ArrayList<com.selnenia.justsport.core.data.model.responses.news.NewsResponse> entry0 = null;
    if (entry0_size >= 0) {
      entry0 = new ArrayList<com.selnenia.justsport.core.data.model.responses.news.NewsResponse>(entry0_size);
      for (int i0 = 0; i0 < entry0_size; i0++) {
        entry0.add(NewsResponse$$Parcelable.read(parcel, identity));
      }
    }

    category.setNews(entry0);
    int entry1_size = parcel.readInt();
    ArrayList<com.selnenia.justsport.core.data.model.responses.news.Category> entry1 = null;
    if (entry1_size >= 0) {
      entry1 = new ArrayList<com.selnenia.justsport.core.data.model.responses.news.Category>(entry1_size);
      for (int i1 = 0; i1 < entry1_size; i1++) {
        // Nested categories are read recursively with the same collection, so back-references in
        // the stream resolve to instances already built in this call.
        entry1.add(read(parcel, identity));
      }
    }

    category.setChildren(entry1);
    category.setGuid(parcel.readString());
    category.setDetails((ArrayList<CategoryDetails>) parcel.readSerializable());
    category.setTag(parcel.readString());
    identity.put(identityKey, category);
    return category;
  }

  @Override
  public Category getParcel() {
    return this.category$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
