/*
 * Shows chosen entries as removable tabs, each with a name label and a close button. Tapping close
 * reports the entry's current position and payload to OnRemove. Callers fill items and notify the
 * adapter; the adapter does not remove entries itself.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R

class ForumSelectedAdapter(private val context: Context, private val onItemRemove: OnRemove) :
    RecyclerView.Adapter<ForumSelectedAdapter.VH>() {

    interface OnRemove {
        fun onItemRemoved(position: Int, data: Any)
    }

    class ShowItem(
        val name: String,
        val data: Any
    )

    val items = java.util.ArrayList<ShowItem>()
    /**
     * The styling is the same for every row, so it is applied once when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vv = LayoutInflater.from(context).inflate(R.layout.tab_user_selected, parent, false)
        vv.setBackgroundResource(R.drawable.input_borad_primary)
        vv.findViewById<AppCompatTextView>(R.id.txv_title).background = null
        vv.findViewById<AppCompatTextView>(R.id.txv_title)
            .setTextColor(ContextCompat.getColor(vv.context, R.color.colorPrimary))
        vv.findViewById<AppCompatImageView>(R.id.close)
            .setColorFilter(ContextCompat.getColor(vv.context, R.color.colorPrimary))
        return VH(vv)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val v = holder.itemView.findViewById<AppCompatTextView>(R.id.txv_title)
        v.text = items[position].name
        holder.itemView.findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
            // Reads the position at tap time instead of the bound one, so a shifted list still
            // reports the right entry; NO_POSITION means the holder is no longer tied to an item,
            // and the tap is dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemRemove.onItemRemoved(pos, items[pos].data)
        }
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
