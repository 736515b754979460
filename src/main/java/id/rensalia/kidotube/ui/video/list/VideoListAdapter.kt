/*
 * Adapts FooterAdapter to videos. The public methods forward to its replace, append and footer
 * operations, and bind fills a row's title, channel title and medium thumbnail.
 */
package id.rensalia.kidotube.ui.video.list

import android.view.View
import android.widget.TextView
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.data.video.VideoItem
import id.rensalia.kidotube.utils.FooterAdapter
import id.rensalia.kidotube.utils.FragmentTransactionKt

/**
 * Videos with their medium thumbnail, title and channel title.
 */
class VideoListAdapter : FooterAdapter<VideoItem>(R.layout.item_video) {

    /**
     * The adapter's live list itself, typed as read-only rather than copied, so it reflects later
     * replaces and appends.
     */
    val videos: List<VideoItem> get() = items

    /**
     * Replacing redraws every row, while appending announces only the new range, so rows already
     * shown stay in place.
     */
    fun replaceVideos(listData: List<VideoItem>) = replaceItems(listData)

    fun appendVideos(listData: List<VideoItem>) = appendItems(listData)

    fun setHasFooter(show: Boolean) = showFooter(show)

    // A search result carries its video id; a playlist item names its video in the resource id.
    override fun idOf(item: VideoItem) = item.videoId ?: item.snippet.resourceId.videoId

    override fun bind(itemView: View, item: VideoItem) {
        itemView.findViewById<TextView>(Resources.ViewIds.tvVideoTitle).text = item.snippet.title
        itemView.findViewById<TextView>(Resources.ViewIds.tvVideoLecture).text = item.snippet.channelTitle
        FragmentTransactionKt.loadImage(itemView.findViewById(Resources.ViewIds.ivVideoThumbnail),
                item.snippet.thumbnails.medium.url, true)
    }
}
