/*
 * Displays a plain list of strings, one text row per entry, each shown in the name view of
 * item_simple_text.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R

class SimpleTextAdapter(private val context: Context) :
    RecyclerView.Adapter<SimpleTextAdapter.VH>() {

    /**
     * Callers fill this list directly and must notify the adapter themselves, because nothing here
     * watches it for changes.
     */
    val texts = arrayListOf<String>()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false)
        )
    }

    override fun getItemCount(): Int = texts.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The view is looked up again on every bind, since VH keeps no view references.
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = texts[position]
    }
}
