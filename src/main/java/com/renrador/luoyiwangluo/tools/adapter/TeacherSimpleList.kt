/*
 * Shows teachers as rows with photo, name and description, built from a list of Bundles. format
 * rebuilds items from those Bundles and refreshes the whole list, and onBindViewHolder reads items
 * by position. Each bind looks up the row's views again. It loads the photo with Glide, puts fixed
 * placeholder text in place of an empty description and hides the divider on the last row only.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R

import java.util.ArrayList

class TeacherSimpleList(private val context: Context) :
    RecyclerView.Adapter<TeacherSimpleList.VH>() {

    /**
     * Holds one entry per row, in the order of the Bundles last passed to format; getItemCount and
     * onBindViewHolder read it directly.
     */
    val items: ArrayList<ShowData> = ArrayList()

    /**
     * Clears the list first, so each call replaces the rows instead of adding to them; an empty
     * input leaves no rows. A missing key gives an empty string through the default.
     */
    fun format(bundle: ArrayList<Bundle>) {
        items.clear()
        bundle.forEach { single ->
            items.add(
                ShowData(
                    single.getString("name", ""),
                    single.getString("photoUrl", ""),
                    single.getString("description", "")
                )
            )
        }
        // A full refresh is used because every position may have changed after the list is
        // rebuilt.
        notifyDataSetChanged()
    }

    inner class ShowData(
        val name: String,
        val photoUrl: String,
        val description: String
    )

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(context).inflate(R.layout.item_teacher_list, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        Glide.with(context).load(items[position].photoUrl).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_user))
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_name).text = items[position].name
        // An empty or missing description shows the placeholder instead of a blank line.
        if (TextUtils.isEmpty(items[position].description)) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.description).text = "此用户暂时没有简介"
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.description).text =
                items[position].description
        }
        // With 3 items only position 2 hides bottom_div; the else branch sets it back to visible
        // because a recycled row may still be hidden from an earlier last position.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.bottom_div).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.bottom_div).visibility = View.VISIBLE
        }
    }
}
