/*
 * Converts a NewsDetails to and from an Android Parcel so it can travel in bundles and intents.
 * The static write and read methods handle every field in one fixed order, and each nested Media
 * goes through Media$$Parcelable with the same IdentityCollection. An object met again within one
 * parcel is stored as its identity number alone. The wrapper instance holds one NewsDetails, and
 * CREATOR rebuilds it on the receiving side.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class NewsDetails$$Parcelable implements Parcelable, ParcelWrapper<NewsDetails>
{
	/**
	 * Each top-level unparcel starts a fresh IdentityCollection, so identity numbers are only
	 * meaningful within a single parcel.
	 */
	public static final Parcelable.Creator<NewsDetails$$Parcelable> CREATOR = new Parcelable.Creator<NewsDetails$$Parcelable>()
	{
		@Override
		public NewsDetails$$Parcelable createFromParcel(Parcel parcel)
		{
			return new NewsDetails$$Parcelable(NewsDetails$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public NewsDetails$$Parcelable[] newArray(int size)
		{
			return new NewsDetails$$Parcelable[size];
		}
	};

	public NewsDetails newsDetails$$0;

	/**
	 * The parcel layout is an identity int, then the fields. Reordering anything here means
	 * changing read in exactly the same way.
	 */
	public static void write(NewsDetails details, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		int identity = identityMap.getKey(details);
		if (identity != -1)
		{
			// Already written once: only store a reference to it
			parcel.writeInt(identity);
		}
		else
		{
			// The new key is written before the fields so that read can register the object under
			// the same number before it reads nested objects.
			parcel.writeInt(identityMap.put(details));
			parcel.writeString(details.getSubtitle());
			parcel.writeString(details.getDescription());
			parcel.writeString(details.getShortDescription());
			// The shared identityMap lets a Media that also appears in the gallery be written in
			// full only once.
			Media$$Parcelable.write(details.getMedia(), parcel, flags, identityMap);
			parcel.writeString(details.getTitle());
			parcel.writeString(details.getHtmlDescription());
			parcel.writeString(details.getLanguageCode());
			// A count of -1 marks a null gallery, which read restores as null. A count of 0 marks
			// an empty gallery, which read restores as an empty list.
			if (details.getGallery() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(details.getGallery().size());
				for (Media media : details.getGallery())
				{
					Media$$Parcelable.write(media, parcel, flags, identityMap);
				}
			}
			parcel.writeString(details.getSharingString());
		}
	}

	public NewsDetails$$Parcelable(NewsDetails details)
	{
		newsDetails$$0 = details;
	}

	public static NewsDetails read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity))
		{
			// Reserved but not yet built: a construction cycle
			if (identityMap.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (NewsDetails) identityMap.get(identity);
		}
		// The fresh instance is registered before any field is read, so nested objects that point
		// back to it can find it.
		int reservation = identityMap.reserve();
		NewsDetails details = new NewsDetails();
		identityMap.put(reservation, details);
		details.setSubtitle(parcel.readString());
		details.setDescription(parcel.readString());
		details.setShortDescription(parcel.readString());
		details.setMedia(Media$$Parcelable.read(parcel, identityMap));
		details.setTitle(parcel.readString());
		details.setHtmlDescription(parcel.readString());
		details.setLanguageCode(parcel.readString());
		// For example, -1 leaves the gallery null, 0 gives an empty list, and 2 reads two Media
		// entries in order.
		int gallerySize = parcel.readInt();
		ArrayList<Media> gallery;
		if (gallerySize < 0)
		{
			gallery = null;
		}
		else
		{
			gallery = new ArrayList<>(gallerySize);
			for (int index = 0; index < gallerySize; index++)
			{
				gallery.add(Media$$Parcelable.read(parcel, identityMap));
			}
		}
		details.setGallery(gallery);
		details.setSharingString(parcel.readString());
		identityMap.put(identity, details);
		return details;
	}

	@Override
	public int describeContents()
	{
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public NewsDetails getParcel()
	{
		return newsDetails$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// The identity tracking is fresh for each write, so sharing is only detected inside this
		// one call.
		write(newsDetails$$0, parcel, flags, new IdentityCollection());
	}
}
