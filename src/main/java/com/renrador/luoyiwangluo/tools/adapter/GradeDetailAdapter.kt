/*
 * Lists the score entries of one Entity2108 item, with one row per ScoreListItem in items. Each
 * row shows name:score and, when photoUrl holds a comma-separated list, a nested three-column grid
 * of those images. Every bind builds a new SimpleImageAdapter for that row's grid. Image taps pass
 * straight through to the OnItemClicked given at construction, so the caller gets the tapped
 * index, the URL list and the tapped view.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2108

class GradeDetailAdapter(
    private val context: Context,
    private val onItemClick: OnItemClicked
) : RecyclerView.Adapter<GradeDetailAdapter.VH>() {
    /**
     * Filled by the caller. The adapter reads this list directly, so a change shows only after the
     * caller notifies the adapter.
     */
    val items = ArrayList<Entity2108.ListItem.ScoreListItem>()
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClicked {
        fun onImageClicked(position: Int, list: ArrayList<String>, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_grade_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.score).text = "${item.name}:${item.score}"

        // Hidden first so that a recycled row which showed photos before does not keep them when
        // this item has none.
        holder.itemView.findViewById<RecyclerView>(R.id.rc_images).visibility = View.GONE
        if (!TextUtils.isEmpty(item.photoUrl)) {
            val all = item.photoUrl.split(",")
            // split on a non-empty string returns at least one piece. For example, "a.jpg,b.jpg"
            // gives two entries, and a trailing comma adds an empty last entry.
            if (all.isNotEmpty()) {
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).layoutManager =
                    GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).adapter =
                    SimpleImageAdapter(context,object : SimpleImageAdapter.OnImageClicked{
                        override fun onImageClicked(position: Int, list: ArrayList<String>, view: View) {
                            onItemClick.onImageClicked(position, list, view)
                        }
                    }).apply {
                        this.showData.addAll(all)
                    }

                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).adapter?.notifyDataSetChanged()
                holder.itemView.findViewById<RecyclerView>(R.id.rc_images).visibility = View.VISIBLE
            }
        }
    }
}
