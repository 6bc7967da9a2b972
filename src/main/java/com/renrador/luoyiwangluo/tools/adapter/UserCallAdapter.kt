/*
 * Shows a RecyclerView list of users, each row with a photo, a name and five status buttons, and
 * keeps one status per user id. The caller fills data and then calls init, so every id starts at
 * status 0 in statusMap; setAllStatus works only on ids that are already in that map. Binding
 * reads statusMap to highlight at most one button per row. Each button click writes a status code
 * from 1 to 5, asks checkIfSameStatus whether every user now shares it, reports the answer through
 * OnClick, and redraws the row.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2517

import java.util.concurrent.ConcurrentHashMap

class UserCallAdapter(
    private val context: Context,
    private val onClick: OnClick
) : RecyclerView.Adapter<UserCallAdapter.VH>() {
    /**
     * Rows shown by the adapter, filled by the caller. getItemCount and onBindViewHolder read it
     * directly, so changes only appear after a notify call.
     */
    val data: ArrayList<Entity2517.UserListItem> = ArrayList()
    /**
     * Status per user id: 0 means none chosen, and 1 to 5 match the arrive, late, escape, early
     * and leave buttons. Users with the same id share one entry.
     */
    val statusMap: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()


    /**
     * After each button click, receives the chosen status and whether all users in statusMap now
     * hold it.
     */
    interface OnClick {
        fun checkOutSame(status: Int, isSame: Boolean)
    }

    /**
     * Sets every user in data to status 0, overwriting earlier choices. Call it after data is
     * filled, since ids added later get no entry and show no highlight.
     */
    fun init() {
        data.forEach {
            statusMap.put(it.id, 0)
        }
    }

    /**
     * Changes only ids already in statusMap, so it does nothing before init. ConcurrentHashMap
     * allows values to be written back during forEach. notifyDataSetChanged then redraws every row
     * with the new highlight.
     */
    fun setAllStatus(status: Int) {
        statusMap.forEach { (t, u) ->
            statusMap[t] = status
        }
        notifyDataSetChanged()
    }

    /**
     * Any entry that differs clears isSame; for example, statuses {1, 1, 2} checked against 1 give
     * false. An empty map reports true. This method does not notify the adapter.
     */
    fun checkIfSameStatus(status: Int) {
        var isSame = true
        statusMap.forEach { (t, u) ->
            if (status != u) {
                isSame = false
            }
        }
        onClick.checkOutSame(status, isSame)
    }

    /**
     * Holds no view references, so onBindViewHolder looks up views with findViewById on each bind.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_call_user_status, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Rows are recycled, so every button is first reset to the grey border and grey text before
     * the stored status highlights one of them. Without the reset, a recycled row could still show
     * the previous row's highlight.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        Glide.with(context).load(item.photoUrl).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon))
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = item.name
        // 重置 状态
        holder.itemView.findViewById<AppCompatTextView>(R.id.arrive)
            .setBackgroundResource(R.drawable.button_board_black)
        holder.itemView.findViewById<AppCompatTextView>(R.id.arrive)
            .setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_color_gray
                )
            )
        holder.itemView.findViewById<AppCompatTextView>(R.id.leave)
            .setBackgroundResource(R.drawable.button_board_black)
        holder.itemView.findViewById<AppCompatTextView>(R.id.leave)
            .setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_color_gray
                )
            )
        holder.itemView.findViewById<AppCompatTextView>(R.id.late)
            .setBackgroundResource(R.drawable.button_board_black)
        holder.itemView.findViewById<AppCompatTextView>(R.id.late)
            .setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_color_gray
                )
            )
        holder.itemView.findViewById<AppCompatTextView>(R.id.early)
            .setBackgroundResource(R.drawable.button_board_black)
        holder.itemView.findViewById<AppCompatTextView>(R.id.early)
            .setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_color_gray
                )
            )
        holder.itemView.findViewById<AppCompatTextView>(R.id.escape)
            .setBackgroundResource(R.drawable.button_board_black)
        holder.itemView.findViewById<AppCompatTextView>(R.id.escape)
            .setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.text_color_gray
                )
            )
        // 获取该用户的状态
        val s = statusMap[item.id]
        // A missing id (null) or status 0 matches no branch, so all five buttons stay grey.
        when (s) {
            1 -> {
                // 到达
                holder.itemView.findViewById<AppCompatTextView>(R.id.arrive)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                holder.itemView.findViewById<AppCompatTextView>(R.id.arrive)
                    .setTextColor(
                        androidx.core
                            .content.ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                    )
            }

            2 -> {
                // 迟到
                holder.itemView.findViewById<AppCompatTextView>(R.id.late)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                holder.itemView.findViewById<AppCompatTextView>(R.id.late)
                    .setTextColor(
                        androidx.core
                            .content.ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                    )
            }

            3 -> {
                // 逃跑
                holder.itemView.findViewById<AppCompatTextView>(R.id.escape)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                holder.itemView.findViewById<AppCompatTextView>(R.id.escape)
                    .setTextColor(
                        androidx.core
                            .content.ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                    )
            }

            4 -> {
                // 早退
                holder.itemView.findViewById<AppCompatTextView>(R.id.early)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                holder.itemView.findViewById<AppCompatTextView>(R.id.early)
                    .setTextColor(
                        androidx.core
                            .content.ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                    )
            }

            5 -> {
                // 已请假
                holder.itemView.findViewById<AppCompatTextView>(R.id.leave)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                holder.itemView.findViewById<AppCompatTextView>(R.id.leave)
                    .setTextColor(
                        androidx.core
                            .content.ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                    )
            }
        }

        // 点击 时触发事件
        holder.itemView.findViewById<AppCompatTextView>(R.id.arrive).setOnClickListener {
            // The map is updated before checkIfSameStatus so the comparison includes this row. For
            // example, with two users where the other already holds 1, clicking here reports
            // isSame as true.
            statusMap[item.id] = 1
            checkIfSameStatus(1)
            // Redraws only this row so the highlight moves to the clicked button; other rows are
            // left unchanged.
            notifyItemChanged(position)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.late).setOnClickListener {
            statusMap[item.id] = 2
            checkIfSameStatus(2)
            notifyItemChanged(position)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.escape).setOnClickListener {
            statusMap[item.id] = 3
            checkIfSameStatus(3)
            notifyItemChanged(position)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.early).setOnClickListener {
            statusMap[item.id] = 4
            checkIfSameStatus(4)
            notifyItemChanged(position)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.leave).setOnClickListener {
            statusMap[item.id] = 5
            checkIfSameStatus(5)
            notifyItemChanged(position)
        }
    }
}
