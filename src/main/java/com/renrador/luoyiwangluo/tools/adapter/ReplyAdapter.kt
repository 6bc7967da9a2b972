/*
 * Displays a paged reply list in a RecyclerView. orientData holds the raw replies, and format()
 * turns them into the items rows plus one loading footer at the end; the adapter reads only items
 * for its count and view types. The load-more methods set the footer's state and redraw just the
 * last row, so format() must run first. Reply rows show HTML-escaped content with a coloured reply
 * target and pass clicks on their two buttons to OnItemClicked.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3204.CommentDetailListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReplyAdapter(
    private val context: Context,
    private val onClick: OnItemClicked
) :
    RecyclerView.Adapter<ReplyAdapter.VH>() {
    /**
     * Raw replies; changes here appear only after format() runs.
     */
    val orientData = ArrayList<CommentDetailListItem>()
    /**
     * Rows actually shown: one per reply, followed by the footer.
     */
    val items = ArrayList<ShowData>()
    var isLoadingMore = false
    var loadingText = "加载中..."
    fun format() {
        items.clear()
        orientData.forEach {
            // indexOf returns the first equal element, so equal entries all point at that first
            // index.
            items.add(ShowData(1, orientData.indexOf(it)))
        }
        // The footer always goes last, which is why the load-more methods redraw items.size - 1.
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // This only hits the footer after format() has run; on an empty items list the index would
        // be -1.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // On success the footer invites another pull; on failure it shows the error text.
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
            // Type 1 gets a reply row; every other type, including the footer's -1, gets the
            // loading layout.
            1 -> LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false).run {
                VH(this)
            }
            else -> LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false).run {
                VH(this)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items[position].type != 1) {
            if (isLoadingMore) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                    View.VISIBLE
                Glide.with(context).load(R.drawable.loading)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                    View.GONE
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
        } else {
            // The row's position field maps it back to its reply in orientData.
            val data = orientData[items[position].position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = data.appUserName
            holder.itemView.findViewById<AppCompatTextView>(R.id.content).text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(makeText(data), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(makeText(data))
                }
            holder.itemView.findViewById<AppCompatTextView>(R.id.time).text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
                    Date(data.createTime?.time ?: 0L)
                )
            holder.itemView.findViewById<AppCompatImageView>(R.id.more).apply {
                //更多
                setOnClickListener { own ->
                    onClick.onMoreClick(data, own)
                }
            }
            holder.itemView.findViewById<AppCompatImageView>(R.id.discuss).apply {
                //评论回复
                setOnClickListener { own ->
                    onClick.onReplyClick(data,own)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    // Prefixes the reply target's name, coloured with the primary colour, to the content
    private fun makeText(da: CommentDetailListItem): String {
        var re = ""
        // The colour int is written as hex, e.g. 0xFF123456 gives "ff123456", and the last six
        // characters, "123456", drop the alpha.
        val col = String.format("%02x", ContextCompat.getColor(context, R.color.colorPrimary))
        re = col.substring(col.length-6, col.length)
        val replyed = "回复"
        val other ="<font color='#$re'>"
        // Both names and content are HTML-escaped, so user text cannot add tags to the markup
        // passed to fromHtml.
        re = if (TextUtils.isEmpty(da.replyUserName)) {
            TextUtils.htmlEncode(da.content.toString())
        } else {
            "${replyed}${other}${TextUtils.htmlEncode(da.replyUserName)}: </font>${TextUtils.htmlEncode(da.content)}"
        }
        return re
    }

    /**
     * type is 1 for a reply or -1 for the footer; position indexes orientData, or is -1 for the
     * footer.
     */
    class ShowData(val type: Int, val position: Int)


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Both callbacks get the reply and the clicked view.
     */
    interface OnItemClicked {
        //更多
        fun onMoreClick(data: CommentDetailListItem, view: View)
        //回复
        fun onReplyClick(data: CommentDetailListItem, view: View)
    }
}
