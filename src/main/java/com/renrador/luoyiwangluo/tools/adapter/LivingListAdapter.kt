/*
 * Shows broadcasts in a RecyclerView as a flat list of rows, with one footer row always at the
 * end. initData replaces the beans and insertData appends them. Beans with status 0 go to the PRE
 * list and all others go to the LIVING list, both held in totalData. formatData then rebuilds
 * `data` as all LIVING rows, then all PRE rows, then the footer. getItemViewType,
 * onCreateViewHolder, onBindViewHolder and the grid span lookup all dispatch on each row's
 * ShowType.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2903.BroadCastBean

import java.util.concurrent.ConcurrentHashMap

/**
 * The context is used both to inflate item layouts and as the Glide request scope.
 */
class LivingListAdapter(private val context: Context) : RecyclerView.Adapter<LivingListAdapter.VH>() {

    /**
     * Whole-item clicks report LIVING or PRE beans, and the more icon exists only on PRE rows.
     * Every callback receives a non-null bean.
     */
    interface OnItemClicked {
        fun onLivingItemClicked(item: BroadCastBean)
        fun onPreItemClicked(item: BroadCastBean)
        fun onMoreClicked(view: View, item: BroadCastBean)
    }

    /**
     * Every row is rebound because each PRE row reads this flag for its more icon's visibility.
     */
    var canModify = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClicked: OnItemClicked? = null

    /**
     * Only the LIVING and PRE keys are filled, in init, so the `?.` accesses below always find a
     * list. BOTTOM never has an entry.
     */
    private val totalData = ConcurrentHashMap<ShowType, ArrayList<BroadCastBean>>()
    /**
     * Invariant: the last element is always a BottomData. setBottomViewState casts it, and
     * formatData re-adds it on every rebuild.
     */
    val data = ArrayList<ShowData>()

    enum class ShowType {
        LIVING, PRE, BOTTOM
    }

    /**
     * `string` is the footer text shown in txv_loading.
     */
    enum class BottomType(val string: String) {
        LOADING("加载中..."),
        NONE("空：这里暂时没有内容哦~"),
        NONEMORE("已显示全部内容"),
        LOADMORE("上滑加载更多"),
        LOADFAIED("加载出错，下拉刷新重试！！")
    }

    /**
     * A footer-only list lets setBottomViewState work before any data has arrived.
     */
    init {
        totalData[ShowType.LIVING] = ArrayList()
        totalData[ShowType.PRE] = ArrayList()
        data.add(BottomData(BottomType.NONE))
    }

    /**
     * Only the footer position is notified, so the item rows are not rebound.
     */
    fun setBottomViewState(state: BottomType) {
        (data[data.size - 1] as BottomData).state = state
        notifyItemChanged(data.size - 1)
    }

    /**
     * For beans with statuses [0, 1, 2], PRE gets the first bean and LIVING the other two.
     * formatData then yields LIVING, LIVING, PRE, footer.
     */
    fun initData(datas: List<BroadCastBean>) {
        data.clear()
        totalData[ShowType.LIVING]?.clear()
        totalData[ShowType.PRE]?.clear()
        if (datas.isNotEmpty()) {
            datas.forEach {
                if (it.status == 0) {
                    totalData[ShowType.PRE]?.add(it)
                } else {
                    totalData[ShowType.LIVING]?.add(it)
                }
            }
        }

        formatData()
    }

    /**
     * The footer is rebuilt with state NONE, so any other footer state is lost. Callers must call
     * setBottomViewState after initData or insertData if they need a different state.
     */
    private fun formatData() {
        data.clear()
        data.add(BottomData(BottomType.NONE))

        val tempData = ArrayList<ShowData>()
        totalData[ShowType.LIVING]?.forEach {
            tempData.add(LivingData(it))
        }
        totalData[ShowType.PRE]?.forEach {
            tempData.add(PreData(it))
        }

        // Inserting at index 0 puts every item row ahead of the footer, which keeps the footer
        // last.
        data.addAll(0, tempData)
        notifyDataSetChanged()
    }

    /**
     * Paging adds to the live and pre lists held so far and rebuilds the whole list. An empty page
     * only marks the footer NONEMORE and leaves the list as it is.
     */
    fun insertData(datas: List<BroadCastBean>) {
        if (datas.isEmpty()) {
            setBottomViewState(BottomType.NONEMORE)
            return
        } else {
            // New beans are appended to their status list in arrival order. A new LIVING bean
            // therefore lands before every PRE row, and the PRE rows already shown move down.
            datas.forEach {
                if (it.status == 0) {
                    totalData[ShowType.PRE]?.add(it)
                } else {
                    totalData[ShowType.LIVING]?.add(it)
                }
            }
        }
        formatData()
    }

    /**
     * `state` is mutable so the footer can change text in place without rebuilding `data`.
     */
    inner class BottomData(state: BottomType) : ShowData(ShowType.BOTTOM, null) {
        var state = state
    }

    inner class LivingData(data: BroadCastBean) : ShowData(ShowType.LIVING, data)
    inner class PreData(data: BroadCastBean) : ShowData(ShowType.PRE, data)
    /**
     * `type` drives the view type, the layout and the span. `data` is null only for the footer.
     */
    open inner class ShowData(val type: ShowType, val data: BroadCastBean?)

