/*
 * Groups a video item's three thumbnail sizes, default, medium and high, each held as a
 * PlaylistMedium, as Gson reads them from a thumbnails JSON object. It has the same layout and
 * behaviour as PlaylistThumbnails but is a distinct type, so an instance of one never equals an
 * instance of the other. Parceling writes the three children's records back to back in default,
 * medium, high order, and the Creator reads them in that order.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Thumbnails implements Parcelable {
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


    public Thumbnails(PlaylistMedium defaultThumbnail, PlaylistMedium medium, PlaylistMedium high) {
        // All three sizes are required; the first null throws.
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
            if (o instanceof Thumbnails) {
                Thumbnails other = (Thumbnails) o;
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
        // Uses the same fold as the other value types: default hash a, medium hash b and high hash
        // c give (a*31+b)*31+c in wrapping int arithmetic.
        return result + (highThumbnail != null ? highThumbnail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Thumbnails(default=" + this.defaultThumbnail + ", medium=" + this.mediumThumbnail + ", high=" + this.highThumbnail + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // No presence flag precedes the children, so none may be null, and the reader takes
        // exactly three records.
        this.defaultThumbnail.writeToParcel(parcel, 0);
        this.mediumThumbnail.writeToParcel(parcel, 0);
        this.highThumbnail.writeToParcel(parcel, 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Left-to-right argument evaluation assigns the three records to default, medium and
            // high in write order.
            return new Thumbnails((PlaylistMedium) PlaylistMedium.CREATOR.createFromParcel(in), (PlaylistMedium) PlaylistMedium.CREATOR.createFromParcel(in), (PlaylistMedium) PlaylistMedium.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new Thumbnails[size];
        }
    }
}
