/*
 * Shows a list of image URL strings as thumbnails, each with a 1-based "n/total" counter, and
 * enlarges the selected card to 1.1 scale. The selection lives in the selected map and oldSelect,
 * and select() moves it and redraws the old and new rows. A tap first selects the row, then
 * reports its position through OnClick. Because oldSelect starts at 0 and the map starts empty,
 * select(0) does nothing and no card is enlarged until some other position is selected.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import java.util.concurrent.ConcurrentHashMap

class CatalogAdapter(private val context: Context, private val onClick: OnClick): RecyclerView.Adapter<CatalogAdapter.VH>() {
    val data = ArrayList<String>()
    /**
     * Keyed by position; a missing key counts as not selected.
     */
    val selected = ConcurrentHashMap<Int, Boolean>()
    var oldSelect = 0
    /**
     * With oldSelect 2, select(5) marks 2 false and 5 true, redraws both rows and stores 5.
     */
    fun select(position: Int){
        if(position != oldSelect){
            selected[oldSelect] = false
            selected[position] = true
            notifyItemChanged(oldSelect)
            oldSelect = position
            notifyItemChanged(position)
        }
    }

    inner class VH(item: View): RecyclerView.ViewHolder(item)

    interface OnClick{
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_catalog_list, null, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        // OSS-hosted images are requested as a resized thumbnail
        val url = if(data[position].contains("wied-oss")){
            // The part before the first "?x-" gets a fixed resize query appended; without "?x-"
            // the whole URL is kept and the query is still appended.
            data[position].split("?x-").first()+"?x-oss-process=image/resize,m_lfit,h_360,w_360"
        }else{
            data[position]
        }
        Glide.with(context).load(url).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_view))
        // The lookup returns a nullable value, so an absent key falls to the else branch; both
        // branches set scale because holders are recycled.
        if(selected[position] == true){
            holder.itemView.findViewById<CardView>(R.id.cd_view).scaleX = 1.1f
            holder.itemView.findViewById<CardView>(R.id.cd_view).scaleY = 1.1f
        }else{
            holder.itemView.findViewById<CardView>(R.id.cd_view).scaleX = 1f
            holder.itemView.findViewById<CardView>(R.id.cd_view).scaleY = 1f
        }
        // Position 0 of four items shows "1/4".
        holder.itemView.findViewById<AppCompatTextView>(R.id.count).text = "${position+1}/${data.size}"
        // The selection is updated before the callback, using the position captured at bind time.
        holder.itemView.setOnClickListener {
            select(position)
            onClick.onClick(position)
        }
    }
}
