/*
 * Shows downloaded cache entries from orientList as a grid of image cells, or as one centred text
 * row when the list is empty, with an optional selection mode. Callers fill orientList and then
 * call format(), which rebuilds items so that each adapter position points to an index in
 * orientList. Selection state is stored by orientList index, so it only lines up with the rows
 * while orientList keeps the same order. User actions go back through ItemClicked: onItemClicked
 * in normal mode, and isAllSelected plus the selected count after each selection change.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource

import java.util.concurrent.ConcurrentHashMap

class DownloadedImageAdapter(
    private val context: Context,
    private val onClick: ItemClicked) : RecyclerView.Adapter<DownloadedImageAdapter.VH>() {
    val orientList = ArrayList<CacheSource>()
    val items = ArrayList<ShowValue>()
    var showNone = false
    var errorText = ""
    var inSelectMode = false
    /**
     * Keys are orientList indices. A missing key counts as unselected, because every check
     * compares with true.
     */
    val selection = ConcurrentHashMap<Int,Boolean>()
    @SuppressLint("NotifyDataSetChanged")
    fun format() {
        items.clear()
        if (orientList.isEmpty()) {
            showNone = true
            errorText = "无已下载中的内容"
            items.add(ShowValue(-1,-1))
        } else {
            for (item in orientList) {
                // indexOf returns the first equal element, so two equal sources would both map to
                // the first index.
                items.add(ShowValue(1,orientList.indexOf(item)))
            }
            //无错误提示
            showNone = false
        }
        notifyDataSetChanged()
    }
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        // Type 1 inflates the image cell. Any other type, such as the -1 empty marker, inflates
        // the text cell.
        return if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_simple_img,parent,false)
            VH(view)
        }else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_simple_text,parent,false)
            VH(view)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items[position].type != 1) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = errorText
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).gravity = Gravity.CENTER
        }else {
            val item = orientList[items[position].position]
            if (inSelectMode) {
                // The row's own click listener is removed, so in select mode only the select icon
                // responds to taps.
                holder.itemView.setOnClickListener(null)
                holder.itemView.findViewById<AppCompatImageView>(R.id.select).visibility =  View.VISIBLE
                if (selection[items[position].position] == true) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select).setImageResource(R.drawable.img_check)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select).setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary))
                }else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select).setImageResource(R.drawable.icon_cicle_text_color)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select).colorFilter = null
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.select).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Toggles the selection. A missing key gives null != true, which is true,
                        // so the first tap selects the item.
                        selection[items[position].position] = selection[items[position].position] != true
                        notifyItemChanged(position)
                        // tempValue stays true only if every index is selected. An empty
                        // orientList leaves it true.
                        var tempValue = true
                        for (item in orientList) {
                            if (tempValue && selection[orientList.indexOf(item)] == true) {
                                tempValue = true
                            }else {
                                tempValue = false
                            }
                        }
                        onClick.isAllSelected(tempValue,getSelectCount())
                    }
                })
            }else {
                // In normal mode the icon is hidden and tapping the row reports the source to
                // onItemClicked.
                holder.itemView.findViewById<AppCompatImageView>(R.id.select).visibility =  View.GONE
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onClick.onItemClicked(item,view)
                    }
                })
            }
            // Only type-2 sources load an image. Glide takes recordUri from the CacheBean reached
            // through image.target and resourceUrl.target.
            if (item.type == 2) {
                val temp = item.image.target as CacheImage
                Glide.with(context).load((temp.resourceUrl.target as CacheBean).recordUri).into(holder.itemView.findViewById<AppCompatImageView>(R.id.item_img))
            }
        }
    }

    /**
     * Returns true only if every orientList index is selected. For example, with 3 sources and
     * selection {0=true, 1=true}, index 2 is missing, so the result is false.
     */
    fun checkIsAllSelection(): Boolean {
        var tempValue = true
        for (item in orientList) {
            if (tempValue && selection[orientList.indexOf(item)] == true) {
                tempValue = true
            }else {
                tempValue = false
            }
        }
        return tempValue
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        for (item in orientList) {
            selection[orientList.indexOf(item)] = true
        }
        onClick.isAllSelected(true,getSelectCount())
        format()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAllSelect() {
        for (item in orientList) {
            selection[orientList.indexOf(item)] = false
        }
        onClick.isAllSelected(false,getSelectCount())
        format()
    }

    /**
     * Returns the selected sources in orientList order.
     */
    fun getSelections(): ArrayList<CacheSource> {
        val temp = ArrayList<CacheSource>()
        orientList.forEach {
            if (selection[orientList.indexOf(it)] == true) {
                temp.add(it)
            }
        }
        return temp
    }

    /**
     * Counts the indices stored as true. For example, {0=true, 1=false, 2=true} gives 2.
     */
    fun getSelectCount(): Int {
        var tempValue = 0
        orientList.forEach {
            if (selection[orientList.indexOf(it)] == true) {
                tempValue += 1
            }
        }
        return tempValue
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast requires the RecyclerView to use a GridLayoutManager.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The empty-state row takes 3 spans and each image cell takes 1.
                return if (items[position].type != 1) 3 else 1
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * type is 1 for an image row whose position indexes orientList, and -1 for the empty marker.
     */
    class ShowValue(val type: Int,val position: Int)

    /**
     * Callbacks for row taps in normal mode and for selection changes in select mode.
     */
    interface ItemClicked {
        fun onItemClicked(source: CacheSource, view: View)
        fun isAllSelected(selected: Boolean,countNum: Int)
    }
}
