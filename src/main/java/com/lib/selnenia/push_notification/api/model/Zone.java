/*
 * Holds one record of device, app, locale, network and location values that Gson maps to and from
 * JSON through the SerializedName keys. Every field is public and mutable with no checks. Each
 * field can be set three ways: directly, through a void setter, or through a with-method that sets
 * the same field and returns this for chaining. Getters return fields as stored, except that
 * getIdentity returns "" in place of null.
 */
package com.lib.selnenia.push_notification.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Zone {

    /**
     * The SerializedName strings, not the Java names, are the JSON keys, so renaming a field is
     * safe but changing a key breaks the wire format; Expose only matters when the Gson instance
     * is built to require it.
     */
    @SerializedName("AppGuid")
    @Expose
    public String appGuid;
    @SerializedName("Token")
    @Expose
    public String token;
    @SerializedName("CorrelationID")
    @Expose
    public String correlationID;

    @SerializedName("LanguageTag")
    @Expose
    public String languageTag;
    @SerializedName("Tag")
    @Expose
    public String tag;
    /**
     * The JSON key is "IPAddress" while the field is iPAddress; both the getter and the setter use
     * the IPAddress spelling.
     */
    @SerializedName("IPAddress")
    @Expose
    public String iPAddress;
    @SerializedName("Identity")
    @Expose
    public String identity;
    @SerializedName("LanguageCode")
    @Expose
    public String languageCode;
    @SerializedName("Action")
    @Expose
    public String action;
    /**
     * A double defaults to 0.0 when unset or missing from the JSON, so a latitude of 0 cannot be
     * told apart from an absent one; the same holds for longitude.
     */
    @SerializedName("Latitude")
    @Expose
    public double latitude;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("ChannelTag")
    @Expose
    public String channelTag;
    @SerializedName("DeviceID")
    @Expose
    public String deviceID;
    /**
     * A long that defaults to 0 when unset or missing from the JSON.
     */
    @SerializedName("Diameter")
    @Expose
    public long diameter;

    @SerializedName("PlatformTag")
    @Expose
    public String platformTag;
    /**
     * The JSON key "APP_Version" has an underscore that the field name aPPVersion does not.
     */
    @SerializedName("APP_Version")
    @Expose
    public String aPPVersion;
    @SerializedName("UserAgent")
    @Expose
    public String userAgent;
    @SerializedName("Longitude")
    @Expose
    public double longitude;

    /**
     * Zone$$Parcelable.read builds instances with this constructor and then calls the setters, so
     * it must stay.
     */
    public Zone() {
    }

    /**
     * The parameter order matches neither the field order nor the parcel order, so callers have to
     * match by position with care; latitude is the fourth argument and longitude the fifth.
     */
    public Zone(long diameter, String identity, String languageTag, double latitude, double longitude, String name, String tag, String appGuid, String token, String deviceID, String languageCode, String aPPVersion, String channelTag, String platformTag, String action, String iPAddress, String userAgent, String correlationID) {
        super();
        this.diameter = diameter;
        this.identity = identity;
        this.languageTag = languageTag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.tag = tag;
        this.appGuid = appGuid;
        this.token = token;
        this.deviceID = deviceID;
        this.languageCode = languageCode;
        this.aPPVersion = aPPVersion;
        this.channelTag = channelTag;
        this.platformTag = platformTag;
        this.action = action;
        this.iPAddress = iPAddress;
        this.userAgent = userAgent;
        this.correlationID = correlationID;
    }




    /**
     * Getters return the stored value as is, null included.
     */
    public String getAPPVersion() {
        return aPPVersion;
    }

    public String getAction() {
        return action;
    }

    public String getAppGuid() {
        return appGuid;
    }

    public String getChannelTag() {
        return channelTag;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public long getDiameter() {
        return diameter;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public String getIdentity() {
        // A null identity reads as "", so callers never get null here; for example, after
        // setIdentity(null) this returns "".
        return identity == null ? "" : identity;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageTag() {
        return languageTag;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPlatformTag() {
        return platformTag;
    }

    public String getTag() {
        return tag;
    }

    public String getToken() {
        return token;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Plain setters return nothing; use the with-methods below to chain.
     */
    public void setAPPVersion(String aPPVersion) {
        this.aPPVersion = aPPVersion;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppGuid(String appGuid) {
        this.appGuid = appGuid;
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDiameter(long diameter) {
        this.diameter = diameter;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageTag(String languageTag) {
        this.languageTag = languageTag;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformTag(String platformTag) {
        this.platformTag = platformTag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Each with-method changes this same object and returns it rather than a copy, so new
     * Zone().withName("a").withTag("b") leaves one Zone with both values set.
     */
    public Zone withAPPVersion(String aPPVersion) {
        this.aPPVersion = aPPVersion;
        return this;
    }

    public Zone withAction(String action) {
        this.action = action;
        return this;
    }

    public Zone withAppGuid(String appGuid) {
        this.appGuid = appGuid;
        return this;
    }

    public Zone withChannelTag(String channelTag) {
        this.channelTag = channelTag;
        return this;
    }

    public Zone withCorrelationID(String correlationID) {
        this.correlationID = correlationID;
        return this;
    }

    public Zone withDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    /**
     * Same effect as setDiameter, but returns this for chaining.
     */
    public Zone withDiameter(long diameter) {
        this.diameter = diameter;
        return this;
    }

    public Zone withIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
        return this;
    }

    public Zone withIdentity(String identity) {
        this.identity = identity;
        return this;
    }

    public Zone withLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public Zone withLanguageTag(String languageTag) {
        this.languageTag = languageTag;
        return this;
    }

    public Zone withLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * Latitude and longitude are set separately; setting only one leaves the other at its earlier
     * value, 0.0 on a new Zone.
     */
    public Zone withLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public Zone withName(String name) {
        this.name = name;
        return this;
    }

    public Zone withPlatformTag(String platformTag) {
        this.platformTag = platformTag;
        return this;
    }

    public Zone withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public Zone withToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Same effect as setUserAgent, but returns this.
     */
    public Zone withUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
