/*
 * Shows a media session queue as a list in which the entry matching the current media id gets a
 * playing icon, primary-colored name and duration text. Callers fill orientList, then call format,
 * which rebuilds items as one ShowData per queue entry pointing back into orientList by index.
 * getItemCount and binding read only items, so changes to orientList appear only after format
 * runs. Taps on a row or its close icon pass the bound QueueItem to the OnItemClick callback.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R

class PlayListAdapter(private val context: Context, private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<PlayListAdapter.VH>() {
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * position is an index into orientList; playing and duration are set only for the entry whose
     * mediaId matches the id given to format, and stay false and 0 for the rest.
     */
    class ShowData(val position: Int, val playing: Boolean = false, val duration: Long = 0L)

    val orientList = arrayListOf<MediaSessionCompat.QueueItem>()
    val items = arrayListOf<ShowData>()

    interface OnItemClick {
        fun onItemClicked(queueItem: MediaSessionCompat.QueueItem)
        fun onRemoveItem(queueItem: MediaSessionCompat.QueueItem)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_play_list, parent, false)
        )
    }

    fun format(nowPlay: String, duration: Long) {
        items.clear()
        orientList.forEach {
            // Entries are matched by mediaId, and indexOf gives the index of the first equal
            // element in orientList.
            if (it.description.mediaId == nowPlay) {
                items.add(ShowData(orientList.indexOf(it), true, duration))
            } else {
                items.add(ShowData(orientList.indexOf(it)))
            }
        }
        // A full refresh is used because any row's playing state may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val queueItem = orientList[items[position].position]

        // The close icon is hidden on every bind.
        holder.itemView.findViewById<AppCompatImageView>(R.id.close).visibility = View.GONE
        // Both branches set the icon, color and duration visibility because a recycled holder
        // keeps the state of the row it showed before.
        if (items[position].playing) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.icon_playing).visibility =
                View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.duration).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.duration).text =
                toAudioTime(items[position].duration)
            holder.itemView.findViewById<AppCompatTextView>(R.id.name)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else if (!items[position].playing) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.icon_playing).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.name)
                .setTextColor(ContextCompat.getColor(context, R.color.color_normal_text))
            holder.itemView.findViewById<AppCompatTextView>(R.id.duration).visibility = View.GONE
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text =
            queueItem.description.mediaId
        holder.itemView.findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            onItemClick.onRemoveItem(queueItem)
        }
        holder.itemView.setOnClickListener {
            onItemClick.onItemClicked(queueItem)
        }
    }

    // Formats a time in milliseconds as mm:ss
    fun toAudioTime(time: Long): String {
        // Minutes are not wrapped into hours: 3,725,000 ms is 3725 s, which gives 62 minutes and 5
        // seconds, so "62:05".
        return String.format("%02d:%02d", (time / 1000 / 60).toInt(), (time / 1000 % 60).toInt())
    }
}