    /**
     * The holder subclasses add no fields, and binding dispatches on the row's type, not on the
     * holder class.
     */
    open inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class LivingVH(itemView: View) : VH(itemView)
    inner class PreVH(itemView: View) : VH(itemView)
    inner class BottomVH(itemView: View) : VH(itemView)

    /**
     * viewType is a ShowType ordinal from getItemViewType. Any value other than the BOTTOM or
     * LIVING ordinal inflates the PRE layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == ShowType.BOTTOM.ordinal)
            BottomVH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
        else if (viewType == ShowType.LIVING.ordinal)
            LivingVH(LayoutInflater.from(context).inflate(R.layout.item_living_live, parent, false))
        else
            PreVH(LayoutInflater.from(context).inflate(R.layout.item_pre_live, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Views are looked up by id on every bind, and every branch sets each view it uses so a
     * recycled holder does not keep another row's content.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        when (data[position].type) {
            ShowType.LIVING -> {
                // The first character of the name serves as an avatar initial. A null name leaves
                // the text null.
                holder.itemView.findViewById<AppCompatTextView>(R.id.head_name).text =
                    data[position].data?.broadcasterName?.take(1)
                // With a photo URL, the initial is hidden and Glide loads the photo over a
                // placeholder. Without one, the image is cleared and filled with the primary
                // colour behind the visible initial.
                if (!TextUtils.isEmpty(data[position].data?.broadcasterPhotoUrl)) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.head_name).visibility = View.GONE
                    Glide.with(context)
                        .load(data[position].data?.broadcasterPhotoUrl)
                        .placeholder(R.drawable.default_head_icon)
                        .into(holder.itemView.findViewById<AppCompatImageView>(R.id.head_img))
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.head_name).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.head_img).setImageDrawable(null)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.head_img).setBackgroundColor(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                }
                // The cover is requested as a bitmap with no placeholder.
                Glide.with(context).asBitmap().load(data[position].data?.coverUrl)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_back))
                holder.itemView.findViewById<AppCompatTextView>(R.id.living_status).text = "正在直播"
                holder.itemView.findViewById<AppCompatTextView>(R.id.living_owner).text =
                    data[position].data?.broadcasterName
                holder.itemView.findViewById<AppCompatTextView>(R.id.living_title).text = data[position].data?.title
                // The lock icon shows exactly when the bean's password is non-empty.
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_locked).visibility =
                    if (!TextUtils.isEmpty(data[position].data?.password)) View.VISIBLE else View.GONE
                // The listener captures the bind-time position and reads data[position] when
                // clicked. The `!!` relies on LIVING rows always carrying a bean.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        onItemClicked?.onLivingItemClicked(data[position].data!!)
                    }

                })
            }
            ShowType.PRE -> {
                Glide.with(context).asBitmap().load(data[position].data?.broadcasterPhotoUrl)
                    .placeholder(R.drawable.default_head_icon)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_pre_head))
                Glide.with(context).asBitmap().load(data[position].data?.coverUrl)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_pre_back))
                holder.itemView.findViewById<AppCompatTextView>(R.id.pre_owner).text =
                    data[position].data?.broadcasterName
                holder.itemView.findViewById<AppCompatTextView>(R.id.pre_title).text = data[position].data?.title
                // Year is offset by 1900 and month by 1, as java.util.Date's getters return them.
                // Each other field is padded to two digits, so 3 minutes prints "03".
                data[position].data?.broadcastTime?.let {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.pre_time).text =
                        "${it.year + 1900}-${String.format("%02d", it.month + 1)}-${String.format("%02d", it.date)} ${String.format(
                            "%02d",
                            it.hours
                        )}:${String.format("%02d", it.minutes)}"
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_pre_locked).visibility =
                    if (!TextUtils.isEmpty(data[position].data?.password)) View.VISIBLE else View.GONE
                // The more icon is visible only while canModify is true, which is why the setter
                // rebinds all rows.
                holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility =
                    if (canModify) View.VISIBLE else View.GONE

                // This listener also reads the row by its bind-time position. Its `!!` relies on
                // PRE rows always having a bean.
                holder.itemView.findViewById<AppCompatImageView>(R.id.more)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            onItemClicked?.onMoreClicked(view, data[position].data!!)
                        }
                    })
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        onItemClicked?.onPreItemClicked(data[position].data!!)
                    }

                })
            }
            // The footer text comes from the state's string. The animated GIF is loaded only for
            // LOADING and hidden for every other state.
            ShowType.BOTTOM -> {
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text =
                    (data[position] as BottomData).state.string
                when ((data[position] as BottomData).state) {
                    BottomType.LOADING -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                        Glide.with(context).asGif().load(R.drawable.loading)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Spans apply only if a GridLayoutManager is set before the adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        if (recyclerView.layoutManager is GridLayoutManager) {
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // LIVING rows and the footer take 2 spans and PRE rows take 1. With a span
                    // count of 2, two PRE rows share a line while each LIVING row fills one.
                    override fun getSpanSize(position: Int): Int {
                        return when (data[position].type) {
                            ShowType.LIVING -> 2
                            ShowType.PRE -> 1
                            ShowType.BOTTOM -> 2
                        }
                    }

                }
        }
    }

    /**
     * The ordinal links this method to onCreateViewHolder, which compares against the same
     * ordinals, so reordering ShowType keeps them consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type.ordinal
    }
}
