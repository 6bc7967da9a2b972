/*
 * Shows a list of icons, each sized to one fifth of the RecyclerView's width, with a caption and a
 * click callback. For each icon's content URL it looks up a DownloadUrlSource record by that URL.
 * If the record is in state 3 and its local file exists, the icon is loaded from that file. If the
 * file is gone, the record and its DownloadBean entries are deleted and a new record is made to
 * download again. Any other state restarts the download, and a missing record gets a new one; in
 * every case except the local file, the image loads straight from the URL, with Glide's memory and
 * disk caches skipped.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1305
import com.renrador.luoyiwangluo.dataBeans.database.DownloadBean
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_
import kotlinx.android.synthetic.main.item_icon.view.*
import java.io.File

class IconAdapter(private val context: Context, private val onItemAction: OnItemAction) :
    RecyclerView.Adapter<IconAdapter.VH>() {

    val datas = arrayListOf<Entity1305.IconBean>()
    /**
     * Set when the adapter is attached, and read by onCreateViewHolder; integer division means a
     * 1080 px list gives items 216 px wide.
     */
    var rcWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rcWidth = recyclerView.width
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(
        LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false).apply {
            layoutParams = layoutParams.also { it.width = rcWidth / 5 }
        }
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = datas[position]
        // When content is null, no lookup, download or image load happens; only the caption and
        // click listener are bound.
        bean.content?.also {
            // Stays null only when no record is found, because each branch below ends with Glide's
            // into(), which returns a target; the check further down relies on this.
            var presult: ViewTarget<*, *>? = null
            // Looks up the record stored for this URL; findUnique gives null when there is none.
            val source = DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, it)
                .build().findUnique()
            source?.also { source ->
                //加载成功
                presult = if (source.state == 3) {
                    //在缓存中找到对应路径的文件,并且文件应该有存在
                    if (File("${source.recordUrl}/${source.id}.jk").exists()) {
                        Glide.with(context).load("${source.recordUrl}/${source.id}.jk")
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.itemView.img_icon)
                    } else {
                        //缓存文件已被删除
                        source.beans.forEach { bean ->
                            DownloadBean.box.remove(bean.id)
                        }
                        DownloadUrlSource.box.remove(source.id)
                        val url = DownloadUrlSource()
                        // startDownload runs only from onPrepared, after initUrlSource reports
                        // that the new record is ready.
                        url.initUrlSource(it, object : DownloadUrlSource.OnPrepared {
                            override fun onPrepared() {
                                url.startDownload()
                            }
                        })
                        Glide.with(context).load(bean.content).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.itemView.img_icon)
                    }
                } else {
                    // Any state other than 3 calls startDownload again on every bind, while the
                    // remote URL is shown in the meantime.
                    source.startDownload()
                    Glide.with(context).load(it).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.itemView.img_icon)
                }
            }
            if (presult == null) {
                val url = DownloadUrlSource()
                url.initUrlSource(it, object : DownloadUrlSource.OnPrepared {
                    override fun onPrepared() {
                        url.startDownload()
                    }
                })
                Glide.with(context).load(it).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.itemView.img_icon)
            }
        }
        // A null note falls back to a fixed placeholder caption.
        holder.itemView.txv_icon.text = bean.note ?: "????"
        // The listener captures the bean bound here and passes it to the caller's OnItemAction.
        holder.itemView.setOnClickListener {
            onItemAction.onItemClicked(bean)
        }
    }

    interface OnItemAction {
        fun onItemClicked(t: Entity1305.IconBean)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
