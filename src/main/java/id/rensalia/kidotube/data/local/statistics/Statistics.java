/*
 * Immutable holder for a set of statistics counts, filled by Gson through the SerializedName keys
 * and passed between Android components as a Parcelable. Counts are kept as strings exactly as
 * received, and only hiddenSubscriberCount is a boolean. writeToParcel and StatisticsCreator must
 * handle the five fields in the same order. equals and hashCode compare all five by value.
 */
package id.rensalia.kidotube.data.local.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Statistics implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Statistics from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new StatisticsCreator();
    @SerializedName("viewCount")
    private final String viewCount;
    @SerializedName("commentCount")
    private final String commentCount;
    @SerializedName("subscriberCount")
    private final String subscriberCount;
    @SerializedName("hiddenSubscriberCount")
    private final boolean hiddenSubscriberCount;
    @SerializedName("videoCount")
    private final String videoCount;

    public Statistics(String viewCount, String commentCount, String subscriberCount, boolean hiddenSubscriberCount,
            String videoCount) {
        this.viewCount = viewCount;
        this.commentCount = commentCount;
        this.subscriberCount = subscriberCount;
        this.hiddenSubscriberCount = hiddenSubscriberCount;
        this.videoCount = videoCount;
    }

    public final String getViewCount() {
        return viewCount;
    }

    public final String getCommentCount() {
        return commentCount;
    }

    public final String getSubscriberCount() {
        return subscriberCount;
    }

    public final boolean getHiddenSubscriberCount() {
        return hiddenSubscriberCount;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final String getVideoCount() {
        return videoCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Statistics) {
                Statistics other = (Statistics) o;
                // Intrinsics.areEqual counts two nulls as equal and a null against a non-null as
                // different, so missing counts compare without a null check.
                if (Intrinsics.areEqual(viewCount, other.viewCount)
                        && Intrinsics.areEqual(commentCount, other.commentCount)
                        && Intrinsics.areEqual(subscriberCount, other.subscriberCount)
                        && hiddenSubscriberCount == other.hiddenSubscriberCount
                        && Intrinsics.areEqual(videoCount, other.videoCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and then multiplies by 31, and a null field adds 0; with
        // all strings null and the flag false the result is 0.
        int result = (viewCount != null ? viewCount.hashCode() : 0) * 31;
        result = (result + (commentCount != null ? commentCount.hashCode() : 0)) * 31;
        result = (result + (subscriberCount != null ? subscriberCount.hashCode() : 0)) * 31;
        result = (result + (hiddenSubscriberCount ? 1 : 0)) * 31;
        return result + (videoCount != null ? videoCount.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Statistics(viewCount=" + viewCount + ", commentCount=" + commentCount + ", subscriberCount="
                + subscriberCount + ", hiddenSubscriberCount=" + hiddenSubscriberCount + ", videoCount=" + videoCount
                + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout: viewCount, commentCount, subscriberCount, flag,
        // videoCount. createFromParcel reads in exactly this order, so adding or moving a field
        // means changing both.
        parcel.writeString(viewCount);
        parcel.writeString(commentCount);
        parcel.writeString(subscriberCount);
        // The flag is written as the int 1 for true and 0 for false.
        parcel.writeInt(hiddenSubscriberCount ? 1 : 0);
        parcel.writeString(videoCount);
    }

    public static final class StatisticsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so these reads line up with the
            // write order; any non-zero int becomes true.
            return new Statistics(in.readString(), in.readString(), in.readString(), in.readInt() != 0,
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Statistics[size];
        }
    }
}
