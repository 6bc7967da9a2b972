/*
 * Lists school classes in a RecyclerView, loading each cover through Glide and passing row taps
 * and "more" icon taps to the caller's OnClicked callback. Callers fill the public datas list and
 * set isManager. isManager is read only at bind time, so a change shows only after the rows are
 * bound again.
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
import com.renrador.luoyiwangluo.dataBeans.Entity1604

class ClassesListAdapter(private val context: Context, private val onClick: OnClicked) : RecyclerView.Adapter<ClassesListAdapter.VH>() {
    val datas = kotlin.collections.ArrayList<Entity1604.SchoolClass>()
    /**
     * onItemClicked fires for a tap anywhere on the row. onImageMore fires for the more icon and
     * receives that icon's view together with the bean.
     */
    interface OnClicked{
        fun onItemClicked(bean: Entity1604.SchoolClass)
        fun onImageMore(bean: Entity1604.SchoolClass,view: View)
    }
    var isManager = false

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_classes_list, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = datas[position]
        // Everything after the first "?" in photoUrl is dropped and a fixed resize query is
        // appended. For example, "a.jpg?v=1" loads as
        // "a.jpg?x-oss-process=image/resize,m_lfit,h_450,w_450", and a URL without "?" simply gets
        // the query added.
        Glide.with(context).load(data.photoUrl.split("?").first() + "?x-oss-process=image/resize,m_lfit,h_450,w_450").into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon_cover))
        holder.itemView.findViewById<AppCompatTextView>(R.id.title).text = data.name
        holder.itemView.findViewById<AppCompatTextView>(R.id.brief).text = data.description
        holder.itemView.findViewById<AppCompatTextView>(R.id.popularity).text = "人气值:${data.purchases}"
        // Visibility is set in both directions on every bind because a recycled row may still
        // carry the previous state.
        holder.itemView.findViewById<AppCompatImageView>(R.id.img_more).visibility = if (isManager) View.VISIBLE else View.GONE
        // The listeners capture this row's bean and are replaced on each bind, so a recycled view
        // reports its current item.
        holder.itemView.setOnClickListener {
            onClick.onItemClicked(data)
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.img_more).setOnClickListener {
            onClick.onImageMore(data,holder.itemView.findViewById<AppCompatImageView>(R.id.img_more))
        }
    }
}
