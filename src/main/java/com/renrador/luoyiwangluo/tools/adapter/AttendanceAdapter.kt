/*
 * Displays attendance records from orientList followed by one trailing status row for paging.
 * Callers fill orientList and then call format, which rebuilds items as one type-1 entry per
 * record plus a final type -1 entry. That type doubles as the view type, which chooses between the
 * record layout and the loading layout. startLoadMore, finishLoadMore and finishNoMore update
 * isLoadingMore and loadingText, then redraw only the last position, which is the status row once
 * format has run.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2002

class AttendanceAdapter(private val context: Context) : RecyclerView.Adapter<AttendanceAdapter.VH>() {
    /**
     * Read when the status row is bound: when true, its spinner image is shown and animated,
     * otherwise it is hidden.
     */
    var isLoadingMore = false
    var loadingText = "加载中..."
    val orientList = ArrayList<Entity2002.CallNameListItem>()
    val items = ArrayList<ShowData>()

    // type 1: attendance record, -1: bottom loading row
    class ShowData(val type: Int, val position: Int)

    /**
     * Example: with three records, items becomes (1,0), (1,1), (1,2), (-1,-1), so four rows. With
     * no records, items holds only the status row.
     */
    fun format() {
        items.clear()
        orientList.forEach {
            items.add(ShowData(1, orientList.indexOf(it)))
        }
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // Redraws just the last row, the status row appended by format, so the record rows are
        // left untouched.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // Both outcomes stop the spinner. Success shows the pull-for-more text, and failure shows
        // the failure text.
        loadingText = if (isSuc) {
            "上滑加载更多"
        } else {
            "加载失败"
        }
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_rc_attendance, parent, false)
                VH(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
                VH(view)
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
        when (items[position].type) {
            1 -> {
                // The stored index maps the row back into orientList, so orientList must not
                // change between format and binding.
                val item = orientList[items[position].position]
                holder.itemView.apply {
                    findViewById<AppCompatTextView>(R.id.date).text = item.callDate
                    // Status codes 2 to 5 each have their own label. Any other value falls back to
                    // the default present label.
                    findViewById<AppCompatTextView>(R.id.status).text = when (item.status) {
                        2 -> "迟到"
                        3 -> "旷课"
                        4 -> "早退"
                        5 -> "请假"
                        else -> "到校"
                    }
                }
            }
            else -> {
                if (isLoadingMore) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.loading).into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
            }
        }
    }
}
