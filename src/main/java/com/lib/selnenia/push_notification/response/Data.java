/*
 * Holds the data part of a push message: its id, broadcast flag, payload text, close-on-click
 * flag, a Notification, a reference id and a version. Setters return this, so values can be
 * chained onto one instance. Every field is also public.
 */
package com.lib.selnenia.push_notification.response;

import java.io.Serializable;

/**
 * Default Java serialization covers all fields, so serializing a Data with a non-null notification
 * works only if Notification is Serializable too.
 */
public class Data implements Serializable {

    public Data() {
        super();
    }

    /**
     * Leaves refId and pushVersion null; set them through their setters afterwards.
     */
    public Data(boolean isCloseOnClick, String dataPayload, String pushID, Integer isBroadcast, Notification notification) {
        this.isCloseOnClick = isCloseOnClick;
        this.dataPayload = dataPayload;
        this.pushID = pushID;
        this.isBroadcast = isBroadcast;
        this.notification = notification;
    }

    public boolean isCloseOnClick;
    public String refId;
    public String dataPayload;
    public String pushID;
    /**
     * A boxed Integer, so it can be null when unset, unlike the int -1 used in
     * FCMMessagingListener; unboxing a null value throws NullPointerException.
     */
    public Integer isBroadcast;
    public Notification notification;

    public String pushVersion;


    public String getDataPayload() {
        return dataPayload;
    }

    public Integer getIsBroadcast() {
        return isBroadcast;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getPushID() {
        return pushID;
    }

    public boolean isCloseOnClick() {
        return isCloseOnClick;
    }

    /**
     * Returns this so that calls can be chained, for example new
     * Data().setCloseOnClick(true).setPushID(id).
     */
    public Data setCloseOnClick(boolean isCloseOnClick) {
        this.isCloseOnClick = isCloseOnClick;

        return this;
    }

    public Data setDataPayload(String dataPayload) {
        this.dataPayload = dataPayload;
        return this;
    }

    public Data setIsBroadcast(Integer isBroadcast) {
        this.isBroadcast = isBroadcast;
        return this;
    }

    public Data setNotification(Notification notification) {
        this.notification = notification;
        return this;
    }

    public Data setPushID(String pushID) {
        this.pushID = pushID;
        return this;
    }

    public String getPushVersion() {
        return pushVersion;
    }

    public Data setPushVersion(String pushVersion) {
        this.pushVersion = pushVersion;
        return this;
    }

    public String getRefId() {
        return refId;
    }

    /**
     * Like the other setters, this changes this instance and returns it.
     */
    public Data setRefId(String refId) {
        this.refId = refId;
        return this;
    }
}
