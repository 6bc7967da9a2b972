/*
 * Shows a list of entries, each with an icon that Glide loads from its string, a name, a pop text
 * and a type text, and passes the tapped entry to the OnClick callback given at construction.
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
import java.util.ArrayList

class HomeMainClassAdapter(private val context:Context,private val onClick:OnClick):RecyclerView.Adapter<HomeMainClassAdapter.VH>() {


    /**
     * The adapter reads this list directly and never calls notify itself, so whoever adds to or
     * clears it must call notifyDataSetChanged or a narrower notify method for the change to show.
     */
    val items = ArrayList<ShowData>()

        inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
        /**
         * The adapter never reads data; it only carries it so the click callback can get it back
         * along with the displayed fields.
         */
        class ShowData(val icon: String, val name: String, val pop: String, val data: Any, val type: String)

        interface OnClick {
            fun onClick(da: ShowData)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(context).inflate(
                    R.layout.class_item,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.pop).text = items[position].pop
            holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = items[position].type
            Glide.with(context).load(items[position].icon).into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
            holder.itemView.findViewById<AppCompatTextView>(R.id.title).text = items[position].name
            // The callback receives the whole ShowData of the row, data included, not just the
            // displayed text.
            holder.itemView.setOnClickListener {
                onClick.onClick(items[position])
            }


        }

    }
