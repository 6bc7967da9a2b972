/*
 * Shows a list of suggestions, each as a cover image loaded by Glide with a name underneath.
 * Tapping a row hands the row's untyped data payload back through OnItemClicked, leaving its
 * interpretation to the caller.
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

class SuggestAdapter(
    private val context: Context,
    private val onClick: OnItemClicked
) : RecyclerView.Adapter<SuggestAdapter.VH>() {

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Callers fill this list directly and must notify the adapter themselves.
     */
    val items = arrayListOf<ShowItem>()
    /**
     * The property getter already has the JVM signature getItems(), so this function gets a
     * different JVM name to avoid a platform declaration clash.
     */
    @JvmName("getItemsValue")
    fun getItems() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_suggest, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        Glide.with(context).load(items[position].cover)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.cover))
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = items[position].name
        // The click handler reads items at the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            onClick.onItemClicked(items[position].data)
        }
    }

    class ShowItem(
        val name: String,
        val cover: String,
        val data: Any
    )

    /**
     * As a fun interface, it can be passed as a Kotlin lambda. The receiver must cast data to
     * whatever type it stored in ShowItem.
     */
    fun interface OnItemClicked {
        fun onItemClicked(data: Any)
    }
}
