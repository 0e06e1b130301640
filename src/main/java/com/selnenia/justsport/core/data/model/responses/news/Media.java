/*
 * Gson model of an attached media item: url, thumbnail, a type given both as a string and as a
 * number, duration and guid. getTypeValue settles which type number applies. Media$$Parcelable
 * writes that settled number, and the class is Serializable because it travels inside the
 * CategoryDetails lists that Category$$Parcelable serializes.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {

    @SerializedName("Url")
    @Expose
    public String url;
    @SerializedName("Thumbnail")
    @Expose
    public String thumbnail;
    @SerializedName("Type")
    @Expose
    public String type;
    /**
     * Boxed so that a missing JSON value stays null; getTypeValue then treats null the same as 0.
     */
    @SerializedName("TypeValue")
    @Expose
    public Integer typeValue;
    /**
     * Primitive, so a missing "Duration" stays at 0.
     */
    @SerializedName("Duration")
    @Expose
    public long duration;
    @SerializedName("Guid")
    @Expose
    public String guid;

    public Media(){

    }

    /**
     * Takes typeValue as an int, so a Media built here never has a null typeValue.
     */
    public Media(String url, String thumbnail, String type, int typeValue, long duration, String guid) {
        this.url = url;
        this.thumbnail = thumbnail;
        this.type = type;
        this.typeValue = typeValue;
        this.duration = duration;
        this.guid = guid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String value) {
        this.thumbnail = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    /**
     * When typeValue is missing or 0, the type string is read as a number, and 0 is returned when
     * it holds none. Example: typeValue 0 with type "3" returns 3.
     */
    public int getTypeValue() {
        if(typeValue == null || typeValue == 0){
            // Falls back to the numeric value held in the type string
            try {
                // A null type also ends up in the catch, since Integer.parseInt throws
                // NumberFormatException for null.
                return Integer.parseInt(type);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        return typeValue;
    }

    /**
     * Accepts an int only, so after this call typeValue can no longer be null.
     */
    public void setTypeValue(int value) {
        this.typeValue = value;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
