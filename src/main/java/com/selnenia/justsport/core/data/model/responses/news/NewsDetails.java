/*
 * Holds one block of article content: title, subtitle, short, full and HTML descriptions, a main
 * Media, a gallery of Media, a sharing text and a language code. Gson fills the public fields from
 * JSON keys named in @SerializedName. NewsDetails$$Parcelable copies the object through its
 * getters and setters, and NewsResponse reads the first entry's title, short description, media
 * and sharing text for display.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsDetails {

    @SerializedName("Subtitle")
    @Expose
    public String subtitle;

    @SerializedName("Description")
    @Expose
    public String description;

    @SerializedName("ShortDescription")
    @Expose
    public String shortDescription;

    @SerializedName("Media")
    @Expose
    public Media media;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("HtmlDescription")
    @Expose
    public String htmlDescription;

    @SerializedName("LanguageCode")
    @Expose
    public String languageCode;

    /**
     * The gallery starts as an empty list, so an object built with the no-arg constructor has a
     * non-null gallery until something sets null. The constructor and setGallery can both store
     * null.
     */
    @SerializedName("Gallery")
    @Expose
    public ArrayList<Media> gallery = new ArrayList<>();

    @SerializedName("SharingString")
    @Expose
    public String sharingString;

    /**
     * The parcel reader and Gson both use this constructor, then fill the fields afterwards.
     */
    public NewsDetails() {
    }

    /**
     * The parameter order is not the field order. Title comes first and media and gallery come
     * last, so pass arguments positionally with care.
     */
    public NewsDetails(String title, String subtitle, String shortDescription, String description, String htmlDescription, String sharingString, String languageCode, Media media, ArrayList<Media> gallery) {

        this.title = title;
        this.subtitle = subtitle;
        this.shortDescription = shortDescription;
        this.description = description;
        this.htmlDescription = htmlDescription;
        this.sharingString = sharingString;
        this.languageCode = languageCode;
        this.media = media;
        // The caller's list is stored by reference, so later changes to it show up here.
        this.gallery = gallery;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The Description
     */
    public void setDescription(String description) {

        this.description = description;
    }

    /**
     *
     * @return
     * The gallery
     */
    public ArrayList<Media> getGallery() {
        // This returns the stored list itself, so changes made by the caller change this object.
        return gallery;
    }

    /**
     *
     * @param gallery
     * The Gallery
     */
    public void setGallery(ArrayList<Media> gallery) {
        this.gallery = gallery;
    }

    /**
     *
     * @return
     * The htmlDescription
     */
    public String getHtmlDescription() {
        // The HTML variant is kept separately from the plain description, and both travel through
        // the parcel.
        return htmlDescription;
    }

    /**
     *
     * @param htmlDescription
     * The HtmlDescription
     */
    public void setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    /**
     *
     * @return
     * The languageCode
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     *
     * @param languageCode
     * The LanguageCode
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     *
     * @return
     * The media
     */
    public Media getMedia() {
        // NewsResponse reads the URL and thumbnail from this value without a null check, so the
        // first details entry needs a media object.
        return media;
    }

    /**
     *
     * @param media
     * The Media
     */
    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     *
     * @return
     * The sharingString
     */
    public String getSharingString() {
        return sharingString;
    }

    /**
     *
     * @param sharingString
     * The SharingString
     */
    public void setSharingString(String sharingString) {
        this.sharingString = sharingString;
    }

    /**
     *
     * @return
     * The shortDescription
     */
    public String getShortDescription() {
        // NewsResponse shows this value as its description, in place of the full text.
        return shortDescription;
    }

    /**
     *
     * @param shortDescription
     * The ShortDescription
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     *
     * @return
     * The subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     *
     * @param subtitle
     * The Subtitle
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
