/*
 * Lists setting entries from items, each inflated from item_setting with its name in the name text
 * view and its img drawable resource loaded by Glide into the icon view. A tap hands the bound
 * position and the whole items list to OnClick, which decides what the entry does.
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

class SettingAdapter(private var context: Context, private var onClick: OnClick) :RecyclerView.Adapter<SettingAdapter.VH>() {
    /**
     * Filled directly from outside; RecyclerView shows changes here only after a notify call on
     * this adapter.
     */
    val items=ArrayList<ShowData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_setting,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data=items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text=data.name
        Glide.with(context).load(data.img).into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                // position is the index captured at bind time, so it points at the right entry
                // only if the list was refreshed after any change to items.
                onClick.onClick(position,items)
            }

        })
    }
    inner class VH(v:View):RecyclerView.ViewHolder(v)
    class ShowData(
        val type:Int,
        val img:Int,
        val name:String,
    )
    interface OnClick{
        fun onClick(position:Int,items:ArrayList<ShowData>)
    }
}
