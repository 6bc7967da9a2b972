/*
 * Lists courses with a check mark on each row and tracks which ones the user ticked. setData
 * replaces orientList, clears selected and calls format, which maps each row to an orientList
 * index. A tap on a row flips the selected flag for that index and redraws only that row.
 * selectedCourses and collectSelected read the ticked courses back from selected.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import java.util.concurrent.ConcurrentHashMap

class SimpleAddToAdapter(
        private val context: Context
) : RecyclerView.Adapter<SimpleAddToAdapter.VH>() {

    val orientList = ArrayList<Entity2520.CourseListItem>()
    val items = ArrayList<ShowData>()
    /**
     * Keyed by orientList index, not by adapter position; a missing key counts as unticked.
     */
    val selected = ConcurrentHashMap<Int, Boolean>()

    class ShowData(val type: Int, val position: Int)

    fun format() {
        items.clear()
        orientList.forEach {
            items.add(ShowData(1, orientList.indexOf(it)))
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(LayoutInflater.from(context).inflate(R.layout.item_add_to_course, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val content = orientList[items[position].position]
        // Ticked rows show the check image tinted with the primary color. Other rows show the
        // circle image with the tint cleared, so a recycled view loses any old tint.
        if (selected[items[position].position] == true) {
            with(holder.itemView.findViewById<AppCompatImageView>(R.id.check)) {
                setImageResource(R.drawable.img_check)
                setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        } else {
            with(holder.itemView.findViewById<AppCompatImageView>(R.id.check)) {
                setImageResource(R.drawable.icon_cicle_text_color)
                colorFilter = null
            }
        }
        // The listener captures the bound position, so it is only correct until the rows shift
        // without a rebind.
        holder.itemView.setOnClickListener {
            // Toggles the flag for this index. false is stored rather than the key removed, so
            // collectSelected must check each value.
            if (selected[items[position].position] == true) {
                selected[items[position].position] = false
                notifyItemChanged(position)
            } else {
                selected[items[position].position] = true
                notifyItemChanged(position)
            }
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = content.name
        holder.itemView.findViewById<AppCompatTextView>(R.id.from).text = "来自:${content.className}"
    }

    /**
     * Builds a new list on every read.
     */
    val selectedCourses get() = collectSelected()

    /**
     * Replaces the courses shown; the old choices are dropped with them.
     */
    fun setData(list: ArrayList<Entity2520.CourseListItem>) {
        orientList.clear()
        orientList.addAll(list)
        selected.clear()
        format()
    }

    fun collectSelected(): ArrayList<Entity2520.CourseListItem> {
        return ArrayList<Entity2520.CourseListItem>().also { list ->
            selected.keys().iterator().forEach {
                if (selected[it] == true)
                    list.add(orientList[it])
            }
        }
    }

    inner class VH(item: View) : RecyclerView.ViewHolder(item)
}
