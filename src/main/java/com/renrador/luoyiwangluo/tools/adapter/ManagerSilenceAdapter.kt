/*
 * Lists entries, each with its text, its creation time formatted to the second, and an optional
 * nested grid of pictures. Each bind builds a new SimpleImageAdapter from the row's pictures in a
 * 3-column vertical grid. Taps on those pictures go to the onClick passed to the constructor.
 * Callers fill the public items list directly, and this adapter never notifies about it itself.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3226
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ManagerSilenceAdapter(
    private val context: Context,
    private val onClick: OnItemClicked
) : RecyclerView.Adapter<ManagerSilenceAdapter.VH>() {
    interface OnItemClicked {
        fun onImageClicked(position: Int, list: ArrayList<String>, view: View)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    val items = ArrayList<Entity3226.ListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context)
                .inflate(R.layout.item_request, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.text).text =
            items[position].content?.text
        // A null createTime formats as epoch 0. The pattern uses Locale.CHINA, while the time zone
        // stays the device default.
        holder.itemView.findViewById<AppCompatTextView>(R.id.date).text =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(Date(items[position].createTime?.time ?: 0L))
        // The grid is hidden first so that a recycled holder does not keep showing the previous
        // row's pictures.
        holder.itemView.findViewById<RecyclerView>(R.id.rc_images).visibility =
            View.GONE
        items[position].content?.picture?.run {
            // The grid appears only when the list is non-empty and its first entry is non-empty.
            // Later entries are not checked.
            if (isNotEmpty() && !TextUtils.isEmpty(this[0])) {
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).adapter =
                    SimpleImageAdapter(context, object : SimpleImageAdapter.OnImageClicked {
                        override fun onImageClicked(
                            position: Int,
                            list: ArrayList<String>,
                            view: View
                        ) {
                            onClick.onImageClicked(position, list, view)
                        }
                    }).apply {
                        // this@run is the row's picture list, and it is copied into the new
                        // adapter's showData.
                        showData.addAll(this@run)
                    }
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).visibility =
                    View.VISIBLE
                // The nested adapter is notified after its data is filled, so the grid draws the
                // pictures just added.
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).adapter?.notifyDataSetChanged()
            }
        }
    }


}
