/*
 * Single-choice list of report types: each row shows an item's showValue and a check mark, and
 * tapping a row moves the check there. checkMap holds the checked state by adapter position and
 * oldCheck the chosen position, -1 meaning none, which getSelected maps to null or to the chosen
 * item.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3228

import kotlinx.android.synthetic.main.item_violent.view.*

import java.util.concurrent.ConcurrentHashMap

class ReportTypeAdapter(private val context: Context) : RecyclerView.Adapter<ReportTypeAdapter.VH>() {
    val items = arrayListOf<Entity3228.ListItem>()
    val checkMap = ConcurrentHashMap<Int, Boolean>()
    var oldCheck = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_violent, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val da = items[position]

        holder.itemView.tips.text = da.showValue

        holder.itemView.img_check.visibility = if (checkMap[position] == true) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // Tapping the chosen row does nothing; otherwise the new row is marked, the old one
            // cleared (the first tap writes key -1, which no row reads) and every row rebound so
            // the old check disappears.
            if (position != oldCheck) {
                checkMap[position] = true
                checkMap[oldCheck] = false
                oldCheck = position
                notifyDataSetChanged()
            }
        }
    }

    /**
     * ViewHolder
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The JVM name keeps this getter from clashing with the getSelected() function, which would
     * otherwise have the same signature.
     */
    @get:JvmName("selectedValue")
    val selected get() = getSelected()
    fun getSelected(): Entity3228.ListItem? {
        if (oldCheck == -1) {
            return null
        } else {
            return items[oldCheck]
        }
    }
}
