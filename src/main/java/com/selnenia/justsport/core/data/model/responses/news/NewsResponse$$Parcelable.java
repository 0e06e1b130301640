/*
 * Converts a NewsResponse to and from an Android Parcel. write and read walk the same field
 * sequence. Nullable Boolean fields use a presence marker. The details list is a count followed by
 * entries written through NewsDetails$$Parcelable, and Author and Category are handled by their
 * own parcel helpers. One IdentityCollection is shared across the whole tree, so an object that
 * appears twice is written once and restored as a single instance.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class NewsResponse$$Parcelable implements Parcelable, ParcelWrapper<NewsResponse>
{
	public static final Parcelable.Creator<NewsResponse$$Parcelable> CREATOR = new Parcelable.Creator<NewsResponse$$Parcelable>()
	{
		@Override
		public NewsResponse$$Parcelable createFromParcel(Parcel parcel)
		{
			return new NewsResponse$$Parcelable(NewsResponse$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public NewsResponse$$Parcelable[] newArray(int size)
		{
			return new NewsResponse$$Parcelable[size];
		}
	};

	public NewsResponse newsResponse$$0;

	/**
	 * Fields are written in a fixed order: date, featured, parent category, author, liked, active,
	 * section, premium user, type, category name, guid, details, premium, category.
	 */
	public static void write(NewsResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		int identity = identityMap.getKey(response);
		if (identity != -1)
		{
			// Already written once: only store a reference to it
			parcel.writeInt(identity);
		}
		else
		{
			parcel.writeInt(identityMap.put(response));
			// The date is a primitive long, so it needs no null marker.
			parcel.writeLong(response.getDate());
			// Nullable booleans: -1 marks null, otherwise 1 followed by the value
			if (response.getFeatured() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				// When the value is present, a 1 comes before the value itself, so each present
				// Boolean takes two ints and each null takes one.
				parcel.writeInt(1);
				parcel.writeInt(response.getFeatured() ? 1 : 0);
			}
			parcel.writeString(response.getParentCategoryName());
			Author$$Parcelable.write(response.getAuthor(), parcel, flags, identityMap);
			if (response.getIsLiked() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(1);
				parcel.writeInt(response.getIsLiked() ? 1 : 0);
			}
			if (response.getActive() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(1);
				parcel.writeInt(response.getActive() ? 1 : 0);
			}
			parcel.writeString(response.getSection());
			if (response.getIsPremiumUser() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(1);
				parcel.writeInt(response.getIsPremiumUser() ? 1 : 0);
			}
			// getType unboxes adapterType, so adapterType must be set before this object is
			// parceled.
			parcel.writeInt(response.getType());
			parcel.writeString(response.getCategoryName());
			parcel.writeString(response.getGuid());
			// A count of -1 means null details. Otherwise the count is followed by that many
			// NewsDetails, each of which may itself be a back-reference.
			if (response.getDetails() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(response.getDetails().size());
				for (NewsDetails details : response.getDetails())
				{
					NewsDetails$$Parcelable.write(details, parcel, flags, identityMap);
				}
			}
			if (response.getIsPremium() == null)
			{
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(1);
				parcel.writeInt(response.getIsPremium() ? 1 : 0);
			}
			Category$$Parcelable.write(response.getCategory(), parcel, flags, identityMap);
		}
	}

	public NewsResponse$$Parcelable(NewsResponse response)
	{
		newsResponse$$0 = response;
	}

	/**
	 * This must consume exactly what write produced, in the same order, or every later field will
	 * be read from the wrong position.
	 */
	public static NewsResponse read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity))
		{
			// Reserved but not yet built: a construction cycle
			if (identityMap.isReserved(identity))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (NewsResponse) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		NewsResponse response = new NewsResponse();
		identityMap.put(reservation, response);
		response.setDate(parcel.readLong());
		// The first int is the presence marker, and the second readInt only runs when that marker
		// is not negative. For example, -1 gives null, while 1 then 0 gives false.
		response.setFeatured(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
		response.setParentCategoryName(parcel.readString());
		response.setAuthor(Author$$Parcelable.read(parcel, identityMap));
		response.setIsLiked(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
		response.setActive(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
		response.setSection(parcel.readString());
		response.setIsPremiumUser(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
		// setType stores the value into adapterType, so the adapter type survives a round trip
		// through the parcel.
		response.setType(parcel.readInt());
		response.setCategoryName(parcel.readString());
		response.setGuid(parcel.readString());
		int detailsSize = parcel.readInt();
		ArrayList<NewsDetails> details;
		if (detailsSize < 0)
		{
			details = null;
		}
		else
		{
			details = new ArrayList<>(detailsSize);
			for (int index = 0; index < detailsSize; index++)
			{
				// Each entry shares the identityMap, so a NewsDetails that appears twice comes
				// back as one instance.
				details.add(NewsDetails$$Parcelable.read(parcel, identityMap));
			}
		}
		response.setDetails(details);
		response.setIsPremium(parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1));
		response.setCategory(Category$$Parcelable.read(parcel, identityMap));
		// The object is registered under the identity number that was written, so later references
		// in the same parcel resolve to it.
		identityMap.put(identity, response);
		return response;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public NewsResponse getParcel()
	{
		return newsResponse$$0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// A new identity map is used per top-level write, which matches the fresh map in
		// CREATOR.createFromParcel.
		write(newsResponse$$0, parcel, flags, new IdentityCollection());
	}
}
