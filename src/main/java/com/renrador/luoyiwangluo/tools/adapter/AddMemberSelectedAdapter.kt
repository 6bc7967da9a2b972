/*
 * Lists the members already picked in AddMemberAdapter, each starting as checked. initData copies
 * the Selected pairs and marks every row true in isSelected. A tap flips that row's state without
 * removing the row. It then passes the member's index in AddMemberAdapter.data, together with the
 * new state, to OnChecked. That index is the kind that AddMemberAdapter.setSelection takes.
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
import java.util.concurrent.ConcurrentHashMap

class AddMemberSelectedAdapter(
    private val context: Context,
    private val onChecked: OnChecked
) :
    RecyclerView.Adapter<AddMemberSelectedAdapter.VH>() {

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    val datas = arrayListOf<AddMemberAdapter.Selected>()
    /**
     * Keyed by row position in datas, unlike AddMemberAdapter, where the keys are indices into
     * data.
     */
    val isSelected = ConcurrentHashMap<Int, Boolean>()

    /**
     * Replaces the previous list and marks every new row as checked.
     */
    fun initData(list: List<AddMemberAdapter.Selected>) {
        datas.clear()
        isSelected.clear()
        datas.addAll(list)
        datas.forEach {
            isSelected[datas.indexOf(it)] = true
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = datas[position].item
        Glide.with(context)
            .load(item.photoUrl)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon_img))
        holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).text = item.name.take(1)
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = item.name
        holder.itemView.findViewById<AppCompatImageView>(R.id.check)
            .setColorFilter(
                ContextCompat.getColor(
                    context,
                    if (isSelected[position] == true) R.color.colorPrimary else R.color.colorDivider
                )
            )

        holder.itemView.setOnClickListener {
            // A missing or false entry becomes true, and true becomes false.
            isSelected[position] = isSelected[position] != true
            // Reports Selected.position, the member's index in AddMemberAdapter.data, not this
            // row's position.
            onChecked.onchecked(datas[position].position, isSelected[position] == true)
            notifyItemChanged(position)
        }
    }

    interface OnChecked {
        fun onchecked(position: Int, value: Boolean)
    }
}
