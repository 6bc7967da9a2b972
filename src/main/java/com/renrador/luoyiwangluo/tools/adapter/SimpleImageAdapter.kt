/*
 * Shows the image URLs in showData as thumbnails and reports a tap to OnImageClicked with the
 * row's position, the whole list and the tapped image view. Callers fill showData directly; the
 * adapter keeps no other state.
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

class SimpleImageAdapter(
    private val context: Context,
    private val onImageClick: OnImageClicked
) : RecyclerView.Adapter<SimpleImageAdapter.VH>() {

    val showData = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(LayoutInflater.from(context).inflate(R.layout.item_simple_img, parent, false))

    override fun getItemCount() = showData.size

    override fun onBindViewHolder(holder: VH, p: Int) {
        // Replaces any query after the first "?" with an OSS resize that fits the image into 320
        // by 320.
        Glide.with(context)
            .load("${showData[p].split("?").first()}?x-oss-process=image/resize,m_mfit,h_320,w_320")
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.item_img))
        // The listener captures p from this bind, so it reports the row as it was when last bound.
        holder.itemView.setOnClickListener {
            onImageClick.onImageClicked(
                p,
                showData,
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_img)
            )
        }
    }

    inner class VH(item: View) : RecyclerView.ViewHolder(item)

    interface OnImageClicked {
        fun onImageClicked(
            position: Int,
            list: ArrayList<String>,
            view: View
        )
    }
}
