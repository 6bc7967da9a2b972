/*
 * Shows folders, then resources, then one loading footer in a single RecyclerView list, and lets
 * the user tick resources for selection. Callers fill orientDirList, orientSourceList and
 * alreadIn, then call format, which rebuilds items: one ShowData row per entry, holding an index
 * back into its source list. Binding reads each row's type to choose the layout and the source
 * list, and reports taps through OnClick. The load-more methods change only the footer's text and
 * spinner, and they rely on format having put the footer last.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1921.AppResourceCategoryListItem
import com.renrador.luoyiwangluo.dataBeans.Entity1921.AppResourceListItem
import com.renrador.selfview.ViewTool
import kotlinx.android.synthetic.main.bottom_loading.view.*
import kotlinx.android.synthetic.main.item_resource_dirs.view.*
import kotlinx.android.synthetic.main.item_selectable_resource_dirs.view.*

class DirSourceSelectableAdapter(private val context: Context, private val onClick: OnClick) :
    RecyclerView.Adapter<DirSourceSelectableAdapter.VH>() {
    // Folder rows find their entry here through ShowData.position.
    val orientDirList: ArrayList<AppResourceCategoryListItem> = ArrayList()
    val orientSourceList: ArrayList<AppResourceListItem> = ArrayList()
    // Rows hold indices into the two source lists, so call format again after either list changes.
    var items = ArrayList<ShowData>()
    // Ids of resources already included: they show as selected with a divider-coloured badge, and
    // taps on their cover are ignored.
    val alreadIn = ArrayList<Long>()
    var isLoadingMore: Boolean = false
    var loadingText = "加载中..."

    // Builds a new list on each read, keeping type 5, which the bind code labels as audio.
    val audios: ArrayList<AppResourceListItem>
        get() {
            val list = ArrayList<AppResourceListItem>()
            orientSourceList.forEach {
                if (it.type == 5) list.add(it)
            }
            return list
        }

    // Checks every row: folder and footer rows keep the default id Long.MAX_VALUE. ShowData is not
    // a data class, so indexOf finds this exact row.
    fun refreshSelect(id: Long, isSelected: Boolean) {
        items.forEach {
            if (it.id == id) {
                it.isSelected = isSelected
                notifyItemChanged(items.indexOf(it))
            }
        }
    }

    // Rows are ordered as all folders, then all resources, then the footer. For example, 2 folders
    // and 3 resources give 6 rows with the footer at index 5. A resource starts selected if its id
    // is in alreadIn or in selected.
    fun format(selected: ArrayList<Long>) {
        items.clear()
        orientDirList.forEach {
            items.add(ShowData(orientDirList.indexOf(it), 1))
        }
        orientSourceList.forEach {
            items.add(
                ShowData(
                    orientSourceList.indexOf(it),
                    2,
                    it.id,
                    alreadIn.contains(it.id) || selected.contains(it.id)
                )
            )
        }
        // trailing footer row for the load-more indicator
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        // The footer shows the spinner only while isLoadingMore is true.
        isLoadingMore = true
        loadingText = "加载中..."
        // Redraws the last row, which is the footer. Before format runs, items is empty and this
        // index is -1.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // A success puts the footer back to its idle prompt, and a failure shows the error text.
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    // viewType comes from getItemViewType. Any type other than 1 or 2 gets the footer layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_resource_dirs, parent, false)
            )
            2 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_selectable_resource_dirs, parent, false)
            )
            else -> VH(
                LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (items[position].type) {
            1 -> {
                val item = orientDirList[items[position].position]
                // Folder rows tint and pad the cover icon. Resource rows clear their own tint and
                // padding, because recycled holders may still carry them.
                holder.itemView.cover.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.itemView.cover.setPadding(
                    ViewTool.dip2px(context, 12f),
                    ViewTool.dip2px(context, 12f),
                    ViewTool.dip2px(context, 12f),
                    ViewTool.dip2px(context, 12f)
                )
                Glide.with(context).load(R.drawable.dir).into(holder.itemView.cover)
                holder.itemView.name.text = item.name
                holder.itemView.type.text = "文件夹"
                holder.itemView.more.setImageResource(R.drawable.arrow_right)
                holder.itemView.setOnClickListener {
                    onClick.onDirClick(item)
                }
            }

            2 -> {
                val item = orientSourceList[items[position].position]
                holder.itemView.cover_f.colorFilter = null
                holder.itemView.cover_f.setPadding(0, 0, 0, 0)
                Glide.with(context)
                    .load(item.coverUrl)
                    .into(holder.itemView.cover_f)
                holder.itemView.name_f.text = item.name
                // Maps the resource type code to its label, and any unknown code falls back to
                // ".txt".
                holder.itemView.type_f.text = when (item.type) {
                    1 -> "图片"
                    2 -> "视频"
                    3 -> "电子书"
                    4 -> "课件"
                    5 -> "音频"
                    6 -> "WORD"
                    7 -> "EXCEL"
                    8 -> "PPT"
                    9 -> "PDF"
                    else -> ".txt"
                }

                // A selected row gets a filled check badge. For rows in alreadIn, the background
                // is then replaced with the divider colour to mark them as locked.
                if (items[position].isSelected) {
                    holder.itemView.select_f.setBackgroundResource(R.drawable.round_primary)
                    holder.itemView.select_f.setImageResource(R.drawable.allright)
                    holder.itemView.select_f.setColorFilter(ContextCompat.getColor(context, R.color.white))
                    if (alreadIn.contains(items[position].id)) {
                        holder.itemView.select_f.setBackgroundResource(R.drawable.round_color_divider)
                    }
                } else {
                    holder.itemView.select_f.setBackgroundResource(R.color.transparent)
                    holder.itemView.select_f.setImageResource(R.drawable.cicyle_white)
                    holder.itemView.select_f.colorFilter = null
                }

                // Only a tap on the cover toggles selection, and a tap anywhere else on the row
                // opens the resource. The new state goes to the callback before the row is
                // redrawn.
                holder.itemView.cover_f.setOnClickListener {
                    if (!alreadIn.contains(items[position].id)) {
                        items[position].isSelected = !items[position].isSelected
                        onClick.onSelectClicked(item, items[position].isSelected)
                        notifyItemChanged(position)
                    }
                }
                holder.itemView.setOnClickListener {
                    onClick.onResourceClick(item)
                }
            }

            else -> {
                // The footer's text always updates, and the spinner image loads only while
                // loading.
                holder.itemView.txv_loading.text = loadingText
                if (isLoadingMore) {
                    holder.itemView.image_loading.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.loading).into(holder.itemView.image_loading)
                } else holder.itemView.image_loading.visibility = View.GONE

            }
        }
    }

    // Returns the stored row type (1, 2 or -1), which picks the layout in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    // type: 1 = folder, 2 = resource, -1 = loading footer
    inner class ShowData(val position: Int, val type: Int, val id: Long = Long.MAX_VALUE, var isSelected: Boolean = false)

    // Callbacks for a folder tap, a resource tap and a selection toggle; the adapter changes no
    // data itself.
    interface OnClick {
        fun onDirClick(dir: AppResourceCategoryListItem)
        fun onResourceClick(resource: AppResourceListItem)
        fun onSelectClicked(resource: AppResourceListItem, isSelected: Boolean)
    }
}
