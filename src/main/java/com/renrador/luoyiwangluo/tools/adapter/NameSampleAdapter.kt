/*
 * Shows Entity1203.SchoolBean names as single-text rows and reports the tapped row's bean through
 * OnClicked. Callers fill the public items list directly, and nothing in the adapter raises a
 * change notification when they do.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1203

class NameSampleAdapter(
    private val context: Context,
    private val onClick: OnClicked
) :
    RecyclerView.Adapter<NameSampleAdapter.VH>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; the adapter only reads it.
     */
    val items = ArrayList<Entity1203.SchoolBean>()

    interface OnClicked {
        fun onItemClicked(school: Entity1203.SchoolBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = items[position].name
        // Each bind replaces the row's click listener, so a recycled view reports the bean for its
        // current position only.
        holder.itemView.setOnClickListener {
            onClick.onItemClicked(items[position])
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
