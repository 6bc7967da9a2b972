/*
 * Shows group items as check boxes and collects the checked ones. format rebuilds items from
 * orientList with every box unchecked. Each box writes its state into its ShowData, and getCheck
 * returns the matching orientList entries in row order.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3001

class SimpleSelectedAdapter(
        private val context: Context
) :
        RecyclerView.Adapter<SimpleSelectedAdapter.VH>() {

    val orientList = ArrayList<Entity3001.ContentItem.GroupItem>()
    val items = ArrayList<ShowData>()

    fun format() {
        items.clear()
        orientList.forEach {
            // A null value gives an empty label. Every row starts unchecked, so calling format
            // drops earlier choices.
            items.add(ShowData(orientList.indexOf(it), it.value?.name ?: "", false))
        }
        notifyDataSetChanged()
    }

    /**
     * The property getter would compile to getCheck and clash with the function of that name, so
     * it is renamed checkValue on the JVM.
     */
    @get:JvmName("checkValue")
    val check get() = getCheck()
    fun getCheck(): ArrayList<Entity3001.ContentItem.GroupItem> {
        val arr = ArrayList<Entity3001.ContentItem.GroupItem>()
        items.forEach {
            if (it.isSelected)
                arr.add(orientList[it.position])
        }
        return arr
    }

    /**
     * position indexes orientList; isSelected is the only field that changes after format.
     */
    class ShowData(val position: Int, val name: String, var isSelected: Boolean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(LayoutInflater.from(context).inflate(R.layout.simple_selected, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, p: Int) {
        // The old listener is cleared before the checked state is set from isSelected, so a
        // recycled CheckBox shows this row's state without changing the old row.
        holder.itemView.findViewById<CheckBox>(R.id.ck).text = items[p].name
        holder.itemView.findViewById<CheckBox>(R.id.ck).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<CheckBox>(R.id.ck).isChecked = items[p].isSelected
        holder.itemView.findViewById<CheckBox>(R.id.ck).setOnCheckedChangeListener { _, isChecked ->
            items[p].isSelected = isChecked
        }
    }

    inner class VH(item: View) : RecyclerView.ViewHolder(item)
}
