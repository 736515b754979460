/*
 * Identifies the resource a playlist item points at by its kind and video id, as Gson parses them,
 * and passes it between components as a Parcelable. It is written and read as two strings, kind
 * then videoId, and equality and hashing use both. Only the video id has a getter.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceId implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("kind")
    private final String kind;
    @SerializedName("videoId")
    private final String videoId;

    public final String getVideoId() {
        return this.videoId;
    }

    public ResourceId(String kind, String videoId) {
        // Both values are required; a null throws before assignment.
        Intrinsics.checkParameterIsNotNull(kind, "kind");
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        this.kind = kind;
        this.videoId = videoId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResourceId) {
                ResourceId other = (ResourceId) obj;
                if (Intrinsics.areEqual(this.kind, other.kind) && Intrinsics.areEqual(this.videoId, other.videoId)) {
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
        String kind = this.kind;
        int result = (kind != null ? kind.hashCode() : 0) * 31;
        String videoId = this.videoId;
        // The result is the kind hash times 31 plus the videoId hash; with hashes k and v this is
        // k*31+v.
        return result + (videoId != null ? videoId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResourceId(kind=" + this.kind + ", videoId=" + this.videoId + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.kind);
        parcel.writeString(this.videoId);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The first readString becomes kind and the second becomes videoId, matching the write
            // order because arguments evaluate left to right.
            return new ResourceId(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ResourceId[size];
        }
    }
}
