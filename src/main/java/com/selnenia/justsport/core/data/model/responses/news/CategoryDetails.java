/*
 * One localized description of a category: name, short and long text, language code and an
 * optional Media. It is Serializable because Category$$Parcelable writes the whole details list
 * with writeSerializable, and that also needs Media to be Serializable.
 * CategoryResponse.ConvertToCategories reads only name and media, and only from the first entry of
 * a category's list.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryDetails implements Serializable {

    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("ShortDescription")
    @Expose
    public String shortDescription;
    @SerializedName("Description")
    @Expose
    public String description;
    /**
     * Held as the raw string from the JSON. Nothing here picks an entry by it; the conversion code
     * simply takes the first entry.
     */
    @SerializedName("LanguageCode")
    @Expose
    public String languageCode;
    /**
     * When null, ConvertToCategories leaves the url and thumbnail of the CategoryUI unset.
     */
    @SerializedName("Media")
    @Expose
    public Media media;

    public CategoryDetails(){

    }

    public CategoryDetails(String name, String shortDescription, String description, String languageCode, Media media) {
        this.name = name;
        this.shortDescription = shortDescription;
        this.description = description;
        this.languageCode = languageCode;
        this.media = media;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String value) {
        this.languageCode = value;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media value) {
        this.media = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String value) {
        this.shortDescription = value;
    }
}
