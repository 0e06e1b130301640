/*
 * Wraps a Zone so it can travel through an Android Parcel, writing and reading its eighteen fields
 * in one fixed order. writeToParcel and CREATOR each start a fresh IdentityCollection. The static
 * write and read methods carry that collection along, so a Zone met twice in the same parcel is
 * written once and later referred to only by its index. read must take values off the parcel in
 * exactly the order write put them on.
 */
package com.lib.selnenia.push_notification.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Zone$$Parcelable
    implements Parcelable, ParcelWrapper<Zone> {
  public Zone zone;

  public static final Parcelable.Creator<Zone$$Parcelable> CREATOR = new Parcelable.Creator<Zone$$Parcelable>() {
    @Override
    public Zone$$Parcelable createFromParcel(Parcel parcel) {
      return new Zone$$Parcelable(Zone$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Zone$$Parcelable[] newArray(int size) {
      return new Zone$$Parcelable[size];
    }
  };

  public Zone$$Parcelable(Zone zone) {
    this.zone = zone;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(zone, parcel, flags, new IdentityCollection());
  }

  public static void write(Zone zone, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this instance has not been written yet in this parcel; any other value
    // is its earlier index, and only that index is written.
    int identity = identityMap.getKey(zone);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // register the instance and write its new index
      parcel.writeInt(identityMap.put(zone));
      // This order must match the setter order in read one for one; moving a field on only one
      // side shifts every later value into the wrong field.
      parcel.writeDouble(zone.getLatitude());
      parcel.writeString(zone.getUserAgent());
      parcel.writeString(zone.getLanguageTag());
      parcel.writeString(zone.getLanguageCode());
      parcel.writeString(zone.getAppGuid());
      parcel.writeString(zone.getDeviceID());
      parcel.writeString(zone.getToken());
      parcel.writeString(zone.getIPAddress());
      parcel.writeLong(zone.getDiameter());
      parcel.writeString(zone.getAPPVersion());
      // getIdentity turns null into "", so a Zone with a null identity comes back from the parcel
      // with "" instead.
      parcel.writeString(zone.getIdentity());
      parcel.writeString(zone.getName());
      parcel.writeString(zone.getPlatformTag());
      parcel.writeString(zone.getAction());
      parcel.writeString(zone.getCorrelationID());
      parcel.writeString(zone.getTag());
      parcel.writeString(zone.getChannelTag());
      parcel.writeDouble(zone.getLongitude());
    }
  }

  public static Zone read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known index returns the instance already built; an index that is reserved but not yet
    // filled means the object refers back to itself while still being built, so reading stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Zone) identityMap.get(identity);
    }
    Zone zone;
    // The new instance is registered under a reserved key before its fields are read, so a
    // reference back to it during reading finds it instead of looping.
    int key = identityMap.reserve();
    zone = new Zone();
    identityMap.put(key, zone);
    zone.setLatitude(parcel.readDouble());
    zone.setUserAgent(parcel.readString());
    zone.setLanguageTag(parcel.readString());
    zone.setLanguageCode(parcel.readString());
    zone.setAppGuid(parcel.readString());
    zone.setDeviceID(parcel.readString());
    zone.setToken(parcel.readString());
    zone.setIPAddress(parcel.readString());
    zone.setDiameter(parcel.readLong());
    zone.setAPPVersion(parcel.readString());
    zone.setIdentity(parcel.readString());
    zone.setName(parcel.readString());
    zone.setPlatformTag(parcel.readString());
    zone.setAction(parcel.readString());
    zone.setCorrelationID(parcel.readString());
    zone.setTag(parcel.readString());
    zone.setChannelTag(parcel.readString());
    zone.setLongitude(parcel.readDouble());
    // Also stored under the index taken from the parcel, so later occurrences of that index
    // resolve to this same object.
    identityMap.put(identity, zone);
    return zone;
  }

  @Override
  public int describeContents() {
    // Zero says the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public Zone getParcel() {
    return zone;
  }
}
