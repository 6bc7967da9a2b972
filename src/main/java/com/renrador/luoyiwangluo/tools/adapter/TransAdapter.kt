/*
 * Shows users with icon and name that can be selected and unselected by tapping. Each ShowData in
 * data keeps its own isSelected flag, so the state stays with the item and not with the recycled
 * row. Binding tints the check icon from that flag. A tap flips the flag, reports the new state
 * with the item's icon and payload to OnItemSelect, then rebinds only that row. Callers fill data
 * directly, and the adapter gives no change notice for that.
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
import com.tencent.qcloud.tim.uikit.component.CircleImageView

import java.util.ArrayList

class TransAdapter(private val context: Context, private val onItemClicked: OnItemSelect) :
    RecyclerView.Adapter<TransAdapter.VH>() {

    /**
     * The adapter never adds to or removes from this list; the caller fills it.
     */
    val data: ArrayList<ShowData> = ArrayList()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_user_selected, null, false)
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val single = data[position]
        // Every bind sets the tint in both branches, so a recycled row never keeps the colour of
        // its last item.
        if (single.isSelected) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.color_alpha_button_half_black
                    )
                )
        }
        Glide.with(context).load(single.icon).into(holder.itemView.findViewById<CircleImageView>(R.id.icon))
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = single.name
        // The flag is flipped before the callback, so the listener gets the new state: tapping an
        // unselected row calls onItemSelect with isSelected true. notifyItemChanged then rebinds
        // the row to update the tint.
        holder.itemView.setOnClickListener {
            single.isSelected = !single.isSelected
            onItemClicked.onItemSelect(position, single.icon, single.data, single.isSelected)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = data.size

    interface OnItemSelect {
        /**
         * invoked when someone was selected
         * @param position The index of this item in the already added item list
         * @param icon icon of the selected
         * @param data data of the selected
         * @param isSelected is this person selected
         */
        fun onItemSelect(position: Int, icon: String, data: Any, isSelected: Boolean)
    }

    data class ShowData(
        val icon: String,
        val name: String,
        var isSelected: Boolean,
        val data: Any
    ) {
        /**
         * Reads and writes isSelected. The JvmName names keep its JVM accessors from clashing with
         * the isSelected()/setSelected() pair that isSelected already produces.
         */
        var selected: Boolean
            @JvmName("selectedValue") get() = isSelected
            @JvmName("setSelectedValue") set(value) {
                isSelected = value
            }
    }
}
