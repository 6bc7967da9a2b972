/*
 * Shows album images from data, one per item_album_item row. For each row it first looks in the
 * CacheImage box for a record matching the photo URL and the current user. It loads that record's
 * local file when the file still exists. Otherwise it may rewrite the URL to ask for a resized
 * image. A click hands the whole list and the position to AlbumClicked, while a long click hands
 * over only the single item.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1613
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import java.io.File

class AlbumAdapter(
    private val context: Context,
    private val onClick: AlbumClicked
) :
    RecyclerView.Adapter<AlbumAdapter.VH>() {

    interface AlbumClicked {
        fun onItemClicked(
            it: View,
            s: ArrayList<Entity1613.AppResourceListBean>,
            position: Int
        )

        /**
         * 长按相册项的回调
         */
        fun onItemLongClicked(
            view: View,
            s: Entity1613.AppResourceListBean
        )
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    val data: ArrayList<Entity1613.AppResourceListBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_album_item, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null photoUrl becomes an empty string before the lookup. When currentUser is null, the
        // user id filter uses Long.MAX_VALUE.
        var showUrl = data[position].photoUrl ?: ""
        // 优先使用本地缓存的图片，否则请求缩略图
        CacheImage.box.query()
            .equal(CacheImage_.url, showUrl)
            .equal(CacheImage_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
            .build()
            .find()
            .let {
                // Only the first matching record is checked, and it is used only if its file is
                // still on disk.
                if (it.isNotEmpty() && File(it[0].resourceUrl.target.recordUri).exists()) {
                    showUrl = it[0].resourceUrl.target.recordUri
                } else {
                    // For URLs containing wied-oss, everything from the first "?x-" onward is
                    // dropped and replaced with a request to fit within 360 by 360. For example,
                    // a.jpg?x-oss-process=abc becomes
                    // a.jpg?x-oss-process=image/resize,m_mfit,h_360,w_360. Other URLs load
                    // unchanged.
                    if ((showUrl).contains("wied-oss")) {
                        val url = showUrl.split("?x-")[0]
                        showUrl =
                            "${url}?x-oss-process=image/resize,m_mfit,h_360,w_360"
                    }
                }
            }

        LogerUtils.e("showUrl = $showUrl")
        Glide.with(context)
            .load(showUrl)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_view))

        holder.itemView.setOnClickListener {
            // Passes the adapter's own data list, not a copy, along with this row's position.
            onClick.onItemClicked(it, data, position)
        }
        holder.itemView.setOnLongClickListener {
            onClick.onItemLongClicked(it, data[position])
            // Returning true marks the long press as consumed, so no click is delivered after it.
            true
        }
    }
}
