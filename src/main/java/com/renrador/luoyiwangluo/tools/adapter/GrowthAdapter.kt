/*
 * Draws a vertical timeline from items, with one row per ShowData showing its date, time and text.
 * The caller decides isFirst and isLast for each entry. The adapter only hides the connector above
 * a first row and below a last row, so a single entry marked both shows neither connector.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R

class GrowthAdapter(private val context: Context) : RecyclerView.Adapter<GrowthAdapter.VH>() {
    /**
     * Here context is the entry's text, shown in R.id.content, not an Android Context.
     */
    class ShowData(val date: String, val time: String, val isFirst: Boolean, val isLast: Boolean, val context: String) {
    }

    val items = ArrayList<ShowData>()
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_growth, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.date).text = data.date
        holder.itemView.findViewById<AppCompatTextView>(R.id.time).text = data.time
        // Both connectors are set on every bind so that a recycled row does not keep the
        // visibility from its earlier entry.
        holder.itemView.findViewById<View>(R.id.growth_top).visibility = if (data.isFirst) View.GONE else View.VISIBLE
        holder.itemView.findViewById<View>(R.id.growth_bottom).visibility =
            if (data.isLast) View.GONE else View.VISIBLE
        holder.itemView.findViewById<AppCompatTextView>(R.id.content).text = data.context
    }
}
