/*
 * Turns a CategoryResponse into a Parcel and back by writing its identity key and then its
 * category list. Each Category goes through Category$$Parcelable with the collection created in
 * writeToParcel or CREATOR, so the whole tree below shares one identity map. write and read must
 * keep the same order: key, count (-1 for null), items.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class CategoryResponse$$Parcelable implements Parcelable, ParcelWrapper<CategoryResponse> {

  public CategoryResponse categoryResponse$$0;

  public static final Creator<CategoryResponse$$Parcelable> CREATOR = new Creator<CategoryResponse$$Parcelable>() {

    @Override
    public CategoryResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new CategoryResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CategoryResponse$$Parcelable[] newArray(int size) {
      return new CategoryResponse$$Parcelable[size];
    }

  };

  public CategoryResponse$$Parcelable(CategoryResponse categoryResponse) {
    this.categoryResponse$$0 = categoryResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(categoryResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * On the first visit, put assigns the key and the categories follow. On a later visit of the
   * same instance in this pass, only the key is written.
   */
  public static void write(CategoryResponse categoryResponse, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(categoryResponse);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      identityKey = identity.put(categoryResponse);
      parcel.writeInt(identityKey);
      if (categoryResponse.getCategories() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(categoryResponse.getCategories().size());
        for (com.selnenia.justsport.core.data.model.responses.news.Category category : categoryResponse.getCategories()) {
          // Passes the shared identity collection down, so a Category that is also a child
          // elsewhere in the tree is written in full only once.
          Category$$Parcelable.write(category, parcel, flags, identity);
        }
      }
    }
  }

  /**
   * Rebuilds the response from the same key, count and items layout; -1 gives a null list and 0 an
   * empty one.
   */
  public static CategoryResponse read(Parcel parcel, IdentityCollection identity) {
    final int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (CategoryResponse) identity.get(identityKey);
    }

    // The reserve-then-put pair registers the new object before its categories are read. A nested
    // reference to its key then returns it, or throws while the key is still marked reserved.
    final int objectKey = identity.reserve();
    final CategoryResponse categoryResponse = new CategoryResponse();
    identity.put(objectKey, categoryResponse);
    int entry0_size = parcel.readInt();
    ArrayList<com.selnenia.justsport.core.data.model.responses.news.Category> entry0 = null;
    if (entry0_size >= 0) {
      entry0 = new ArrayList<com.selnenia.justsport.core.data.model.responses.news.Category>(entry0_size);
      for (int i0 = 0; i0 < entry0_size; i0++) {
        entry0.add(Category$$Parcelable.read(parcel, identity));
      }
    }

    categoryResponse.setCategories(entry0);
    // Re-registers the finished response under the key taken from the stream, which
    // back-references written by write use.
    identity.put(identityKey, categoryResponse);
    return categoryResponse;
  }

  @Override
  public CategoryResponse getParcel() {
    return this.categoryResponse$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
