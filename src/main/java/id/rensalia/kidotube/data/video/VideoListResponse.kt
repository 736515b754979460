/*
 * Gson model of one page of a video list, holding its items, pageInfo and a nullable
 * nextPageToken, all mutable.
 */
package id.rensalia.kidotube.data.video;

import com.google.gson.annotations.SerializedName;

data class VideoListResponse(
    @SerializedName("kind") var kind: String,
    @SerializedName("etag") var etag: String,
    @SerializedName("nextPageToken") var nextPageToken: String?,
    @SerializedName("pageInfo") var pageInfo: PlaylistPageInfo,
    @SerializedName("items") var items: MutableList<VideoItem>
)
