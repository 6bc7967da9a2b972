/*
 * Shows a row of 32dp square, center-cropped icons built in code without a layout, each loaded by
 * Glide from a ShowItem's icon. Tapping an icon first reports its ShowItem to
 * OnItemClick.onItemRemove, then drops it from data and redraws the list. The remove method
 * instead drops an entry by its stored position field rather than by list index.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.selfview.ViewTool

class SeletctedAdapter(private var context: Context, private var onItemClick: OnItemClick) : RecyclerView.Adapter<SeletctedAdapter.VH>() {
    val data=ArrayList<ShowItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view=ImageView(context)
        view.layoutParams=ViewGroup.LayoutParams(ViewTool.dip2px(view.context, 32f), ViewTool.dip2px(view.context, 32f))
        view.scaleType=ImageView.ScaleType.CENTER_CROP
        return VH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        Glide.with(context).load(data[position].icon).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                onItemClick.onItemRemove(data[position])
                data.removeAt(position)
                // A full refresh rebinds every holder, so each click listener captures its new
                // index after the remaining items shift down.
                notifyDataSetChanged()
            }

        })
    }
    /**
     * Matches ShowItem.position, not the adapter index: with positions [3, 7], remove(7) deletes
     * index 1, and no match leaves data and the view unchanged.
     */
    fun remove(position:Int){
        var itemIndex=-1
        data.forEach {
            if (it.position==position)itemIndex=data.indexOf(it)
        }
        if (itemIndex>=0){
            data.removeAt(itemIndex)
            notifyDataSetChanged()
        }
    }
    inner class VH(v:View):RecyclerView.ViewHolder(v)
    data class ShowItem(
        val icon: String,
        val position: Int,
        val data: Any
    )
    interface OnItemClick{
        fun onItemRemove(data: ShowItem)
    }
}
