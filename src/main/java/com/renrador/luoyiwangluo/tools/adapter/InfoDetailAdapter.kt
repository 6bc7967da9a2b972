/*
 * Shows a list of Entity2402.SchoolExaminationInfo entries, one text row per entry, and passes the
 * tapped entry to the OnItemClick callback. Callers fill the public datas list directly. The
 * adapter never calls a notify method itself, so the caller must do so after changing the list.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2402

class InfoDetailAdapter(private val context: Context, private val onClick: OnItemClick) :
    RecyclerView.Adapter<InfoDetailAdapter.VH>() {

    val datas = ArrayList<Entity2402.SchoolExaminationInfo>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_info_detail_list, parent, false)
        )
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = datas[position]
        // The listener captures the entry bound to this holder, so a tap reports that entry.
        holder.itemView.setOnClickListener {
            onClick.onItemClick(bean)
        }
        // The row text comes from the entry's titile field.
        holder.itemView.findViewById<AppCompatTextView>(R.id.detail).text = bean.titile
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItemClick(bean: Entity2402.SchoolExaminationInfo)
    }
}
