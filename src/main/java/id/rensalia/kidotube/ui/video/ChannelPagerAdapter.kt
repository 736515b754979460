/*
 * Builds the two pages of an open channel. Position 0 is its video list, asked for by the channel
 * id with the source "channel"; any other position is its playlist list. Tab titles come from
 * string resources.
 */
package id.rensalia.kidotube.ui.video

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import id.rensalia.kidotube.R
import id.rensalia.kidotube.data.local.statistics.ChannelEntity
import id.rensalia.kidotube.ui.video.list.VideoListFragment
import id.rensalia.kidotube.ui.video.playlist.PlaylistFragment

/**
 * The two tabs of a channel: its videos, then its playlists.
 */
class ChannelPagerAdapter(
    private val context: Context?,
    private val channelItem: ChannelEntity,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment =
        if (position == 0) VideoListFragment.newInstance(channelItem.id, channelItem.snippet.title, "channel")
        else PlaylistFragment.newInstance(channelItem)

    override fun getCount() = 2

    /**
     * Returns null when no context was given, so the tab then has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        context?.getString(if (position == 0) R.string.tab_videos else R.string.tab_playlists)
}
