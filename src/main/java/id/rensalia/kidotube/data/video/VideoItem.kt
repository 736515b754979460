/*
 * Parcelable model of one video entry; only videoId is nullable and mutable, and Gson maps it
 * under its own field name.
 */
package id.rensalia.kidotube.data.video;

import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlinx.android.parcel.Parcelize;

@Parcelize
data class VideoItem(
    @SerializedName("kind") val kind: String,
    @SerializedName("etag") val etag: String,
    var videoId: String?,
    @SerializedName("snippet") val snippet: Snippet
) : Parcelable
