/*
 * Holds a channel's descriptive data: title, description, publishedAt as a string, nested
 * thumbnails, and localized text. ChannelEntity nests it under the JSON key snippet. The DAO
 * flattens it into columns 4 to 11 and rebuilds it only when at least one of those columns is
 * non-null. Parceling writes the three strings and then hands the same parcel to ChannelThumbnails
 * and Localized. The creator reads back in that exact order.
 */
package id.rensalia.kidotube.data.local.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable. thumbnails and localized may be null after a database read when their columns were
 * all NULL.
 */
public final class ChannelSnippet implements Parcelable {
    /**
     * Gson fills these fields from the JSON keys named here.
     */
    @SerializedName("title")
    private final String title;
    @SerializedName("description")
    private final String description;
    @SerializedName("publishedAt")
    private final String publishedAt;
    @SerializedName("thumbnails")
    private final ChannelThumbnails thumbnails;
    @SerializedName("localized")
    private final Localized localized;

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPublishedAt() {
        return this.publishedAt;
    }

    public final ChannelThumbnails getThumbnails() {
        return this.thumbnails;
    }

    public final int describeContents() {
        return 0;
    }

    public final Localized getLocalized() {
        return this.localized;
    }

    /**
     * thumbnails and localized write their fields inline into the same parcel. Their position
     * after the three strings must stay as createFromParcel expects.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.publishedAt);
        this.thumbnails.writeToParcel(parcel, 0);
        this.localized.writeToParcel(parcel, 0);
    }

    public ChannelSnippet(String title, String description, String publishedAt, ChannelThumbnails thumbnails, Localized localized) {
        this.title = title;
        this.description = description;
        this.publishedAt = publishedAt;
        this.thumbnails = thumbnails;
        this.localized = localized;
    }

    public static final Creator CREATOR = new ChannelSnippetCreator();

    public static final class ChannelSnippetCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            // Each nested creator consumes exactly the fields its writeToParcel wrote, so reading
            // stays aligned.
            return new ChannelSnippet(in.readString(), in.readString(), in.readString(), (ChannelThumbnails) ChannelThumbnails.CREATOR.createFromParcel(in), (Localized) Localized.CREATOR.createFromParcel(in));
        }

        public final Object[] newArray(int size) {
            return new ChannelSnippet[size];
        }
    }

    /**
     * Field-by-field equality with null-safe Intrinsics.areEqual. thumbnails and localized use
     * their own equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelSnippet) {
                ChannelSnippet channelSnippet = (ChannelSnippet) other;
                if (Intrinsics.areEqual(this.title, channelSnippet.title) && Intrinsics.areEqual(this.description, channelSnippet.description) && Intrinsics.areEqual(this.publishedAt, channelSnippet.publishedAt) && Intrinsics.areEqual(this.thumbnails, channelSnippet.thumbnails) && Intrinsics.areEqual(this.localized, channelSnippet.localized)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same scheme as ChannelEntity: add the field hash, then multiply by 31, with null fields
     * counting 0.
     */
    public int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        result = (result + (this.publishedAt != null ? this.publishedAt.hashCode() : 0)) * 31;
        result = (result + (this.thumbnails != null ? this.thumbnails.hashCode() : 0)) * 31;
        return result + (this.localized != null ? this.localized.hashCode() : 0);
    }

    public String toString() {
        return "ChannelSnippet(title=" + this.title + ", description=" + this.description + ", publishedAt=" + this.publishedAt + ", thumbnails=" + this.thumbnails + ", localized=" + this.localized + ")";
    }
}
