package id.rensalia.kidotube.data.video

import com.google.gson.annotations.SerializedName

/**
 * One page of a channel's playlists; nextPageToken is null on the last page.
 */
data class PlaylistListResponse(
    @SerializedName("kind") var kind: String,
    @SerializedName("etag") var etag: String,
    @SerializedName("nextPageToken") var nextPageToken: String?,
    @SerializedName("pageInfo") var pageInfo: PlaylistPageInfo,
    @SerializedName("items") var items: MutableList<PlaylistItem>
)
