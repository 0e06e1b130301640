/*
 * Holds a list of image media and the id of the selected one, mapped by Gson from media and
 * selectMediaId, and is the value type of the image callback that CustomBodyWebView hands to its
 * client. Only selectMediaId goes into a Parcel, so media is null in any instance rebuilt from
 * one.
 */
package com.selnenia.justsport.ui.news.customwebview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaximizeImage implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads just the id.
     */
    public static final Parcelable.Creator<MaximizeImage> CREATOR = new Parcelable.Creator<MaximizeImage>() {
        @Override
        public MaximizeImage createFromParcel(Parcel source) {
            return new MaximizeImage(source);
        }

        @Override
        public MaximizeImage[] newArray(int size) {
            return new MaximizeImage[size];
        }
    };
    @SerializedName("media")
    public List<ImageMedia> media = null;
    @SerializedName("selectMediaId")
    public String selectMediaId;

    public MaximizeImage(Parcel parcel) {
        this.selectMediaId = parcel.readString();
    }

    public List<ImageMedia> getMedia() {
        return media;
    }

    public void setMedia(List<ImageMedia> media) {
        this.media = media;
    }

    public String getSelectMediaId() {
        return selectMediaId;
    }

    public void setSelectMediaId(String selectMediaId) {
        this.selectMediaId = selectMediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the id; the order of writes must match the reads in the Parcel constructor.
        dest.writeString(this.selectMediaId);
    }
}
