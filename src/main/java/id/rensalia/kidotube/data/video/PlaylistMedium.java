/*
 * Holds one thumbnail image's URL and pixel size as Gson reads them from JSON under the serialized
 * names, and lets it travel between Android components as a Parcelable. writeToParcel emits url,
 * width and height in that order, and the nested Creator reads them back in the same order, so the
 * two sides must change together. Equality and hashing cover all three fields.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistMedium implements Parcelable {
    /**
     * The Parcelable contract needs a public static field with this name, which is used to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("url")
    private final String url;
    @SerializedName("width")
    private final int width;
    @SerializedName("height")
    private final int height;

    public final String getUrl() {
        return this.url;
    }

    public PlaylistMedium(String url, int width, int height) {
        // A null url throws before any field is set, so instances built through this constructor
        // always carry a url; instances that Gson fills skip this check.
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistMedium) {
                PlaylistMedium other = (PlaylistMedium) o;
                if (Intrinsics.areEqual(this.url, other.url) && this.width == other.width && this.height == other.height) {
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
        String url = this.url;
        // Folds the fields with multiplier 31 in int arithmetic that may wrap; for example, url
        // hash h, width 120 and height 90 give (h*31+120)*31+90.
        return ((url != null ? url.hashCode() : 0) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        return "PlaylistMedium(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.url);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the first readInt becomes width and the
            // second becomes height, matching the write order.
            return new PlaylistMedium(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Parcel uses this when it unpacks arrays; the typed array it returns is filled with
            // nulls.
            return new PlaylistMedium[size];
        }
    }
}
