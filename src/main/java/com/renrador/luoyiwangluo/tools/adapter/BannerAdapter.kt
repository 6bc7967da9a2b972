/*
 * Shows a list of banner images and derives colours from those images. Each bound banner is looked
 * up by its photoUrl in the DownloadUrlSource box. A record in state 3 is loaded from its local
 * .jk file; otherwise the remote URL is shown and startDownload is called, after a new record is
 * created if none exists. getBitmapColor decodes the same local file and takes a vibrant Palette
 * colour from it, and the previous and next variants wrap around the ends of the list.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1305
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_
import java.io.File

class BannerAdapter(private val context: Context, private val onItemAction: OnItemAction) : RecyclerView.Adapter<BannerAdapter.VH>() {
    interface OnItemAction {
        fun onItemClicked(data: Entity1305.BannerBean)
    }

    val datas = arrayListOf<Entity1305.BannerBean>()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = datas[position]
        // photoUrl must not be null here, because !! throws otherwise. The query returns the
        // single record stored for that url, or null, which leads to the run branch.
        DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, bean.photoUrl!!).build().findUnique()?.let {
            // state 3: the image is already stored locally
            if (it.state == 3) {
                // Memory and disk caching are both turned off, so Glide decodes the source again
                // on every bind.
                Glide.with(context).load("${it.recordUrl}/${it.id}.jk").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_banner))
            } else {
                it.startDownload()
                Glide.with(context).load(bean.photoUrl!!).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_banner))
            }
        } ?: run {
            // A new record is prepared for the url, and startDownload runs only once initUrlSource
            // calls back onPrepared. The remote image is shown meanwhile.
            DownloadUrlSource().apply {
                initUrlSource(bean.photoUrl!!, object : DownloadUrlSource.OnPrepared {
                    override fun onPrepared() {
                        startDownload()
                    }
                })
            }
            Glide.with(context).load(bean.photoUrl!!).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_banner))
        }
        holder.itemView.setOnClickListener {
            onItemAction.onItemClicked(bean)
        }
    }

    /**
     * Example: with 4 banners, position 0 takes the colour of position 3.
     */
    fun getPreviousBitmapColor(position: Int) = if (position == 0) {
        getBitmapColor(datas.size - 1)
    } else {
        getBitmapColor(position - 1)
    }

    /**
     * Example: with 4 banners, position 3 wraps around to position 0.
     */
    fun getNextBitmapColor(position: Int) = if (position == datas.size - 1) {
        getBitmapColor(0)
    } else {
        getBitmapColor(position + 1)
    }

    /**
     * Each failure path (an index out of range, a null url, no record, no file or an undecodable
     * file) returns colorPrimary. Palette also falls back to it when it finds no vibrant swatch.
     */
    fun getBitmapColor(position: Int): Int {
        var color = ContextCompat.getColor(context, R.color.colorPrimary)
        if (position >= datas.size || position < 0) return color
        val url = datas[position].photoUrl ?: return color
        val download = DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, url).build().findUnique() ?: return color
        var file = File("${download.recordUrl}/${download.id}.jk")
        if (!file.exists()) {
            return color
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return color
        // generate() is synchronous, so the file decoding and palette extraction both run on the
        // caller's thread.
        return Palette.from(bitmap).generate().getVibrantColor(color)
    }
}
