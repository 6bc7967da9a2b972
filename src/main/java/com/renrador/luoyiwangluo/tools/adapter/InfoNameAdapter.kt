/*
 * Shows category names from the public data list and keeps one row, at index recordPosition,
 * marked as selected. A tap stores that row's position in recordPosition, which redraws every row,
 * and then passes the row's bean to the OnNameItemClicked callback. Because recordPosition starts
 * at 0, the first row counts as selected until another is tapped. Callers fill data directly and
 * must notify the adapter themselves.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2401

class InfoNameAdapter(private val context: Context, private val onItemClick: OnNameItemClicked) :
    RecyclerView.Adapter<InfoNameAdapter.VH>() {
    /**
     * Every assignment, even of the same value, calls notifyDataSetChanged, so all rows rebind and
     * the selection look moves to the new row.
     */
    var recordPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val data =
        ArrayList<Entity2401.SchoolExaminationCategoryP.SchoolExaminationCategoryS>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(
        LayoutInflater.from(context).inflate(R.layout.item_name_list, parent, false)
    )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = data[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = bean.name
        holder.itemView.setOnClickListener {
            // The position is set before the callback runs, so the callback sees the new selection
            // already in place.
            recordPosition = position
            onItemClick.onNameItemClicked(bean)
        }
        // the selected item is shown with a transparent background, the others with the default one
        if (position == recordPosition) {
            // Both branches set a colour because holders are recycled. Without the else branch, a
            // reused row that was once selected would keep the transparent background.
            holder.itemView.findViewById<AppCompatTextView>(R.id.name)
                .setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.name)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
        }

    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    interface OnNameItemClicked {
        fun onNameItemClicked(bean: Entity2401.SchoolExaminationCategoryP.SchoolExaminationCategoryS)
    }

}
