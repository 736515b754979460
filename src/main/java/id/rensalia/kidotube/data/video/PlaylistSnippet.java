/*
 * Describes a playlist's metadata as Gson parses it: publish time, owning channel, title,
 * description, thumbnail set, channel title and localized text. It is passed between components as
 * a Parcelable. Parceling nests: writeToParcel writes four strings, delegates to
 * PlaylistThumbnails, writes the channel title, then delegates to Localized. The Creator reads
 * back in exactly that sequence by calling each nested CREATOR inline, so a change in order on one
 * side must be mirrored on the other and must agree with the nested types' own layouts. Only title
 * and thumbnails have getters.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import id.rensalia.kidotube.data.local.statistics.Localized;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistSnippet implements Parcelable {
    /**
     * Static creator field that the Parcelable contract requires for rebuilding instances.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("publishedAt")
    private final String publishedAt;
    @SerializedName("channelId")
    private final String channelId;
    @SerializedName("title")
    private final String title;
    @SerializedName("description")
    private final String description;
    @SerializedName("thumbnails")
    private final PlaylistThumbnails thumbnails;
    @SerializedName("channelTitle")
    private final String channelTitle;
    @SerializedName("localized")
    private final Localized localized;

    public final String getTitle() {
        return this.title;
    }

    public final PlaylistThumbnails getThumbnails() {
        return this.thumbnails;
    }

    public PlaylistSnippet(String publishedAt, String channelId, String title, String description, PlaylistThumbnails thumbnails, String channelTitle, Localized localized) {
        // All seven arguments are required; the first null throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(publishedAt, "publishedAt");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(thumbnails, "thumbnails");
        Intrinsics.checkParameterIsNotNull(channelTitle, "channelTitle");
        Intrinsics.checkParameterIsNotNull(localized, "localized");
        this.publishedAt = publishedAt;
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.thumbnails = thumbnails;
        this.channelTitle = channelTitle;
        this.localized = localized;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistSnippet) {
                PlaylistSnippet other = (PlaylistSnippet) o;
                // Every field is compared null-safely, so two snippets that both lack a field
                // still match on that field.
                if (Intrinsics.areEqual(this.publishedAt, other.publishedAt) && Intrinsics.areEqual(this.channelId, other.channelId) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.thumbnails, other.thumbnails) && Intrinsics.areEqual(this.channelTitle, other.channelTitle) && Intrinsics.areEqual(this.localized, other.localized)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String publishedAt = this.publishedAt;
        // Starts the 31-based fold with publishedAt; each later field is added and the sum
        // multiplied by 31, except localized, which is only added at the end.
        int result = (publishedAt != null ? publishedAt.hashCode() : 0) * 31;
        String text = this.channelId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        PlaylistThumbnails thumbnails = this.thumbnails;
        result = (result + (thumbnails != null ? thumbnails.hashCode() : 0)) * 31;
        text = this.channelTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Localized localized = this.localized;
        return result + (localized != null ? localized.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaylistSnippet(publishedAt=" + this.publishedAt + ", channelId=" + this.channelId + ", title=" + this.title + ", description=" + this.description + ", thumbnails=" + this.thumbnails + ", channelTitle=" + this.channelTitle + ", localized=" + this.localized + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.publishedAt);
        parcel.writeString(this.channelId);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        // The nested objects are written without a presence flag, so thumbnails and localized must
        // be non-null here, and the reader assumes both are present.
        this.thumbnails.writeToParcel(parcel, 0);
        parcel.writeString(this.channelTitle);
        this.localized.writeToParcel(parcel, 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments evaluate left to right, so the parcel is consumed in the order
            // writeToParcel filled it: four strings, thumbnails, channel title, localized.
            return new PlaylistSnippet(in.readString(), in.readString(), in.readString(), in.readString(), (PlaylistThumbnails) PlaylistThumbnails.CREATOR.createFromParcel(in), in.readString(), (Localized) Localized.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PlaylistSnippet[size];
        }
    }
}
