/*
 * Shows courseware rows followed by one loading footer, with optional check marks for
 * multi-selection and an optional menu icon. Callers fill orientList and call format, which
 * rebuilds items as orientList plus the footer. startLoadMore, finishLoadMore and finishNoMore
 * then change only the footer text and loading state, and refresh the last position. Each
 * ShowItem's showType picks the view type: 0 for the footer and 1 for a courseware row. Row and
 * menu taps pass the position and the item's data to OnItemClicked, while check taps toggle
 * selection, which getSelection collects later.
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

class CoursewareListAdapter(private val context: Context, private val isSelectable: Boolean, var showMore: Boolean, private val onClick: OnItemClicked): RecyclerView.Adapter<CoursewareListAdapter.VH>() {
    val items = ArrayList<ShowItem>()
    /**
     * Source rows without the footer; items is the displayed list built from it.
     */
    val orientList = ArrayList<ShowItem>()
    // Footer item (show type 0) holding the loading state text
    val bottom = ShowItem("","","加载中...","","",false,0,"")
    /**
     * Must run after orientList changes and before the footer methods. Those methods refresh
     * position items.size - 1, which is the footer only once format has appended it.
     */
    fun format(){
        items.clear()
        items.addAll(orientList)
        items.add(bottom)
        notifyDataSetChanged()
    }
    var isLoadingMore = false

    fun startLoadMore(){
        isLoadingMore = true
        bottom.description = "加载中..."
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean){
        isLoadingMore = false
        bottom.description = if (isSuc)"上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    /**
     * Scans every displayed item, including the footer. The footer is created unselected, so it is
     * left out unless its flag is changed.
     */
    fun getSelection():ArrayList<ShowItem>{
        val back = ArrayList<ShowItem>()
        items.forEach {
            if (it.selection){
                back.add(it)
            }
        }
        return back
    }

    fun finishNoMore(){
        isLoadingMore = false
        bottom.description = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    /**
     * selection and description are mutable: the check icon flips selection, and the footer
     * methods rewrite description on the shared bottom instance.
     */
    class ShowItem(val name: String, val cover: String,var description: String,val size: String, val type: String, var selection: Boolean,val showType: Int, val data: Any)

    inner class VH(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        /**
         * Type 0 gets the loading layout; every other type, not just 1, gets the row layout.
         */
        if (viewType == 0){
            return VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
        }
        else{
            return VH(LayoutInflater.from(context).inflate(R.layout.item_dir_detail, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        when(holder.itemViewType){
            0 -> {
                // The animated loading drawable shows only while a load is in progress; otherwise
                // only the status text remains.
                if (isLoadingMore){
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).run{
                        visibility = View.VISIBLE
                        Glide.with(context).load(R.drawable.loading).into(this)
                    }
                }
                else{
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = item.description
            }
            1 -> {
                holder.itemView.findViewById<View>(R.id.cover_shadow).visibility = if (isSelectable) View.VISIBLE else View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.check).visibility = if (isSelectable) View.VISIBLE else View.GONE
                Glide.with(context).load(item.cover).into(holder.itemView.findViewById<AppCompatImageView>(R.id.cover))
                holder.itemView.findViewById<AppCompatTextView>(R.id.title).text = item.name
                holder.itemView.findViewById<AppCompatTextView>(R.id.size).text = item.size
                holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = item.type
                holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility = if (showMore) View.VISIBLE else View.GONE
                // position is captured at bind time and passed unchanged to the callbacks.
                holder.itemView.setOnClickListener {
                    onClick.onItemClick(it, position,item.data)
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.more).setOnClickListener {
                    onClick.onMoreClicked(it, position,item.data)
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                    // Toggles the flag on the shared ShowItem and rebinds that row.
                    item.selection = !item.selection
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].showType
    }

    interface OnItemClicked{
        fun onItemClick(view: View,position: Int, data: Any)
        fun onMoreClicked(view: View, position: Int,data: Any)
    }
}
