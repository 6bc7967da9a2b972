/*
 * Shows a list of broadcast entries followed by a single footer row that carries a status message.
 * Entries are kept in totalData under the REWARD key: initData replaces them and insertData
 * appends to them. Both then call formatData, which rebuilds data as one RewardData per entry
 * followed by a trailing BottomData reset to NONE. setBottomViewState relies on that footer always
 * being the last row. Row clicks and "more" clicks go to the optional onItemClicked listener.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import java.util.concurrent.ConcurrentHashMap

class LiveRewardListAdapter(
    private val context: Context
) : RecyclerView.Adapter<LiveRewardListAdapter.VH>() {
    interface OnItemClicked {
        fun onItemClicked(item: Entity2903.BroadCastBean)
        fun onMoreClicked(view: View, item: Entity2903.BroadCastBean)
    }

    enum class ShowType {
        REWARD, BOTTOM
    }

    enum class BottomType(val string: String) {
        LOADING("加载中..."),
        NONE("空：这里暂时没有内容哦~"),
        NONEMORE("已显示全部内容"),
        LOADMORE("上滑加载更多"),
        LOADFAIED("加载出错，下拉刷新重试！！")
    }

    /**
     * These are the rows that are actually displayed. The last element is always a BottomData,
     * added in init and again by every formatData call.
     */
    val data = ArrayList<ShowData>()
    /**
     * Only the REWARD key is ever created, so the safe-call operations on this map only ever reach
     * that single list.
     */
    private val totalData = ConcurrentHashMap<ShowType, ArrayList<Entity2903.BroadCastBean>>()

    var onItemClicked: OnItemClicked? = null
    /**
     * The setter rebinds every row so that the visibility of the "more" icon in onBindViewHolder
     * follows the new value.
     */
    var canModify: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        totalData[ShowType.REWARD] = arrayListOf()
        data.add(BottomData(BottomType.NONE))
    }

    /**
     * The cast holds only because init and formatData always leave a BottomData at the end. Only
     * that footer row is refreshed.
     */
    fun setBottomViewState(state: BottomType) {
        (data[data.size - 1] as BottomData).state = state
        notifyItemChanged(data.size - 1)
    }

    fun initData(datas: List<Entity2903.BroadCastBean>) {
        data.clear()
        totalData[ShowType.REWARD]?.clear()
        if (datas.isNotEmpty()) {
            datas.forEach {
                totalData[ShowType.REWARD]?.add(it)
            }
        }
        // The whole list is redrawn, and the footer goes back to NONE even when new entries exist.
        formatData()
    }

    /**
     * Every rebuild resets the footer to NONE, so any earlier LOADING or LOADMORE state is lost.
     * Callers must set the state again afterwards. For example, 5 stored entries plus 3 inserted
     * ones give 8 RewardData rows and the footer at index 8.
     */
    private fun formatData() {
        data.clear()
        data.add(BottomData(BottomType.NONE))
        val preLiving = ArrayList<ShowData>()
        totalData[ShowType.REWARD]?.forEach {
            preLiving.add(RewardData(it))
        }
        // Inserting at index 0 places all entries ahead of the footer, which keeps it last.
        data.addAll(0, preLiving)
        notifyDataSetChanged()
    }

    /**
     * An empty page only sets the footer to NONEMORE and leaves the list as it is.
     */
    fun insertData(datas: List<Entity2903.BroadCastBean>) {
        if (datas.isEmpty()) {
            setBottomViewState(BottomType.NONEMORE)
            return
        } else {
            datas.forEach {
                totalData[ShowType.REWARD]?.add(it)
            }
        }
        formatData()
    }

    /**
     * Footer rows carry no bean, so their data is always null.
     */
    inner class BottomData(var state: BottomType) : ShowData(ShowType.BOTTOM, null)
    open inner class ShowData(val type: ShowType, val data: Entity2903.BroadCastBean?)
    /**
     * The constructor requires a non-null bean, so REWARD rows always have data.
     */
    inner class RewardData(data: Entity2903.BroadCastBean) : ShowData(ShowType.REWARD, data)

    inner class LivingVH(itemView: View) : VH(itemView)
    inner class PreVH(itemView: View) : VH(itemView)
    inner class BottomVH(itemView: View) : VH(itemView)

    /**
     * The view type is the ShowType ordinal from getItemViewType. Any type other than BOTTOM is
     * inflated as a PreVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == ShowType.BOTTOM.ordinal) {
            BottomVH(
                LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
            )
        } else {
            PreVH(
                LayoutInflater.from(context).inflate(R.layout.item_reward_live, parent, false)
            )
        }
    }

    open inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (data[position].type) {
            ShowType.BOTTOM -> {
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text =
                    (data[position] as BottomData).state.string
                // Only the LOADING state shows the animated image. Every other state hides it.
                when ((data[position] as BottomData).state) {
                    BottomType.LOADING -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                            View.VISIBLE
                        Glide.with(context).asGif().load(R.drawable.loading)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
                    }
                    else -> {
                        // Setting GONE here clears the image left over from a recycled holder that
                        // was last bound as LOADING.
                        holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                            View.GONE
                    }
                }
            }
            ShowType.REWARD -> {
                Glide.with(context).asBitmap()
                    .load(data[position].data?.coverUrl)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_reward_back))
                Glide.with(context).asBitmap()
                    .load(data[position].data?.broadcasterPhotoUrl)
                    .placeholder(R.drawable.default_head_icon)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_reward_icon))
                holder.itemView.findViewById<AppCompatTextView>(R.id.reward_name).text =
                    data[position].data?.broadcasterName
                holder.itemView.findViewById<AppCompatTextView>(R.id.reward_title).text =
                    data[position].data?.title
                // The listener captures the position at bind time. The !! succeeds because this
                // branch only sees RewardData rows.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        onItemClicked?.onItemClicked(data[position].data!!)
                    }

                })
                // TextUtils.isEmpty treats null as empty, so the lock icon appears only when the
                // password has at least one character.
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_locked).visibility =
                    if (TextUtils.isEmpty(data[position].data?.password)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                holder.itemView.findViewById<AppCompatImageView>(R.id.reward_more).visibility =
                    if (canModify) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                holder.itemView.findViewById<AppCompatImageView>(R.id.reward_more)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            onItemClicked?.onMoreClicked(
                                v,
                                data[position].data ?: throw NullPointerException()
                            )
                        }

                    })
            }
            else -> {

            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager is GridLayoutManager) {
            val lyManager = recyclerView.layoutManager as GridLayoutManager
            // The footer takes 2 spans and each entry takes 1. With a span count of 2, entries sit
            // two to a line and the footer runs full width.
            lyManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (data[position].type) {
                        ShowType.BOTTOM -> {
                            2
                        }
                        ShowType.REWARD -> {
                            1
                        }
                    }
                }

            }
        }
    }

    /**
     * REWARD maps to 0 and BOTTOM maps to 1. onCreateViewHolder compares against these values.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.ordinal
    }

}
