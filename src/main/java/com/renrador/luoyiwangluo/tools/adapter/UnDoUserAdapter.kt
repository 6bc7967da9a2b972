/*
 * Lists Entity2517.UserListItem entries by name and avatar and passes the tapped entry to OnUndo.
 * Callers fill items directly, and the adapter gives no change notice for that.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.tencent.qcloud.tim.uikit.component.CircleImageView

import java.util.ArrayList

class UnDoUserAdapter(private val context: Context, private val onclick: OnUndo) :
    RecyclerView.Adapter<UnDoUserAdapter.VH>() {
    val items: ArrayList<Entity2517.UserListItem> = ArrayList()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnUndo {
        fun onclick(data: Entity2517.UserListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(context).inflate(R.layout.item_undo_user, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * Each bind sets both the name and the avatar, so a recycled row keeps nothing from its last
     * item.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = data.name
        Glide.with(context).load(data.photoUrl).into(holder.itemView.findViewById<CircleImageView>(R.id.icon))
        // The listener holds the item bound at this moment; binding the row again swaps in a new
        // listener for the new item.
        holder.itemView.setOnClickListener {
            onclick.onclick(data)
        }
    }
}
