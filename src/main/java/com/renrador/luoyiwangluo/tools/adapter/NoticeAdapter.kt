/*
 * Shows a paged notice list. format() turns the raw orientList into items, a row list that always
 * ends with one loading footer. getItemViewType picks the layout from each row's type. The
 * load-more methods only change the footer state and redraw the last row. Notice rows choose their
 * icon and label by source.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2304
import com.renrador.luoyiwangluo.dataBeans.TimeBean
import com.renrador.luoyiwangluo.tools.TimeTool

class NoticeAdapter(
    private val context: Context,
    private val onClick: OnItemClick
) : RecyclerView.Adapter<NoticeAdapter.VH>() {

    interface OnItemClick {
        fun onItemClick(da: Entity2304.MessageListItem)
    }

    // type 1 is a notice row pointing into orientList; any other type is the loading footer
    class ShowData(val type: Int, val position: Int)

    /**
     * Raw data; changes here reach the screen only after format() rebuilds items.
     */
    val orientList = ArrayList<Entity2304.MessageListItem>()
    /**
     * Display rows; each ShowData.position indexes into orientList, with -1 for the footer.
     */
    val items = ArrayList<ShowData>()

    // Rebuilds the display rows from orientList and appends the loading footer
    fun format() {
        items.clear()
        for (item in orientList) {
            // Example: three messages give rows (1,0), (1,1) and (1,2), then the footer (-1,-1),
            // so items.size is 4 and the footer sits at position 3.
            items.add(ShowData(1, orientList.indexOf(item)))
        }
        items.add(ShowData(-1, -1))
        /**
         * The whole row list is replaced, footer included, so a full refresh is sent.
         */
        notifyDataSetChanged()
    }

    var isLoadingMore = false
    var loadingText = "加载中..."
    /**
     * Expects format() to have run first, so that items.size - 1 points at the footer.
     */
    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        notifyItemChanged(items.size - 1)
    }

    /**
     * isSuc chooses between the prompt text and the failure text; in both cases the spinner is
     * hidden on rebind.
     */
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> {
                VH(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.item_notice, parent, false)
                )
            }
            else -> {
                VH(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.bottom_loading, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items[position].type != 1) {
            // The spinner is loaded through Glide only while a load is in progress and hidden
            // otherwise; the text always shows loadingText.
            if (isLoadingMore) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                    View.VISIBLE
                Glide.with(context).load(R.drawable.loading)
                    .into(
                        holder.itemView.findViewById<AppCompatImageView>(
                            R.id.image_loading
                        )
                    )
            } else holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text =
                loadingText
        } else {
            val da = orientList[items[position].position]
            val timeTool = TimeTool
            // A missing createTime is replaced by a fresh TimeBean, so dataText always receives a
            // value.
            val date = timeTool.dataText(da.createTime ?: TimeBean())
            holder.itemView.findViewById<AppCompatTextView>(R.id.date).text = date

            // Sources 1 to 5 each get their own icon; any other value falls back to the notice
            // icon.
            val icon = when (da.source) {
                1 -> {
                    R.drawable.notice_forum
                }
                2 -> {
                    R.drawable.notice_class
                }
                3 -> {
                    R.drawable.notice_vip
                }
                4 -> {
                    R.drawable.notice_manager
                }
                5 -> {
                    R.drawable.notice_market
                }
                else -> {
                    R.drawable.notice_notice
                }
            }
            // The label follows the same source mapping as the icon, and any unlisted source gets
            // the system-message label.
            val name = when (da.source) {
                1 -> {
                    "学习圈"
                }
                2 -> {
                    "班级"
                }
                3 -> {
                    "会员"
                }
                4 -> {
                    "管理消息"
                }
                5 -> {
                    "商城"
                }
                else -> {
                    "系统消息"
                }
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = name
            holder.itemView.findViewById<AppCompatTextView>(R.id.title).text = da.title
            holder.itemView.findViewById<AppCompatTextView>(R.id.content).text = da.content
            Glide.with(context).load(icon)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
            // Both review views are hidden on every bind first, so a recycled row that once showed
            // them does not keep them.
            holder.itemView.findViewById<AppCompatImageView>(R.id.img_review).visibility =
                View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.btn_review).visibility =
                View.GONE
            // Only a message with code "101" from source 1 shows the review views, and only the
            // button, not the whole row, triggers onItemClick.
            if (da.code == "101" && da.source == 1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_review).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.btn_review).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.btn_review).setOnClickListener {
                    onClick.onItemClick(da)
                }
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
