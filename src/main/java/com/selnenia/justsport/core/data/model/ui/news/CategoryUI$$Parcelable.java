/*
 * Copies a CategoryUI tree into a Parcel and back. write emits an identity number, the thumbnail,
 * the children depth-first inline, and then the remaining strings. read walks the same layout and
 * recurses for each child, so the order of calls on both sides must stay identical. The shared
 * IdentityCollection writes a node reached twice as only its number, and read rebuilds that
 * reference to the same object.
 */
package com.selnenia.justsport.core.data.model.ui.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class CategoryUI$$Parcelable
        implements Parcelable, ParcelWrapper<CategoryUI> {
    public CategoryUI categoryUI$$0;
    public static final Parcelable.Creator<CategoryUI$$Parcelable> CREATOR = new Parcelable.Creator<CategoryUI$$Parcelable>() {
        public CategoryUI$$Parcelable createFromParcel(Parcel parcel$$11) {
            return new CategoryUI$$Parcelable(CategoryUI$$Parcelable.read(parcel$$11, new IdentityCollection()));
        }

        public CategoryUI$$Parcelable[] newArray(int size) {
            return new CategoryUI$$Parcelable[size];
        }
    };

    public CategoryUI$$Parcelable(CategoryUI categoryUI$$2) {
        this.categoryUI$$0 = categoryUI$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.categoryUI$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(CategoryUI categoryUI$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$4 = identityMap$$1.getKey(categoryUI$$1);
        // A node already written in this pass is sent as just its number, so a shared child is not
        // duplicated.
        if (identity$$4 != -1) {
            parcel$$1.writeInt(identity$$4);
        } else {
            identity$$4 = identityMap$$1.put(categoryUI$$1);
            parcel$$1.writeInt(identity$$4);
            parcel$$1.writeString(categoryUI$$1.getThumbnail());
            // -1 marks a null list, which reads back as null; an empty list writes 0 and reads
            // back as an empty list.
            if (categoryUI$$1.getChildren() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(categoryUI$$1.getChildren().size());

                // Each child is written in full before the parent's name. For a parent with one
                // leaf child the stream runs: parent number, parent thumbnail, 1, child number,
                // child thumbnail, -1, child strings, then parent strings.
                for (CategoryUI categoryUI$$0 : categoryUI$$1.getChildren()) {
                    write(categoryUI$$0, parcel$$1, flags, identityMap$$1);
                }
            }

            parcel$$1.writeString(categoryUI$$1.getName());
            parcel$$1.writeString(categoryUI$$1.getGuid());
            parcel$$1.writeString(categoryUI$$1.getParentCategory());
            parcel$$1.writeString(categoryUI$$1.getTag());
            parcel$$1.writeString(categoryUI$$1.getUrl());
        }
    }

    public static CategoryUI read(Parcel parcel$$2, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$2.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            // A reserved number means that node is still being built further up the recursion, so
            // the read stops rather than return a half-filled object.
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CategoryUI) identityMap$$0.get(identity$$0);
        }
        // The new node takes a reserved key before any nested read and is stored under its parcel
        // number only at the end, once all fields are set.
        int identity$$1 = identityMap$$0.reserve();
        CategoryUI categoryUI$$0 = new CategoryUI();
        identityMap$$0.put(identity$$1, categoryUI$$0);
        categoryUI$$0.setThumbnail(parcel$$2.readString());
        int collectionSize$$0 = parcel$$2.readInt();
        ArrayList<CategoryUI> arrayList$$0;
        if (collectionSize$$0 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>(collectionSize$$0);

            for (int i$$0 = 0; i$$0 < collectionSize$$0; ++i$$0) {
                arrayList$$0.add(read(parcel$$2, identityMap$$0));
            }
        }

        categoryUI$$0.setChildren(arrayList$$0);
        categoryUI$$0.setName(parcel$$2.readString());
        categoryUI$$0.setGuid(parcel$$2.readString());
        categoryUI$$0.setParentCategory(parcel$$2.readString());
        categoryUI$$0.setTag(parcel$$2.readString());
        categoryUI$$0.setUrl(parcel$$2.readString());
        identityMap$$0.put(identity$$0, categoryUI$$0);
        return categoryUI$$0;
    }

    public CategoryUI getParcel() {
        return this.categoryUI$$0;
    }
}
