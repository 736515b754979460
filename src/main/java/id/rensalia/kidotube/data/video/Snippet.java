/*
 * Describes one playlist entry as Gson parses it: publish time, channel, title, description,
 * thumbnails, channel title, owning playlist id, position in the playlist and the ResourceId of
 * the item. It is passed between components as a Parcelable. Unlike the other reference fields,
 * playlistId and resourceId may be null through the constructor. For that reason resourceId is
 * parceled behind an int presence flag, while the strings rely on Parcel's own null handling.
 * writeToParcel and the Creator must keep the same sequence: four strings, Thumbnails, channel
 * title, playlist id, position, flag, then the optional ResourceId.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Snippet implements Parcelable {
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
    private final Thumbnails thumbnails;
    @SerializedName("channelTitle")
    private final String channelTitle;
    @SerializedName("playlistId")
    private final String playlistId;
    /**
     * Position is an int with no null state; when the JSON omits it, Gson leaves it at 0.
     */
    @SerializedName("position")
    private final int position;
    @SerializedName("resourceId")
    private final ResourceId resourceId;

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Thumbnails getThumbnails() {
        return this.thumbnails;
    }

    public final String getChannelTitle() {
        return this.channelTitle;
    }

    /**
     * May return null, since the constructor accepts a null resource id.
     */
    public final ResourceId getResourceId() {
        return this.resourceId;
    }

    /**
     * Six arguments are null-checked; playlistId and resourceId are not, so either may be null.
     */
    public Snippet(String publishedAt, String channelId, String title, String description, Thumbnails thumbnails, String channelTitle, String playlistId, int position, ResourceId resourceId) {
        Intrinsics.checkParameterIsNotNull(publishedAt, "publishedAt");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(thumbnails, "thumbnails");
        Intrinsics.checkParameterIsNotNull(channelTitle, "channelTitle");
        this.publishedAt = publishedAt;
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.thumbnails = thumbnails;
        this.channelTitle = channelTitle;
        this.playlistId = playlistId;
        this.position = position;
        this.resourceId = resourceId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Snippet) {
                Snippet other = (Snippet) o;
                // Returns false at the first mismatching field, checked in declaration order;
                // position is compared as an int and the rest null-safely.
                if (!Intrinsics.areEqual(this.publishedAt, other.publishedAt) || !Intrinsics.areEqual(this.channelId, other.channelId) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.description, other.description) || !Intrinsics.areEqual(this.thumbnails, other.thumbnails) || !Intrinsics.areEqual(this.channelTitle, other.channelTitle) || !Intrinsics.areEqual(this.playlistId, other.playlistId) || this.position != other.position || !Intrinsics.areEqual(this.resourceId, other.resourceId)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String publishedAt = this.publishedAt;
        int result = (publishedAt != null ? publishedAt.hashCode() : 0) * 31;
        String text = this.channelId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Thumbnails thumbnails = this.thumbnails;
        result = (result + (thumbnails != null ? thumbnails.hashCode() : 0)) * 31;
        text = this.channelTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.playlistId;
        // playlistId and position are folded in one step: with running value r, playlistId hash p
        // and position 2, this gives ((r+p)*31+2)*31.
        result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.position) * 31;
        ResourceId resourceId = this.resourceId;
        return result + (resourceId != null ? resourceId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Snippet(publishedAt=" + this.publishedAt + ", channelId=" + this.channelId + ", title=" + this.title + ", description=" + this.description + ", thumbnails=" + this.thumbnails + ", channelTitle=" + this.channelTitle + ", playlistId=" + this.playlistId + ", position=" + this.position + ", resourceId=" + this.resourceId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.publishedAt);
        parcel.writeString(this.channelId);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        this.thumbnails.writeToParcel(parcel, 0);
        parcel.writeString(this.channelTitle);
        parcel.writeString(this.playlistId);
        parcel.writeInt(this.position);
        // Writes 1 followed by the resource id, or only 0 when it is absent, so the reader can
        // tell whether a record follows.
        ResourceId resourceId = this.resourceId;
        if (resourceId != null) {
            parcel.writeInt(1);
            resourceId.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            String publishedAt = in.readString();
            String channelId = in.readString();
            String title = in.readString();
            String description = in.readString();
            // Thumbnails have no presence flag and are always read, matching the unconditional
            // write.
            Thumbnails thumbnails = (Thumbnails) Thumbnails.CREATOR.createFromParcel(in);
            String channelTitle = in.readString();
            String playlistId = in.readString();
            int position = in.readInt();
            ResourceId resourceId;
            // A leading flag tells whether a resource id follows
            if (in.readInt() != 0) {
                // Consumes the kind and videoId strings written after the flag.
                resourceId = (ResourceId) ResourceId.CREATOR.createFromParcel(in);
            } else {
                resourceId = null;
            }

            // The constructor re-checks the six required values, so a parcel holding a null title
            // or another required null throws here.
            return new Snippet(publishedAt, channelId, title, description, thumbnails, channelTitle, playlistId, position, resourceId);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Snippet[size];
        }
    }
}
