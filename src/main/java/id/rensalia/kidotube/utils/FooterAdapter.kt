/*
 * Subclasses supply only a row layout, idOf and bind. An item's view type is the layout resource
 * id itself, so onCreateViewHolder inflates the view type directly, and the footer's layout serves
 * as the footer's type. The footer always sits at position items.size, right after the last item.
 */
package id.rensalia.kidotube.utils

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import id.rensalia.kidotube.R

/**
 * Items of one row layout, then an optional loading footer row while a further page loads. A tap
 * on an item hands it to the click listener; ids are stable, taken from each item's own id.
 */
abstract class FooterAdapter<T>(private val itemLayout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items: MutableList<T> = mutableListOf()

    private var footerShown = false

    private var onItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        onItemClickListener = listener
    }

    protected fun replaceItems(listData: List<T>) {
        items.clear()
        items.addAll(listData)
        notifyDataSetChanged()
    }

    protected fun appendItems(listData: List<T>) {
        val start = items.size
        items.addAll(listData)
        // Example: with ten items and the footer shown, the footer is at 10; appending five
        // announces positions 10 to 14, and the footer moves to 15.
        notifyItemRangeInserted(start, listData.size)
    }

    protected fun showFooter(show: Boolean) {
        // Asking for the current state returns early, so one footer row is never announced as
        // inserted or removed twice.
        if (footerShown == show) return
        footerShown = show
        if (show) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    protected abstract fun idOf(item: T): String

    protected abstract fun bind(itemView: View, item: T)

    override fun getItemCount() = items.size + if (footerShown) 1 else 0

    override fun getItemViewType(position: Int) =
        if (position < items.size) itemLayout else R.layout.item_footer_loading

    override fun getItemId(position: Int) =
        if (position < items.size) idOf(items[position]).hashCode().toLong() else Long.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FragmentTransactionKt.inflate(parent, viewType, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row has nothing to bind and gets no click listener.
        if (position >= items.size) return
        val item = items[position]
        bind(holder.itemView, item)
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item) }
    }
}
