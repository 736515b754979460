/*
 * Adapts FooterAdapter to playlists. The public methods forward to replace, append and footer,
 * each row shows a title and a medium thumbnail, and the playlist id supplies the row's id.
 */
package id.rensalia.kidotube.ui.video.playlist

import android.view.View
import android.widget.TextView
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.data.video.PlaylistItem
import id.rensalia.kidotube.utils.FooterAdapter
import id.rensalia.kidotube.utils.FragmentTransactionKt

/**
 * Playlists with their medium thumbnail and title.
 */
class PlaylistAdapter : FooterAdapter<PlaylistItem>(R.layout.item_playlist) {

    /**
     * The adapter's live list itself, typed as read-only, so it changes with later set and add
     * calls.
     */
    val playlists: List<PlaylistItem> get() = items

    fun setPlaylists(listData: List<PlaylistItem>) = replaceItems(listData)

    fun addPlaylists(listData: List<PlaylistItem>) = appendItems(listData)

    fun setShowLoadingFooter(show: Boolean) = showFooter(show)

    override fun idOf(item: PlaylistItem) = item.id

    override fun bind(itemView: View, item: PlaylistItem) {
        itemView.findViewById<TextView>(Resources.ViewIds.tvPlaylistName).text = item.snippet.title
        FragmentTransactionKt.loadImage(itemView.findViewById(Resources.ViewIds.ivPlaylistThumbnail),
                item.snippet.thumbnails.medium.url, true)
    }
}
