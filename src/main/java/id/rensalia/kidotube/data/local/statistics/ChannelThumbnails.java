/*
 * Wraps the single high-resolution thumbnail of a channel, read from the JSON key high. Parceling
 * writes only that ChannelHigh's fields, and the creator reads them back through
 * ChannelHigh.CREATOR. Equality and hash depend only on high.
 */
package id.rensalia.kidotube.data.local.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelThumbnails implements Parcelable {

    @SerializedName("high")
    private final ChannelHigh high;

    public final ChannelHigh getHigh() {
        return this.high;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * No fields of its own are written, so the parcel layout here is exactly ChannelHigh's.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        this.high.writeToParcel(parcel, 0);
    }

    public ChannelThumbnails(ChannelHigh high) {
        this.high = high;
    }

    public static final Creator CREATOR = new ChannelThumbnailsCreator();

    public static final class ChannelThumbnailsCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            return new ChannelThumbnails((ChannelHigh) ChannelHigh.CREATOR.createFromParcel(in));
        }

        public final Object[] newArray(int size) {
            return new ChannelThumbnails[size];
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelThumbnails) {
                ChannelThumbnails channelThumbnails = (ChannelThumbnails) other;
                if (Intrinsics.areEqual(this.high, channelThumbnails.high)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the nested high's hash, or 0 when high is null.
        return this.high != null ? this.high.hashCode() : 0;
    }

    public String toString() {
        return "ChannelThumbnails(high=" + this.high + ")";
    }
}
