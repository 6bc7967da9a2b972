/*
 * Shows a paged list of grade records, followed by a footer row that shows load-more status. The
 * caller fills orientList and calls format, which rebuilds items as one type-1 entry per record
 * plus a single type -1 footer at the end. getItemViewType returns that type, so records and the
 * footer inflate different layouts. startLoadMore, finishLoadMore and finishNoMore only change
 * isLoadingMore and loadingText and rebind the last row, so they assume format has already added
 * the footer.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.selfview.LabItem
import com.renrador.selfview.LabsView

class GradeListAdapter(
    private val context: Context,
    private val onClick: GradeListAdapter.OnClicked
) : RecyclerView.Adapter<GradeListAdapter.VH>() {
    /**
     * A type of 1 marks a record row whose position indexes orientList. Any other type is the
     * footer, which format creates as (-1, -1).
     */
    class ShowData(val type:Int,val position: Int)
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnClicked {
        fun onClick(data: Entity2108.ListItem,view:View)
    }

    val items = ArrayList<ShowData>()
    val orientList = ArrayList<Entity2108.ListItem>()
    var isLoadingMore = false
    var loadingText = "加载中..."

    fun format() {
        items.clear()
        orientList.forEach {
            // indexOf returns the first equal element, so for distinct records this is the loop
            // index. If two records compare equal, both rows point at the first one.
            items.add(ShowData(1,orientList.indexOf(it)))
        }
        items.add(ShowData(-1,-1))
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // True restores the pull-up prompt for the next page, and false shows the load failure
        // text in the footer.
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"

        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Any type other than 1 gets the footer layout, which matches the footer branch in
        // onBindViewHolder.
        val view = if (viewType != 1) {
            LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_rc_grade, parent, false)
        }
        return VH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items[position].type==1) {
            val data = orientList[items[position].position]
            holder.itemView.findViewById<AppCompatTextView>(R.id.grade_title).text = data.examTitle
            holder.itemView.findViewById<AppCompatTextView>(R.id.teacher).text = "发布人:${data.sysUserName}"
            holder.itemView.findViewById<AppCompatTextView>(R.id.time).text = data.createTime
            // A null scoreList clears the labels this holder showed before.
            (data.scoreList ?: emptyList()).let {
                val rp = ArrayList<LabItem>()
                it.forEach { s ->
                    rp.add(LabItem(s, "${s.name}:${s.score}"))
                }
                holder.itemView.findViewById<LabsView>(R.id.grades).setValue(rp)
            }
            // Set on every bind so that a recycled holder reports the record it shows now, not the
            // one bound earlier.
            holder.itemView.setOnClickListener {
                onClick.onClick(data,it)
            }

        }else{
            // The footer shows the loading image, loaded through Glide, only while a load is
            // running. Otherwise the image is hidden and only the status text shows.
            if (isLoadingMore) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                Glide.with(context).load(R.drawable.loading).into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }
}
