/*
 * Lists the PlusBubbleType actions, each as an icon with a label, and reports the tapped type to
 * OnItemClick. Callers fill orientList and call format to build items. format does not notify the
 * RecyclerView, so the caller must trigger a refresh afterwards.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R

/**
 * Suppresses the lint warning for inflating with a null parent in onCreateViewHolder.
 */
@SuppressLint("InflateParams")
class PlusBubbleAdapter(private val context: Context, val onClick: OnItemClick) :
    RecyclerView.Adapter<PlusBubbleAdapter.VH>() {
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItem(type: PlusBubbleType)
    }

    /**
     * format always sets type to 1; position indexes orientList.
     */
    class ShowItem(val type: Int, val position: Int)

    enum class PlusBubbleType(val itemImage: Int, val tips: String) {
        Send(R.drawable.sk_publish, "发帖"),
        WhiteBord(R.drawable.whiteboard, "白板")
    }

    val orientList = arrayListOf<PlusBubbleType>()
    val items = arrayListOf<ShowItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_bubble_manager, null, false)
        )
    }

    fun format() {
        items.clear()
        orientList.forEach {
            items.add(ShowItem(1, orientList.indexOf(it)))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = orientList[items[position].position]
        holder.itemView.findViewById<AppCompatImageView>(R.id.icon_item).setImageResource(data.itemImage)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tips_item).text = data.tips
        holder.itemView.setOnClickListener {
            onClick.onItem(data)
        }
        // Only the row at the last position hides the view with id view; no other row changes it
        // here.
        if(position == itemCount - 1){
            holder.itemView.findViewById<View>(R.id.view).visibility = View.GONE
        }
    }
}
