/*
 * Holds the URL and pixel size of a channel thumbnail. ChannelThumbnails nests it as its high
 * entry, and the DAO stores it in the url, width and height columns. It is parcelled as a string
 * and two ints, and compares and hashes by all three values.
 */
package id.rensalia.kidotube.data.local.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelHigh implements Parcelable {

    @SerializedName("url")
    private final String url;

    @SerializedName("width")
    private final int width;

    @SerializedName("height")
    private final int height;

    /**
     * width and height are primitives, so they are never null. This is why the DAO always binds
     * them as numbers when a ChannelHigh exists.
     */
    public ChannelHigh(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The order url, width, height must match createFromParcel.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    public static final Creator CREATOR = new ChannelHighCreator();

    public static final class ChannelHighCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            // Arguments are read left to right, matching the write order.
            return new ChannelHigh(in.readString(), in.readInt(), in.readInt());
        }

        public final Object[] newArray(int size) {
            return new ChannelHigh[size];
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelHigh) {
                ChannelHigh channelHigh = (ChannelHigh) other;
                if (Intrinsics.areEqual(this.url, channelHigh.url) && this.width == channelHigh.width && this.height == channelHigh.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: null url, width 2, height 3 gives (0 * 31 + 2) * 31 + 3 = 65.
        return (((this.url != null ? this.url.hashCode() : 0) * 31 + this.width) * 31) + this.height;
    }

    public String toString() {
        return "ChannelHigh(url=" + this.url + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
