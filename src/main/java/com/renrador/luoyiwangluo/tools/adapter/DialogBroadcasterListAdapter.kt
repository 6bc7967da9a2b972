/*
 * Single-choice list of broadcasters that can be narrowed by name. totalBean holds every
 * broadcaster with its selection flag, and showData maps each visible row to an index in
 * totalBean. initData fills both lists, and search rebuilds only showData, so initData must come
 * first. A tap on a row moves the single selection, which is tracked by lastSelected and exposed
 * as lastItem.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2902

/**
 * 主播单选列表，支持按名称搜索
 */
class DialogBroadcasterListAdapter(val context: Context):RecyclerView.Adapter<DialogBroadcasterListAdapter.VH>() {
    /**
     * Pairs a broadcaster with whether it is the currently chosen one.
     */
    data class BroadcasterBean(val data:Entity2902.Broadcaster, var isSelected:Boolean)
    /**
     * Holds the totalBean indices of the visible rows, in order; row position p shows
     * totalBean[showData[p]].
     */
    private val showData = arrayListOf<Int>()
    /**
     * The selected broadcaster, or null when nothing is selected.
     */
    var lastItem:Entity2902.Broadcaster? = null
    fun search(part:String?){
        showData.clear()
        // A null query shows every broadcaster. Filtering never changes selection flags, so a
        // selected entry stays selected while it is hidden.
        if(part != null){
            for (i in totalBean){
                if(i.data.name.contains(part)){
                    showData.add(totalBean.indexOf(i))
                }
            }
        }else{
            for (i in totalBean){
                showData.add(totalBean.indexOf(i))
            }
        }
        notifyDataSetChanged()
    }
    val totalBean = arrayListOf<BroadcasterBean>()
    /**
     * Index into totalBean, not a row position, so it stays valid across searches; -1 means no
     * selection.
     */
    var lastSelected = -1

    fun initData(totalData: List<Entity2902.Broadcaster>){
        showData.clear()
        totalBean.clear()
        for (i in totalData){
            totalBean.add(BroadcasterBean(i, false))
            // totalBean is built in the same order as totalData, so an index into totalData is
            // also the matching index into totalBean.
            showData.add(totalData.indexOf(i))
        }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.user_name_only_card, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return showData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).text =
            totalBean[showData[position]].data.name.take(1)
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_name).text =
            totalBean[showData[position]].data.name
        if(totalBean[showData[position]].data.photoUrl != null){
            holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).visibility = View.GONE
            //加载网络图片
            if(Glide.with(context).asDrawable().load(totalBean[showData[position]].data.photoUrl).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon)) == null){
                //未取得加载目标，启用名称显示
                holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon).setImageDrawable(null)
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }else{
            // Without a photo, the initial letter is shown on the primary-colour background. The
            // image is cleared so a recycled view does not keep another broadcaster's picture.
            holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon).setImageDrawable(null)
            holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        // The check icon is tinted with the primary colour when selected and with the divider
        // colour otherwise.
        if(totalBean[showData[position]].isSelected){
            holder.itemView.findViewById<AppCompatImageView>(R.id.check).setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
        }else{
            holder.itemView.findViewById<AppCompatImageView>(R.id.check).setColorFilter(ContextCompat.getColor(context, R.color.colorDivider))
        }
        holder.itemView.setOnClickListener {
            // Tapping the selected row deselects it and clears both trackers.
            if(totalBean[showData[position]].isSelected){
                totalBean[showData[position]].isSelected = false
                lastItem = null
                lastSelected = -1
            }else{
                // Clears the previous choice so at most one entry stays selected. For example, if
                // index 3 is selected and the tapped row shows index 5, totalBean[3] is cleared
                // and lastSelected becomes 5.
                if(lastSelected != -1){
                    totalBean[lastSelected].isSelected = false
                }
                lastSelected = showData[position]
                totalBean[showData[position]].isSelected = true
                lastItem = totalBean[showData[position]].data

            }
            // Every row is refreshed so the row that lost the selection repaints its check as
            // well.
            notifyDataSetChanged()
        }
    }
    inner class VH(itemView:View):RecyclerView.ViewHolder(itemView)
}
