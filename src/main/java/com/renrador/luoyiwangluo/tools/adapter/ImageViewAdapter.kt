/*
 * Shows the strings in data as a vertical list of images loaded by Glide, with one ImageView per
 * row built in code rather than from a layout.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ImageViewAdapter(private val context: Context) : RecyclerView.Adapter<ImageViewAdapter.VH>() {
    val data = ArrayList<String>()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_START
        // The width fills the list and the height wraps, so FIT_START shows each image from the
        // top edge.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return VH(imageView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The cast holds because onCreateViewHolder only creates ImageViews.
        Glide.with(context).load(data[position]).into(holder.itemView as ImageView)
    }

}
