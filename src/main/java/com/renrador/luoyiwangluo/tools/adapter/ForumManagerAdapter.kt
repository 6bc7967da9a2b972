/*
 * Lists forum management actions, each row showing an icon and label from a ForumManagerItem, and
 * passes the tapped row's ForumManagerType to the listener. The list is supplied at construction
 * and read on every bind.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R

class ForumManagerAdapter(
        private val context: Context,
        private val dataList: ArrayList<ForumManagerItem>,
        private val onItemClickListener: OnItemClickListener
) :
        RecyclerView.Adapter<ForumManagerAdapter.Holder>() {
    /**
     * One value per action; the tapped row's value is what onItemClicked receives.
     */
    enum class ForumManagerType {
        BLACKLIST, TOPPING, MARVELLOUS, DELETE, REPORT, SELENCE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_bubble_manager, null, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemIcon.setImageResource(dataList[position].itemImage)
        holder.itemTips.text = dataList[position].tips
        // At tap time the listener reads dataList using the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClicked(dataList[position].type)
        }

        // Hides the view with id "view" on the final row only; INVISIBLE keeps its space in the
        // layout.
        if(position==dataList.size-1){
            holder.itemView.findViewById<View>(com.renrador.www.bayimeishu.R.id.view).visibility=View.INVISIBLE
        }

    }


    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemIcon: AppCompatImageView
        var itemTips: AppCompatTextView

        /**
         * Both child views are looked up once per holder, so binding only sets their content.
         */
        init {
            itemIcon = itemView.findViewById(com.renrador.www.bayimeishu.R.id.icon_item)
            itemTips = itemView.findViewById(com.renrador.www.bayimeishu.R.id.tips_item)
        }
    }

    interface OnItemClickListener{
        fun onItemClicked(type: ForumManagerType)
    }
}
