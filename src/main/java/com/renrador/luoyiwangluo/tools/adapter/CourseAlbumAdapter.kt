/*
 * Shows album photos in a RecyclerView, preferring a locally cached copy of each photo and
 * otherwise loading a resized remote image through Glide. On each bind it looks up the CacheImage
 * box for an entry that matches both the photo URL and the current user. Taps and long taps go to
 * the AlbumClicked callback.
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
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2708Item
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_

import java.io.File

class CourseAlbumAdapter(private val context: Context, private val onClick: AlbumClicked) :
    RecyclerView.Adapter<CourseAlbumAdapter.VH>() {
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    val data = ArrayList<Entity2708Item>()

    interface AlbumClicked {
        /**
         * onItemClicked receives the whole data list plus the tapped index, while
         * onItemLongClicked receives only the single item.
         */
        fun onItemClicked(view: View, items: ArrayList<Entity2708Item>, position: Int)
        fun onItemLongClicked(view: View, item: Entity2708Item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_album_item, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        var url = data[position].photoUrl
        // This query runs on every bind. When no user is set, Long.MAX_VALUE is used as the user
        // id filter.
        val cacheBeans =
            CacheImage.box.query().equal(CacheImage_.url, url).equal(
                CacheImage_.userId,
                AppHolder.currentUser?.userId ?: Long.MAX_VALUE
            ).build().find()
        if (cacheBeans.isNotEmpty()) {
            // A cache entry is used only if its recorded file still exists on disk. Otherwise the
            // remote URL is handled exactly as if there were no entry.
            if (File(cacheBeans[0].resourceUrl.target.recordUri).exists()) {
                url = cacheBeans[0].resourceUrl.target.recordUri
            } else {
                // Only URLs containing "wied-oss" are rewritten: the text before the first "?x-"
                // is kept and a 360x360 m_mfit resize query is appended. For example,
                // "p.jpg?x-oss-process=image/resize,w_100" becomes
                // "p.jpg?x-oss-process=image/resize,m_mfit,h_360,w_360", and other URLs load
                // unchanged.
                if (url.contains("wied-oss")) {
                    val split = url.split("?x-")
                    url = split.first() + "?x-oss-process=image/resize,m_mfit,h_360,w_360"
                }
            }
        } else {
            if (url.contains("wied-oss")) {
                val split = url.split("?x-")
                url = split.first() + "?x-oss-process=image/resize,m_mfit,h_360,w_360"
            }
        }
        Glide.with(context).load(url).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_view))
        holder.itemView.setOnClickListener {
            // The listener passes the position captured at bind time, so it matches the data list
            // only until the list changes and the row is bound again.
            onClick.onItemClicked(it, data, position)
        }
        holder.itemView.setOnLongClickListener {
            onClick.onItemLongClicked(it, data[position])
            true
        }
    }
}
