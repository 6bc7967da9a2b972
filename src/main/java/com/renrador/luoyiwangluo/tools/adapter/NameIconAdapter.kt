/*
 * Shows up to three images from a list of URLs in a RecyclerView, loading each into the icon view
 * of a row with Glide. Callers fill data directly, and nothing in this adapter notifies the view
 * of changes.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R

class NameIconAdapter(private val context: Context) : RecyclerView.Adapter<NameIconAdapter.VH>() {
    val data = ArrayList<String>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_icon_rc, parent, false)
        return VH(view)
    }

    // Shows at most three icons
    override fun getItemCount(): Int {
        // Caps the count at three. For example, five URLs show only the first three, and two URLs
        // show two.
        return if (data.size < 3) data.size else 3
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // position stays below three, so only the first three entries of data are ever loaded.
        Glide.with(context).load(data[position]).into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }

    inner class VH(itemView: View):RecyclerView.ViewHolder(itemView)
}
