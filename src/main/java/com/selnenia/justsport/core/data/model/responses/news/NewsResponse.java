/*
 * Represents one news item as received from JSON and exposes it to the news UI through NewsModel.
 * Gson fills the public fields. The display getters derive title, description, image, thumbnail
 * and sharing text from the first NewsDetails entry, the time text from the date, and the source
 * from the author's first details entry. The adapter type and section are held in adapterType and
 * adapterSection, which setType and setSection fill for the list adapter. NewsResponse$$Parcelable
 * copies the object through these same accessors.
 */
package com.selnenia.justsport.core.data.model.responses.news;

import com.selnenia.justsport.ui.news.NewsModel;
import com.selnenia.justsport.utils.TimeUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsResponse implements NewsModel {

    @SerializedName("Active")
    @Expose
    public Boolean active;

    @SerializedName("Guid")
    @Expose
    public String guid;

    @SerializedName("Category")
    @Expose
    public Category category;

    @SerializedName("Author")
    @Expose
    public Author author;

    /**
     * This starts as an empty list. Every display getter that reads details uses index 0, so at
     * least one entry must be present before they are called.
     */
    @SerializedName("Details")
    @Expose
    public ArrayList<NewsDetails> details = new ArrayList<>();

    @SerializedName("Featured")
    @Expose
    public Boolean featured;

    @SerializedName("IsPremiumUser")
    @Expose
    public Boolean isPremiumUser;

    /**
     * Because this is a nullable Integer, it stays null until setType or JSON sets it.
     */
    @SerializedName("AdapterType")
    @Expose
    public Integer adapterType;

    @SerializedName("AdapterSection")
    @Expose
    public String adapterSection;

    @SerializedName("CategoryName")
    @Expose
    public String categoryName;

    @SerializedName("ParentCategoryName")
    @Expose
    public String parentCategoryName;

    /**
     * Because this is a primitive long, it defaults to 0 when JSON omits the field.
     */
    @SerializedName("Date")
    @Expose
    public long date;

    @SerializedName("IsLiked")
    @Expose
    public Boolean isLiked;

    @SerializedName("IsPremium")
    @Expose
    public Boolean isPremium;

    public NewsResponse() {
    }

    /**
     * The boolean arguments are boxed into the Boolean fields, so this constructor never leaves
     * those flags null. adapterType, adapterSection, categoryName and parentCategoryName are not
     * set here.
     */
    public NewsResponse(long date, boolean featured, boolean active, String guid, Category category, Author author, ArrayList<NewsDetails> details, boolean isLiked, boolean isPremium, boolean isPremiumUser) {
        this.date = date;
        this.featured = featured;
        this.active = active;
        this.guid = guid;
        this.category = category;
        this.author = author;
        this.details = details;
        this.isLiked = isLiked;
        this.isPremium = isPremium;
        this.isPremiumUser = isPremiumUser;
    }

    /**
     * @return The date
     */
    public long getDate() {
        return date;
    }

    /**
     * @param date The Date
     */
    public void setDate(long date) {

        this.date = date;
    }

    /**
     * @return The active
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * @param active The Active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * @return The featured
     */
    public Boolean getFeatured() {
        return featured;
    }

    /**
     * @param featured The Featured
     */
    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public String getParentCategoryName() {
        return parentCategoryName;
    }

    @Override
    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    /**
     * @return The category
     */
    public Category getCategory() {
        return category;
    }

    /**
     * @param category The Category
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * @return The author
     */
    public Author getAuthor() {
        return author;
    }

    /**
     * @param author The Author
     */
    public void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * @return The Details
     */
    public ArrayList<NewsDetails> getDetails() {
        return details;
    }

    /**
     * @param details The Details
     */
    public void setDetails(ArrayList<NewsDetails> details) {
        this.details = details;
    }

    /**
     * @return The guid
     */
    @Override
    public String getGuid() {
        return guid;
    }

    /**
     * @param guid The Guid
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * @return The isLiked field
     */
    public Boolean getIsLiked() {
        return isLiked;
    }

    /**
     * @param isLiked The isLiked flag
     */
    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * @return The isPremium field
     */
    public Boolean getIsPremium() {
        return isPremium;
    }

    /**
     * @param isPremium The isPremium flag
     */
    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

    /**
     * @return The isPremiumUser field
     */
    public Boolean getIsPremiumUser() {
        return isPremiumUser;
    }

    /**
     * @param isPremiumUser The isPremiumUser flag
     */
    public void setIsPremiumUser(Boolean isPremiumUser) {
        this.isPremiumUser = isPremiumUser;
    }

    @Override
    public int getType() {
        // Auto-unboxing adapterType means this throws a NullPointerException while adapterType is
        // still null.
        return adapterType;
    }

    @Override
    public String getSection() {
        return adapterSection;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String getImage() {
        // This follows details, then entry 0, then its media, then the URL. An empty details list,
        // a null list or a null media makes this throw.
        return getDetails().get(0).getMedia().getUrl();
    }

    @Override
    public String getDescription() {
        // This returns the first entry's short description, not the longer description field.
        return getDetails().get(0).getShortDescription();
    }

    @Override
    public String getShare() {
        return getDetails().get(0).getSharingString();
    }

    @Override
    public String getThumbnail() {
        return getDetails().get(0).getMedia().getThumbnail();
    }

    @Override
    public String getTime() {
        // The stored date is passed to TimeUtils, which produces the relative display text.
        return TimeUtils.getRelativeString(getDate());
    }

    @Override
    public String getTitle() {
        return getDetails().get(0).getTitle();
    }

    @Override
    public String getSource() {
        // This returns the name from the author's first details entry, or "" when the author is
        // null or its details list is null or empty. For example, an author with two details
        // entries gives the first entry's name.
        return getAuthor() == null || getAuthor().getDetails() == null || getAuthor().getDetails().size() == 0 ? "" : getAuthor().getDetails().get(0).getName();
    }

    @Override
    public void setType(int type) {
        // The value is stored in adapterType, which is the same field getType reads and the parcel
        // writes.
        this.adapterType = type;
    }

    @Override
    public void setSection(String section) {
        this.adapterSection = section;
    }

    @Override
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
