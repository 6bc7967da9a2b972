/*
 * A RecyclerView adapter that shows a directory path as breadcrumbs. orientList holds the
 * categories from the root to the current directory. format rebuilds items, giving one row per
 * path entry, and must run after orientList changes. Tapping a crumb reports that category through
 * OnClick and then cuts the path back to that crumb.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1921

/**
 * 资源选择目录路径适配器
 */
class DirNameAdapter(private val context: Context,rootName:String,rootId:Long, private val onClick: OnClick) : RecyclerView.Adapter<DirNameAdapter.VH>() {
    /**
     * The constructor seeds this list with a root entry built from rootName and rootId.
     */
    val orientList = ArrayList<Entity1921.AppResourceCategoryListItem>()
    val items = ArrayList<ShowItem>()

    init {
        orientList.clear()
        val first = Entity1921.AppResourceCategoryListItem()
        first.id = rootId
        first.name=rootName
        orientList.add(first)
    }

    /**
     * The constructor does not call this method, so no rows are shown until the first call.
     */
    fun format() {
        items.clear()
        orientList.forEach {
            items.add(ShowItem(orientList.indexOf(it), 1))
        }

        notifyDataSetChanged()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class ShowItem(val position: Int, val type: Int)

    interface OnClick {
        fun onClick(data: Entity1921.AppResourceCategoryListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.simple_text_end, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.run {
            // The last row is the current directory, and it gets the normal text colour while the
            // earlier rows are dimmed.
            if (position == itemCount - 1) {
                findViewById<AppCompatTextView>(R.id.name).setTextColor(ContextCompat.getColor(this@DirNameAdapter.context, R.color.color_normal_text))
            } else {
                findViewById<AppCompatTextView>(R.id.name).setTextColor(ContextCompat.getColor(this@DirNameAdapter.context, R.color.color_little_text))
            }
            findViewById<AppCompatTextView>(R.id.name).text = orientList[items[position].position].name
        }

        holder.itemView.setOnClickListener {
            // The callback runs before the path is truncated.
            onClick.onClick(orientList[items[position].position])

            val list = ArrayList<Entity1921.AppResourceCategoryListItem>()

            // For example, with the path root, A, B, tapping A at position 1 keeps root and A and
            // drops B.
            for (i in 0..position) {
                list.add(i, orientList[items[i].position])
            }

            orientList.clear()
            orientList.addAll(list)
            format()
        }
    }
}
