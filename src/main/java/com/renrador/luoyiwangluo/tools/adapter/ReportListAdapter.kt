/*
 * Drives a RecyclerView of report entries. Callers fill orientList, call format() to rebuild the
 * flat items index, then update the trailing load-more row with startLoadMore, finishLoadMore or
 * finishNoMore. Each ShowData row holds a view type (0 header, 1 report, -1 footer) and an index
 * into orientList; getItemViewType passes the type to onCreateViewHolder, which picks the layout,
 * and onBindViewHolder fills it. The isReview flag, fixed at construction, drops the header and
 * swaps the review button for the handled-result block. Clicks go out through OnItemDataClicked.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3230

import kotlinx.android.synthetic.main.bottom_loading.view.*
import kotlinx.android.synthetic.main.item_rc_report.view.*

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReportListAdapter(
    private val context: Context,
    private val isReview: Boolean,
    private val onClick: OnItemDataClicked
) : RecyclerView.Adapter<ReportListAdapter.VH>() {

    /**
     * One display row: type is 0, 1 or -1 as returned by getItemViewType, and position indexes
     * orientList for type 1 rows; the header's -2 and the footer's -1 are never read.
     */
    class ShowData(val type: Int, val position: Int)

    val orientList = arrayListOf<Entity3230.SchoolTipListItem>()
    val items = arrayListOf<ShowData>()

    /**
     * Footer state read by onBindViewHolder; the load-more methods change it and then rebind only
     * the last row.
     */
    var isLoadingMore: Boolean = false
    var loadingText: String = "加载中..."

    /**
     * 更新列表状态
     */
    fun format() {
        // Rebuilt from scratch so the rows match orientList; 3 reports outside review mode give 5
        // rows: header, 3 reports, footer.
        items.clear()
        if (!isReview) {
            items.add(ShowData(0, -2))
        }
        orientList.forEach {
            items.add(ShowData(1, orientList.indexOf(it)))
        }
        // The footer is always appended last, which the load-more methods rely on when they notify
        // items.size - 1.
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    /**
     * 进入加载更多状态
     */
    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // Rebinds just the footer so the spinner appears without redrawing the reports.
        notifyItemChanged(items.size - 1)
    }

    /**
     * 加载更多完成状态
     */
    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // The success text invites another pull, while the failure text shows the error in the
        // same row.
        loadingText = if (isSuc) {
            "上滑加载更多"
        } else {
            "加载失败"
        }

        notifyItemChanged(items.size - 1)
    }

    /**
     * 加载完成状态
     */
    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    /*
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The else branch covers the footer type -1.
        return when (viewType) {
            0 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_rc_title, parent, false)
            )
            1 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_rc_report, parent, false)
            )
            else -> {
                VH(
                    LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: VH, position: Int) {

        when (items[position].type) {
            0 -> {
                // A header tap goes to checkDo.
                holder.itemView.setOnClickListener {
                    onClick.checkDo()
                }
            }
            1 -> {
                val da = orientList[items[position].position]
                holder.itemView.run {
                    user_name.text = da.appUserName
                    // A null createTime formats as the epoch instead of throwing.
                    date.text = SimpleDateFormat(
                        "yyyy年MM月dd日 HH:mm:ss",
                        Locale.CHINA
                    ).format(Date(da.createTime?.time ?: 0L))
                    type.text = da.violationContent
                    content.text = da.content?.text
                    // Hidden first because holders are recycled; it is shown again only when this
                    // entry has at least one non-empty picture.
                    rc_imgs.visibility = View.GONE
                    val picture = da.content?.picture
                    if (picture != null) {
                        rc_imgs.apply {
                            layoutManager = GridLayoutManager(this@ReportListAdapter.context, 3, GridLayoutManager.VERTICAL, false)
                            // A new image adapter is built on every bind, so pictures from a
                            // previously bound entry never carry over; image taps are forwarded
                            // with the picture list and the tapped view.
                            adapter = SimpleImageAdapter(this@ReportListAdapter.context, object : SimpleImageAdapter.OnImageClicked {
                                override fun onImageClicked(position: Int, list: ArrayList<String>, view: View) {
                                    onClick.onImageClick(position, list, view)
                                }
                            }).apply {
                                for (item in picture) {
                                    // Null or empty strings are skipped, so a picture list made
                                    // only of blanks leaves the grid hidden.
                                    if (!TextUtils.isEmpty(item)) {
                                        showData.add(item)
                                    }
                                }
                            }
                            if ((adapter as SimpleImageAdapter?)?.showData!!.size > 0) {
                                rc_imgs.apply {
                                    visibility = View.VISIBLE
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }


                    // Review mode shows who handled the report, when, the verdict and the reply,
                    // and hides the review button; otherwise the result block is hidden and the
                    // button shown. Both branches set visibility because views are reused.
                    if (isReview) {
                        do_container.visibility = View.VISIBLE
                        btn_review.visibility = View.GONE
                        do_user_name.text = da.sysUserName
                        do_date.text = SimpleDateFormat(
                            "yyyy年MM月dd日 HH:mm:ss",
                            Locale.CHINA
                        ).format(Date(da.updateTime?.time ?: 0L))
                        // Status 1 selects the first label; any other value, including null,
                        // selects the second.
                        do_type.text = if (da.status == 1) {
                            "举报属实"
                        } else {
                            "举报不属实"
                        }
                        do_content.text = da.reply
                    } else {
                        do_container.visibility = View.GONE
                        btn_review.visibility = View.VISIBLE
                    }

                    // Listeners are reset on each bind so they act on the entry now shown in this
                    // holder.
                    btn_view_forum.setOnClickListener {
                        onClick.onGoTo(da)
                    }

                    btn_review.setOnClickListener {
                        onClick.onReview(da)
                    }
                }
            }
            else -> {
                // The animated loading drawable is loaded only while a load runs; otherwise the
                // image is hidden and only the text shows.
                if (isLoadingMore) {
                    holder.itemView.run {
                        image_loading.visibility = View.VISIBLE
                        Glide.with(this@ReportListAdapter.context).load(R.drawable.loading).into(holder.itemView.image_loading)
                    }
                } else {
                    holder.itemView.image_loading.visibility = View.GONE
                }
                holder.itemView.txv_loading.text = loadingText
            }
        }

    }

    /**
     * ViewHolder
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    interface OnItemDataClicked {
        fun checkDo()
        fun onGoTo(da: Entity3230.SchoolTipListItem)
        fun onReview(da: Entity3230.SchoolTipListItem)
        fun onImageClick(position: Int, list: ArrayList<String>, view: View)
    }
}
