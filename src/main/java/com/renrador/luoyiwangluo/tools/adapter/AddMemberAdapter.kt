/*
 * Shows a searchable, checkable list of members as cards. init copies the member list into data
 * and resets isSelected and showData, which both refer to members by their index in data. search
 * rebuilds showData from the names that match the query. Each row binds data[showData[position]],
 * so a row position and a member index differ once a search filters the list. Every selection
 * change, from a row tap or from setSelection, reports the new selected count through
 * OnItemChecked.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2720
import java.util.concurrent.ConcurrentHashMap

class AddMemberAdapter(
    private val context: Context,
    private val onChecked: OnItemChecked,
) : RecyclerView.Adapter<AddMemberAdapter.VH>() {
    /**
     * 显示的数据
     */
    val showData: ArrayList<Int> = ArrayList()
    /**
     * The full member list from the last init. Indices into it are the keys of isSelected and the
     * values stored in showData, which holds the indices of the visible rows in display order.
     */
    val data: ArrayList<Entity2720.MemberListItem> = ArrayList()
    /**
     * Selection state keyed by index in data. init sets every index to false, so later reads find
     * a key for every member.
     */
    val isSelected: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemChecked {
        fun onSelected(size: Int)
    }

    /**
     * position is a member index in data, not a row position. After the count is reported, the row
     * showing that member is redrawn only if the current filter shows it. For example, if showData
     * is [2, 5] and position is 5, row 1 is redrawn.
     */
    fun setSelection(position: Int, status: Boolean) {
        isSelected[position] = status
        onChecked.onSelected(getSelected().size)
        showData.forEach {
            if (it == position) {
                notifyItemChanged(showData.indexOf(it))
            }
        }
    }

    data class Selected(val position: Int, val item: Entity2720.MemberListItem)

    /**
     * 返回选中的项
     */
    fun getSelected(): ArrayList<Selected> {
        /**
         * Each member marked true is paired with its index in data, which AddMemberSelectedAdapter
         * later passes back as Selected.position.
         */
        val selected = arrayListOf<Selected>()
        data.forEach {
            if (isSelected[data.indexOf(it)] == true) {
                selected.add(Selected(data.indexOf(it), it))
            }
        }
        return selected
    }

    /**
     * Replaces all earlier state. A null memberList leaves data empty, and previous selections are
     * lost.
     */
    fun init(items: Entity2720) {
        data.clear()
        items.memberList?.let { data.addAll(it) }
        showData.clear()
        isSelected.clear()
        // Every member starts unselected and visible.
        data.forEach {
            isSelected[data.indexOf(it)] = false
            showData.add(data.indexOf(it))
        }
        notifyDataSetChanged()
    }

    /**
     * The query is matched as a case-insensitive substring of name, not as a regular expression,
     * and an empty query shows every member. Selection state is left untouched, so checked members
     * stay checked while hidden.
     */
    fun search(regex: String) {
        showData.clear()
        if (TextUtils.isEmpty(regex)) {
            data.forEach {
                showData.add(data.indexOf(it))
            }
        } else {
            data.forEach {
                if (it.name.contains(regex, true)) {
                    showData.add(data.indexOf(it))
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_user_card, parent, false))
    }

    override fun getItemCount(): Int = showData.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.findViewById<CardView>(R.id.cd_background).setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Both the member and its state are read through showData, so they come from the data
        // index, not the row position.
        val item = data[showData[position]]
        val isSelect = isSelected[showData[position]] == true
        // The first character of name is the avatar text; an empty name gives empty text.
        holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).text = item.name.take(1)
        Glide.with(context)
            .load(item.photoUrl)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon))
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_name).text = item.name
        holder.itemView.findViewById<AppCompatImageView>(R.id.check)
            .setColorFilter(
                if (isSelect) ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                ) else ContextCompat.getColor(context, R.color.colorDivider)
            )

        // The tap flips the state captured at bind time, reports the new count, then redraws this
        // row by its row position.
        holder.itemView.setOnClickListener {
            isSelected[showData[position]] = !isSelect
            onChecked.onSelected(getSelected().size)
            notifyItemChanged(position)
        }

    }
}
