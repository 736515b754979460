/*
 * Holds one channel as decoded from JSON by Gson. Its SerializedName keys are id, kind, etag,
 * snippet and statistics, and the snippet and statistics are nested objects. Android Parcel
 * serialization writes the three strings and then delegates to the nested objects. CREATOR reads
 * back in that same order. Value equality and hashing cover all five fields, so two separately
 * decoded copies of the same data compare equal.
 */
package id.rensalia.kidotube.data.local.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable: fields are set only in the constructor. Any of them may be null, for example after a
 * database read with empty columns.
 */
public final class ChannelEntity implements Parcelable {
    /**
     * Gson uses these names to map JSON keys to the fields.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("kind")
    private final String kind;
    @SerializedName("etag")
    private final String etag;
    @SerializedName("snippet")
    private final ChannelSnippet snippet;
    @SerializedName("statistics")
    private final Statistics statistics;

    public final String getId() {
        return this.id;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getEtag() {
        return this.etag;
    }

    public final ChannelSnippet getSnippet() {
        return this.snippet;
    }

    public final int describeContents() {
        return 0;
    }

    public final Statistics getStatistics() {
        return this.statistics;
    }

    /**
     * The order id, kind, etag, snippet, statistics must match createFromParcel. The nested
     * objects write their own fields inline rather than as separate parcelables.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.kind);
        parcel.writeString(this.etag);
        this.snippet.writeToParcel(parcel, 0);
        this.statistics.writeToParcel(parcel, 0);
    }

    public ChannelEntity(String id, String kind, String etag, ChannelSnippet snippet, Statistics statistics) {
        this.id = id;
        this.kind = kind;
        this.etag = etag;
        this.snippet = snippet;
        this.statistics = statistics;
    }

    public static final Creator CREATOR = new ChannelEntityCreator();

    public static final class ChannelEntityCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, which reads the parcel in the order
            // writeToParcel wrote it.
            return new ChannelEntity(in.readString(), in.readString(), in.readString(), (ChannelSnippet) ChannelSnippet.CREATOR.createFromParcel(in), (Statistics) Statistics.CREATOR.createFromParcel(in));
        }

        public final Object[] newArray(int size) {
            return new ChannelEntity[size];
        }
    }

    /**
     * Uses Kotlin's null-safe Intrinsics.areEqual, so two null fields count as equal. Nested
     * objects compare by their own equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelEntity) {
                ChannelEntity channelEntity = (ChannelEntity) other;
                if (Intrinsics.areEqual(this.id, channelEntity.id) && Intrinsics.areEqual(this.kind, channelEntity.kind) && Intrinsics.areEqual(this.etag, channelEntity.etag) && Intrinsics.areEqual(this.snippet, channelEntity.snippet) && Intrinsics.areEqual(this.statistics, channelEntity.statistics)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Each step adds the next field's hash and multiplies by 31, with null fields counting 0. An
     * entity with all fields null hashes to 0.
     */
    public int hashCode() {
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.kind != null ? this.kind.hashCode() : 0)) * 31;
        result = (result + (this.etag != null ? this.etag.hashCode() : 0)) * 31;
        result = (result + (this.snippet != null ? this.snippet.hashCode() : 0)) * 31;
        return result + (this.statistics != null ? this.statistics.hashCode() : 0);
    }

    public String toString() {
        return "ChannelItem(id=" + this.id + ", kind=" + this.kind + ", etag=" + this.etag + ", snippet=" + this.snippet + ", statistics=" + this.statistics + ")";
    }
}
