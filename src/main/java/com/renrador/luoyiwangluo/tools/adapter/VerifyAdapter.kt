/*
 * Lists forum posts awaiting a decision, each with author, text, time, block name, pictures or a
 * video, and accept and refuse buttons, followed by one footer row that shows load-more status.
 * Callers fill orientList and then call format, which rebuilds items as one ShowData per post plus
 * a trailing footer. The load-more methods change shared footer state and refresh only the last
 * row, so they depend on format having added that footer. Picture and video sizes are fetched in
 * the background by PicturesInfoCallback and VideoSnapshotCallback, which read items, orientList
 * and the holder to check that the row still shows the same post.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.renrador.selfview.NineGridLayout
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VerifyAdapter(private val context: Context, private val onClick: OnItemClick) : RecyclerView.Adapter<VerifyAdapter.VH>() {
    val orientList = arrayListOf<Entity3220.ForumPostlistItem>()
    /**
     * RecyclerView sees these rows. Each position field indexes orientList, or is -1 for the
     * footer.
     */
    val items = arrayListOf<ShowData>()
    /**
     * The property getter and this function would both be getItems() on the JVM, so the function
     * takes another JVM name to avoid the signature clash.
     */
    @JvmName("getItemsValue")
    fun getItems() = items
    var loadingText = "加载中..."
    var isLoadingMore = false
    fun format() {
        items.clear()
        // For example, three posts give items [(1,0), (1,1), (1,2), (-1,-1)].
        orientList.forEach { items.add(ShowData(1, orientList.indexOf(it))) }
        items.add(ShowData(-1, -1))
        // The whole list is refreshed because any row may have changed.
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // The footer is the last row once format has run.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        /**
         * Any type other than 1, which means the footer's -1, gets the loading layout.
         */
        return if (viewType != 1)
            VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
        else
            VH(LayoutInflater.from(context).inflate(R.layout.item_rc_verify, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // For the footer, the animated loading image shows only while isLoadingMore is true. The
        // status text is set in both cases.
        if (items[position].type != 1) {
            //底部加载视图
            if (isLoadingMore)
                holder.itemView.apply {
                    findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.loading)
                        .into(findViewById<AppCompatImageView>(R.id.image_loading))
                }
            else
                holder.itemView.apply {
                    findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
                }
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
        } else {
            // Here position indexes orientList, as set by format.
            val da = orientList[items[position].position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.user_name).text = da.appUserName
            Glide
                .with(context)
                .load(da.appUserCover.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_320,w_320")
                .into(holder.itemView.findViewById<CircleImageView>(R.id.user_icon))
            holder.itemView.findViewById<AppCompatTextView>(R.id.content).text =
                da.content?.text
            holder.itemView.findViewById<AppCompatTextView>(R.id.date).text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(da.createTime?.time ?: 0))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tips).text = "#${da.blockName}"
            // The grid is hidden first so a recycled row does not keep the previous post's
            // pictures. The callbacks or the multi-picture branch make it visible again.
            holder.itemView.findViewById<NineGridLayout>(R.id.pics).visibility = View.GONE
            if (da.content?.picture.isNullOrEmpty().not()) {
                holder.itemView.findViewById<NineGridLayout>(R.id.pics).itemClicked =
                    object : NineGridLayout.OnItemClicked {
                        override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                            // The grid's items are read when the click happens, so the index and
                            // URLs match whatever the grid shows at that moment.
                            val index =
                                holder.itemView.findViewById<NineGridLayout>(R.id.pics).items.indexOf(
                                    which
                                )
                            //去掉url中的参数
                            val list =
                                arrayListOf<String>().also { list ->
                                    holder.itemView.findViewById<NineGridLayout>(R.id.pics).items.forEach {
                                        list.add(it.url.split("?").first())
                                    }
                                }
                            onClick.onImageClicked(index, list, view)
                        }
                    }
                // A single picture's real size is unknown here, so an image-info request runs and
                // PicturesInfoCallback fills the grid later.
                if (da.content!!.picture!!.size == 1) {
                    //查询真实宽高
                    RetrofitDownloadManager.getInstance().getService(
                        Apis::class.java,
                        da.content!!.picture!![0].photoUrl
                    )
                        .getImageInfo("${da.content!!.picture!![0].photoUrl.split("?").first()}?x-oss-process=image/info")
                        .enqueue(
                            PicturesInfoCallback(
                                da.content!!.picture!!,
                                this,
                                holder
                            )
                        )

                } else {
                    // With several pictures, the grid is filled at once with width and height 0
                    // and shown immediately.
                    val arrayList = arrayListOf<NineGridLayout.NineGridData>()
                    da.content?.picture?.forEach {
                        arrayList.add(
                            NineGridLayout.NineGridData("${it.photoUrl.split("?")
                                .first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                0,
                                0,
                                NineGridLayout.Type.Image,
                                it.score, it)
                        )
                    }
                    holder.itemView.findViewById<NineGridLayout>(R.id.pics).visibility = View.VISIBLE
                    holder.itemView.findViewById<NineGridLayout>(R.id.pics)
                        .setItemAll(arrayList)
                }
            }
            // When a post has a video, the click handler set here replaces any picture handler set
            // above.
            if (da.content?.video?.photoUrl.isNullOrEmpty().not()) {
                holder.itemView.findViewById<NineGridLayout>(R.id.pics).itemClicked =
                    object : NineGridLayout.OnItemClicked {
                        override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                            onClick.onVideoClicked(which.url.split("?").first(), view)
                        }
                    }
                val video = da.content!!.video!!
                val picUrl =
                    "${video.photoUrl.split(",").first().split("?").first()}?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast"
                RetrofitDownloadManager.getInstance()
                    .getService(Apis::class.java, video.photoUrl)
                    .getImageInfo(picUrl)
                    .enqueue(
                        VideoSnapshotCallback(
                            picUrl,
                            video,
                            this,
                            holder
                        )
                    )
            }
            // Listeners are set again on every bind so each one captures the post now bound to the
            // row.
            holder.itemView.findViewById<LinearLayout>(R.id.btn_accept).setOnClickListener {
                onClick.onAccept(da)
            }
            holder.itemView.findViewById<LinearLayout>(R.id.btn_refuse).setOnClickListener {
                onClick.onRefuse(da)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is ShowData.type: 1 for a post and -1 for the footer.
        return items[position].type
    }

    interface OnItemClick {
        fun onAccept(data: Entity3220.ForumPostlistItem)
        fun onRefuse(data: Entity3220.ForumPostlistItem)
        fun onImageClicked(position: Int, list: ArrayList<String>, view: View)
        fun onVideoClicked(url: String, view: View)
    }

    /**
     * type is 1 for a post row and -1 for the footer. position is an index into orientList, or -1
     * for the footer.
     */
    class ShowData(val type: Int, val position: Int) {
    }

}
