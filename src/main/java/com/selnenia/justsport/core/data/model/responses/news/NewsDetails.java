package com.selnenia.justsport.core.data.model.responses.news;

import e.h.c.b0.a;
import e.h.c.b0.c_2;

import java.util.ArrayList;

/**
 * Plain data holder for one news item. The parcel wrapper rebuilds it through the no-arg
 * constructor and setters, so both must stay.
 */
public class NewsDetails {

    @c_2("Subtitle")
    @a
    public String subtitle;

    @c_2("Description")
    @a
    public String description;

    @c_2("ShortDescription")
    @a
    public String shortDescription;

    @c_2("Media")
    @a
    public Media media;

    @c_2("Title")
    @a
    public String title;

    @c_2("HtmlDescription")
    @a
    public String htmlDescription;

    @c_2("LanguageCode")
    @a
    public String languageCode;

    @c_2("Gallery")
    @a
    public ArrayList<Media> gallery = new ArrayList<>();

    @c_2("SharingString")
    @a
    public String sharingString;

    public NewsDetails() {
    }

    /**
     * Parameter order differs from field order. The gallery list reference is stored as given, so
     * the caller and this object share it.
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
        // Returns the stored list itself, which can be null. Changes made through it show up in
        // this object.
        return gallery;
    }

    /**
     *
     * @param gallery
     * The Gallery
     */
    public void setGallery(ArrayList<Media> gallery) {
        // Stores the reference as is. A null here is written to a parcel as a size of -1 and read
        // back as null.
        this.gallery = gallery;
    }

    /**
     *
     * @return
     * The htmlDescription
     */
    public String getHtmlDescription() {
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
