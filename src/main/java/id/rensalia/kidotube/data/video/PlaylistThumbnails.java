/*
 * Groups a playlist's three thumbnail sizes, default, medium and high, each a PlaylistMedium, as
 * Gson reads them from a thumbnails JSON object. Parceling writes the three children's own parcel
 * layouts back to back in default, medium, high order, and the Creator reads three PlaylistMedium
 * records back in that order. Only the medium size has a getter.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistThumbnails implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("default")
    private final PlaylistMedium defaultThumbnail;
    @SerializedName("medium")
    private final PlaylistMedium mediumThumbnail;
    @SerializedName("high")
    private final PlaylistMedium highThumbnail;

    public final PlaylistMedium getMedium() {
        return this.mediumThumbnail;
    }

    public PlaylistThumbnails(PlaylistMedium defaultThumbnail, PlaylistMedium medium, PlaylistMedium high) {
        // Each of the three sizes is required; a null throws before assignment.
        Intrinsics.checkParameterIsNotNull(defaultThumbnail, "default");
        Intrinsics.checkParameterIsNotNull(medium, "medium");
        Intrinsics.checkParameterIsNotNull(high, "high");
        this.defaultThumbnail = defaultThumbnail;
        this.mediumThumbnail = medium;
        this.highThumbnail = high;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistThumbnails) {
                PlaylistThumbnails other = (PlaylistThumbnails) o;
                if (Intrinsics.areEqual(this.defaultThumbnail, other.defaultThumbnail) && Intrinsics.areEqual(this.mediumThumbnail, other.mediumThumbnail) && Intrinsics.areEqual(this.highThumbnail, other.highThumbnail)) {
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
        PlaylistMedium defaultThumbnail = this.defaultThumbnail;
        int result = (defaultThumbnail != null ? defaultThumbnail.hashCode() : 0) * 31;
        PlaylistMedium mediumThumbnail = this.mediumThumbnail;
        result = (result + (mediumThumbnail != null ? mediumThumbnail.hashCode() : 0)) * 31;
        PlaylistMedium highThumbnail = this.highThumbnail;
        // With default hash a, medium hash b and high hash c, the result is (a*31+b)*31+c,
        // wrapping on overflow.
        return result + (highThumbnail != null ? highThumbnail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlaylistThumbnails(default=" + this.defaultThumbnail + ", medium=" + this.mediumThumbnail + ", high=" + this.highThumbnail + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // No presence flags are written, so all three children must be non-null, and the reader
        // takes three PlaylistMedium records unconditionally.
        this.defaultThumbnail.writeToParcel(parcel, 0);
        this.mediumThumbnail.writeToParcel(parcel, 0);
        this.highThumbnail.writeToParcel(parcel, 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The three createFromParcel calls run left to right, which assigns default, medium
            // and high in the order they were written.
            return new PlaylistThumbnails((PlaylistMedium) PlaylistMedium.CREATOR.createFromParcel(in), (PlaylistMedium) PlaylistMedium.CREATOR.createFromParcel(in), (PlaylistMedium) PlaylistMedium.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PlaylistThumbnails[size];
        }
    }
}
