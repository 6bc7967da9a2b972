/*
 * Shows one attendance record as six collapsible sections, each a header row followed by its
 * member rows, with optional filtering of members by name. init keeps the source Entity2524 and
 * copies its six lists into working lists. formatData flattens the working lists into showData,
 * the one list the RecyclerView reads. search and header taps rebuild the working lists and then
 * call formatData again; the header map decides which sections contribute rows. Row taps go out
 * through OnClick only for rows whose callUserId matches the current user.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2524
import java.util.concurrent.ConcurrentHashMap

/**
 * isMaster is stored but is not read anywhere in this adapter; all row actions are routed to
 * onClick.
 */
class TeacherDetailAdapter(private val context: Context, private val isMaster: Boolean, private val onClick: OnClick) :
    RecyclerView.Adapter<TeacherDetailAdapter.VH>() {

    /**
     * Callbacks for the row control; which one fires is decided by the control's current label in
     * onBindViewHolder.
     */
    interface OnClick {
        fun onExchange(data: ListData)
        fun goExplainDetail(data: ListData)
    }

    /**
     * Working lists, one per section, holding what is shown (or would be shown) under each header;
     * they are refilled from orientData or from the matching *Search list, never edited item by
     * item.
     */
    val late = ArrayList<Entity2524.UserItem>()
    val early = ArrayList<Entity2524.UserItem>()
    val arrive = ArrayList<Entity2524.UserItem>()
    val escape = ArrayList<Entity2524.UserItem>()
    val leave = ArrayList<Entity2524.UserItem>()
    val explain = ArrayList<Entity2524.UserItem>()
    // Expanded state of each section, keyed by its data type
    val header = ConcurrentHashMap<Int, Boolean>()
    /**
     * Flattened rows in display order, rebuilt only by formatData; getItemCount, getItemViewType
     * and onBindViewHolder all index into it.
     */
    val showData = ArrayList<ShowData>()
    /**
     * Last search result per section; null means no search is active, so expanding a header
     * refills from orientData instead.
     */
    var arriveSearch: ArrayList<Entity2524.UserItem>? = null
    var lateSearch: ArrayList<Entity2524.UserItem>? = null
    var leaveSearch: ArrayList<Entity2524.UserItem>? = null
    var escapeSearch: ArrayList<Entity2524.UserItem>? = null
    var earlySearch: ArrayList<Entity2524.UserItem>? = null
    var explainSearch: ArrayList<Entity2524.UserItem>? = null
    /**
     * Source data set by init; search and header binding read it, so init must run before either
     * or they throw UninitializedPropertyAccessException.
     */
    lateinit var orientData: Entity2524

    /**
     * Every section starts expanded; keys 1 to 6 match the dataType codes used in formatData.
     */
    init {
        header[1] = true
        header[2] = true
        header[3] = true
        header[4] = true
        header[5] = true
        header[6] = true
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Resets all search results first, so a blank keyword leaves no stale filter behind when a
     * section is later expanded.
     */
    fun search(keyword: String) {
        arriveSearch = null
        lateSearch = null
        leaveSearch = null
        escapeSearch = null
        earlySearch = null
        explainSearch = null
        /**
         * An empty keyword restores the full lists through init, which also rebuilds showData.
         */
        if (TextUtils.isEmpty(keyword))
            init(orientData)
        else {
            // Each section repeats the same pattern: collect matches from the source list by
            // case-insensitive substring on calledUser.name, then copy them into the working list;
            // items with no calledUser or name never match.
            arriveSearch = ArrayList()
            arrive.clear()
            orientData.arriveList?.forEach {
                if (it.calledUser?.name?.contains(keyword,true) == true)
                    arriveSearch?.add(it)
            }
            arriveSearch?.let { arrive.addAll(it) }

            lateSearch = ArrayList()
            late.clear()
            orientData.lateList?.forEach {
                if (it.calledUser?.name?.contains(keyword,true) == true)
                    lateSearch?.add(it)
            }
            lateSearch?.let { late.addAll(it) }

            escapeSearch = ArrayList()
            escape.clear()
            orientData.escapeList?.forEach {
                if (it.calledUser?.name?.contains(keyword,true) == true)
                    escapeSearch?.add(it)
            }
            escapeSearch?.let { escape.addAll(it) }

            leaveSearch = ArrayList()
            leave.clear()
            orientData.leaveList?.forEach {
                if (it.calledUser?.name?.contains(keyword,true) == true)
                    leaveSearch?.add(it)
            }
            leaveSearch?.let { leave.addAll(it) }

            earlySearch = ArrayList()
            early.clear()
            orientData.earlyList?.forEach {
                if (it.calledUser?.name?.contains(keyword,true) == true)
                    earlySearch?.add(it)
            }
            earlySearch?.let { early.addAll(it) }

            explainSearch = ArrayList()
            explain.clear()
            orientData.explainList?.forEach {
                if (it.calledUser?.name?.contains(keyword,true) == true)
                    explainSearch?.add(it)
            }
            explainSearch?.let { explain.addAll(it) }
            // Collapsed sections still get their working list filled, but formatData skips their
            // rows until the header is expanded.
            formatData()
        }
    }

    /**
     * Replaces the source and refills every working list, including those of collapsed sections; a
     * null source list leaves its section empty.
     */
    fun init(data: Entity2524) {
        orientData = data
        arrive.clear()
        late.clear()
        escape.clear()
        leave.clear()
        early.clear()
        explain.clear()
        data.arriveList?.let { arrive.addAll(it) }
        data.lateList?.let { late.addAll(it) }
        data.escapeList?.let { escape.addAll(it) }
        data.leaveList?.let { leave.addAll(it) }
        data.earlyList?.let { early.addAll(it) }
        data.explainList?.let { explain.addAll(it) }
        formatData()
    }

    /**
     * Order is fixed: arrive 1, late 2, escape 3, leave 4, early 5, explain 6. For example, with
     * all sections expanded, two arrive items and one late item, showData is H1, L, L, H2, L, H3,
     * H4, H5, H6, ten rows.
     */
    private fun formatData() {
        showData.clear()
        // A header row is always added, even when its section is empty or collapsed, so the six
        // headers stay visible.
        showData.add(HeaderData(header[1] == true, 1))
        if (header[1] == true)
            arrive.forEach {
                showData.add(ListData(it, 1))
            }
        showData.add(HeaderData(header[2] == true, 2))
        if (header[2] == true)
            late.forEach {
                showData.add(ListData(it, 2))
            }
        showData.add(HeaderData(header[3] == true, 3))
        if (header[3] == true)
            escape.forEach {
                showData.add(ListData(it, 3))
            }
        showData.add(HeaderData(header[4] == true, 4))
        if (header[4] == true)
            leave.forEach {
                showData.add(ListData(it, 4))
            }
        showData.add(HeaderData(header[5] == true, 5))
        if (header[5] == true)
            early.forEach {
                showData.add(ListData(it, 5))
            }
        showData.add(HeaderData(header[6] == true, 6))
        if (header[6] == true)
            explain.forEach {
                showData.add(ListData(it, 6))
            }
        // The whole list is redrawn, because any toggle or search can shift every later position.
        notifyDataSetChanged()
    }

    /**
     * viewType is ShowData.type, where 1 is a header and any other value is a member row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = if (viewType == 1)
            LayoutInflater.from(context).inflate(R.layout.item_detail_head, parent, false)
        else {
            LayoutInflater.from(context).inflate(R.layout.item_detail_list, parent, false)
        }
        return VH(view)
    }

    override fun getItemCount(): Int = showData.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Only types 1 and 2 are ever created, so the else branch always casts to ListData.
        when (showData[position].type) {
            1 -> {
                val data = showData[position] as HeaderData
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_head_count).text =
                    when (data.dataType) {
                        // The count comes from the unfiltered source list, so during a search the
                        // header still shows the total, not the number of matches.
                        1 -> "到校(${orientData.arriveList?.size ?: 0})"
                        2 -> "迟到(${orientData.lateList?.size ?: 0})"
                        3 -> "旷课(${orientData.escapeList?.size ?: 0})"
                        4 -> "请假(${orientData.leaveList?.size ?: 0})"
                        5 -> "早退(${orientData.earlyList?.size ?: 0})"
                        else -> "申诉(${orientData.explainList?.size ?: 0})"
                    }
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_control).text =
                    if (data.isOpen) "收起" else "展开"
                // The listener is set on the count text, not on the expand or collapse label; it
                // reads data.isOpen captured at bind time, which formatData keeps correct by
                // creating fresh HeaderData on each rebuild.
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_head_count).setOnClickListener {
                    // Collapsing clears the working list; rows disappear only because the header
                    // flag is set to false before formatData runs.
                    if (data.isOpen) {
                        when (data.dataType) {
                            1 -> arrive.clear()
                            2 -> late.clear()
                            3 -> escape.clear()
                            4 -> leave.clear()
                            5 -> early.clear()
                            else -> explain.clear()
                        }
                        header[data.dataType] = false
                    } else {
                        when (data.dataType) {
                            1 -> {
                                arrive.clear()
                                // Expanding refills from the active search result if there is one,
                                // so a collapsed and reopened section keeps the current filter.
                                if (arriveSearch != null)
                                    arrive.addAll(arriveSearch!!)
                                else
                                orientData.arriveList?.let { arrive.addAll(it) }
                            }
                            2 -> {
                                late.clear()
                                if (lateSearch != null)
                                    late.addAll(lateSearch!!)
                                else
                                orientData.lateList?.let { late.addAll(it) }
                            }
                            3 -> {
                                escape.clear()
                                if (escapeSearch != null)
                                    escape.addAll(escapeSearch!!)
                                else
                                orientData.escapeList?.let { escape.addAll(it) }
                            }
                            4 -> {
                                leave.clear()
                                if (leaveSearch != null)
                                    leave.addAll(leaveSearch!!)
                                else
                                orientData.leaveList?.let { leave.addAll(it) }
                            }
                            5 -> {
                                early.clear()
                                if (earlySearch != null)
                                    early.addAll(earlySearch!!)
                                else
                                orientData.earlyList?.let { early.addAll(it) }
                            }
                            else -> {
                                explain.clear()
                                if (explainSearch != null)
                                    explain.addAll(explainSearch!!)
                                else
                                    orientData.explainList?.let { explain.addAll(it) }
                            }
                        }
                        header[data.dataType] = true
                    }
                    // Rebuilds showData from the updated flags and lists and notifies the view.
                    formatData()
                }
            }
            else -> {
                // Member row: photo, name, appeal status, and an action control for the user who
                // did the calling.
                val data = showData[position] as ListData
                Glide.with(context).load(data.item.calledUser?.photoUrl)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon_user))
                holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = data.item.calledUser?.name
                holder.itemView.findViewById<AppCompatTextView>(R.id.status).visibility = View.VISIBLE
                // explainBeforeStatus 1 or 2 shows as pending, 3 as agreed and 4 as refused; any
                // other value, including null, hides the status text.
                when (data.item.explainBeforeStatus) {
                    1, 2 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.status).text = "申诉中..."
                    }
                    3 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.status).text = "已同意"
                    }
                    4 -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.status).text = "已拒绝"
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.status).visibility = View.GONE
                    }
                }
                // Holders are reused, so the control is hidden first and shown again only when the
                // condition below holds.
                holder.itemView.findViewById<AppCompatTextView>(R.id.control).visibility = View.GONE
                // Only a row whose callUserId equals the logged-in user's id gets a visible
                // control; with no current user the ids are compared against null.
                if (AppHolder.currentUser?.userId == data.item.callUserId) {
                    // A pending appeal always opens its detail; otherwise rows outside section 6
                    // can be modified, and section 6 rows open their detail.
                    if (data.item.explainBeforeStatus == 1 || data.item.explainBeforeStatus == 2) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.control).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.control).text = "查看详情"
                    } else if (data.dataType != 6) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.control).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.control).text = "修改"
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.control).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.control).text = "查看详情"
                    }
                    holder.itemView.findViewById<AppCompatTextView>(R.id.control).setOnClickListener {
                        // The callback is chosen by comparing the displayed label, so the label
                        // strings set above must stay identical to this one.
                        if (holder.itemView.findViewById<AppCompatTextView>(R.id.control).text.toString() == "修改") {
                            this.onClick.onExchange(data)
                        } else {
                            this.onClick.goExplainDetail(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 1 for headers and 2 for member rows, which onCreateViewHolder uses to pick the
     * layout.
     */
    override fun getItemViewType(position: Int): Int = showData[position].type

    /**
     * Base row type; type is fixed by each subclass.
     */
    open inner class ShowData(val type: Int)

    /**
     * Header row for section dataType; isOpen is copied from the header map when showData is
     * built.
     */
    inner class HeaderData(var isOpen: Boolean, var dataType: Int) : ShowData(1)

    /**
     * Member row; dataType records which section the item was listed under, used when binding the
     * control.
     */
    inner class ListData(var item: Entity2524.UserItem, var dataType: Int) : ShowData(2)
}
