/*
 * Carries the paging counts of a list response, the total result count and the page size, as Gson
 * parses them, and passes them between components as a Parcelable. Both ints are written and read
 * in the same order, total first, and equality and hashing compare both.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistPageInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("totalResults")
    private final int totalResults;
    @SerializedName("resultsPerPage")
    private final int resultsPerPage;

    public PlaylistPageInfo(int totalResults, int resultsPerPage) {
        this.totalResults = totalResults;
        this.resultsPerPage = resultsPerPage;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistPageInfo) {
                PlaylistPageInfo other = (PlaylistPageInfo) o;
                if (this.totalResults == other.totalResults && this.resultsPerPage == other.resultsPerPage) {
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
        // For example, 10 total results and 5 per page hash to 10*31+5 = 315, while the swapped
        // values give 5*31+10 = 165, so field order matters.
        return this.totalResults * 31 + this.resultsPerPage;
    }

    @Override
    public String toString() {
        return "PlaylistPageInfo(totalResults=" + this.totalResults + ", resultsPerPage=" + this.resultsPerPage + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.totalResults);
        parcel.writeInt(this.resultsPerPage);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Arguments are evaluated left to right, so the first readInt becomes totalResults,
            // mirroring writeToParcel.
            return new PlaylistPageInfo(in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PlaylistPageInfo[size];
        }
    }
}
