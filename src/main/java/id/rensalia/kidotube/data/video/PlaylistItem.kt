package id.rensalia.kidotube.data.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One playlist of a channel; id is the playlist id that its video list is asked by.
 */
@Parcelize
data class PlaylistItem(
    @SerializedName("kind") val kind: String,
    @SerializedName("etag") val etag: String,
    @SerializedName("id") val id: String,
    @SerializedName("snippet") val snippet: PlaylistSnippet
) : Parcelable
