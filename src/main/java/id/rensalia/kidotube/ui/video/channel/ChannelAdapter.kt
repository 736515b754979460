/*
 * Shows channels in a list, each row with the channel's title and its high thumbnail. setChannels
 * replaces the whole content and redraws it, and a tap on a row passes that channel to the
 * listener set last.
 */
package id.rensalia.kidotube.ui.video.channel

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import id.rensalia.kidotube.R
import id.rensalia.kidotube.Resources
import id.rensalia.kidotube.data.local.statistics.ChannelEntity
import id.rensalia.kidotube.utils.FragmentTransactionKt
import id.rensalia.kidotube.utils.OnItemClickListener

/**
 * The channels, each with its high thumbnail and its title; a tap hands the channel on.
 */
class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

    /**
     * Public and mutable, so a change made directly here is not announced to the list; setChannels
     * is the path that redraws.
     */
    val channels: MutableList<ChannelEntity> = mutableListOf()

    private var onItemClickListener: OnItemClickListener<ChannelEntity>? = null

    fun setChannels(listData: List<ChannelEntity>) {
        // Clearing, then adding, makes the list equal to listData; notifyDataSetChanged redraws
        // every row because no finer change is worked out.
        channels.clear()
        channels.addAll(listData)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<ChannelEntity>) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FragmentTransactionKt.inflate(parent, R.layout.item_channel, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        holder.name.text = channel.snippet.title
        FragmentTransactionKt.loadImage(holder.thumbnail, channel.snippet.thumbnails.high.url, true)
        // The listener is looked up at tap time. A tap before setOnItemClickListener does nothing,
        // and a later listener also serves rows that were already bound.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(channel) }
    }

    override fun getItemCount() = channels.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(Resources.ViewIds.ivChannelThumbnail)
        val name: TextView = itemView.findViewById(Resources.ViewIds.tvChannelName)
    }
}
