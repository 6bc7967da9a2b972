/*
 * Shows download tasks in a RecyclerView, with a multi-select mode. addItem keeps the task list in
 * orientList, and format turns it into display rows in items: one row per task, or a single
 * placeholder row when the list is empty. format also fills dataPosition so that later updates can
 * refresh a single row. A state change rebinds the whole row, while a progress-only change sends
 * the "process" payload so only the percent views are rewritten. Row taps call pause or restart
 * through ItemClicked, and in select mode the check marker toggles selection and reports the
 * selected count.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.generalutils.LogerUtils
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheAudio
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheVideo

import kotlinx.android.synthetic.main.item_downloading.view.icon
import kotlinx.android.synthetic.main.item_downloading.view.process as process_tv
import kotlinx.android.synthetic.main.item_downloading.view.progress
import kotlinx.android.synthetic.main.item_downloading.view.select
import kotlinx.android.synthetic.main.item_downloading.view.size as size_tv
import kotlinx.android.synthetic.main.item_downloading.view.status
import kotlinx.android.synthetic.main.item_downloading.view.title
import kotlinx.android.synthetic.main.item_downloading.view.type
import kotlinx.android.synthetic.main.item_simple_text.view.name

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the row handlers as a constructor property because every bind attaches new listeners that
 * call back into it.
 */
class DownloadingAdapter(
    private val context: Context,
    private val onClick: ItemClicked
) :
    RecyclerView.Adapter<DownloadingAdapter.VH>() {
    /**
     * Only ever reset to 0 here, when addItem rebuilds the list.
     */
    var changeCount = 0

    /**
     * NORMAL is the view type of a task row; the placeholder row uses -1, so any type other than
     * NORMAL is treated as the placeholder.
     */
    companion object {
        const val NORMAL = 1
    }

    /**
     * The task list in the caller's order; ShowValue.position and the selection keys are indexes
     * into this list.
     */
    val orientList = ArrayList<CacheSource>()
    /**
     * Filled by format and read by addItem, so in-place updates can reach the right row without a
     * full refresh.
     */
    val dataPosition = ConcurrentHashMap<Long, Int>()//<id,adapterPos>
    /**
     * One entry per adapter position; this list alone drives getItemCount and getItemViewType.
     */
    val items = ArrayList<ShowValue>()

    //多选
    var inSelectMode = false
    /**
     * Selection is keyed by the index in orientList; when the list is rebuilt, selected entries
     * are moved to the new index of the same task id.
     */
    val selection = ConcurrentHashMap<Int, Boolean>()

    /**
     * Set by format for the empty case and shown by the placeholder row's bind.
     */
    var errorText = ""
    var showNone = false

    /**
     * pause and restart receive the task id, not the adapter position; isAllSelected receives
     * whether every task is selected and how many are.
     */
    interface ItemClicked {
        fun pause(id: Long)//暂停
        fun restart(id: Long)//恢复
        fun isAllSelected(selected: Boolean, countNum: Int)
    }


    /**
     * position is the orientList index for a task row and -1 for the placeholder; the class keeps
     * reference equality, which format relies on.
     */
    class ShowValue(val type: Int, val position: Int)

    /**
     * Holds no view fields; binds reach child views through the synthetic imports on itemView.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Called again with a fresh list each time the task data changes.
     */
    fun addItem(list: List<CacheSource>) {
        /**
         * Same length with the same ids in the same order is treated as the same task list, so only
         * changed entries are refreshed in place; any other change rebuilds the whole grouping
         * through format().
         */
        if (list.size == orientList.size && list.indices.all { list[it].id == orientList[it].id }) {
            // Indexes match between the two lists here, so orientList[index] is the previous
            // version of list[index].
            for (index in list.indices) {
                // Equal entries are skipped, so unchanged tasks cause no rebind.
                if (list[index] != orientList[index]) {
                    // A changed state changes the icon, colours and click action, so the full bind
                    // is needed; any other change takes the cheaper payload path.
                    if (list[index].state != orientList[index].state) {
                        //状态改变
                        orientList[index] = list[index]
                        // A null position means format never mapped this id, and then no row is
                        // notified.
                        val pos = dataPosition[list[index].id]
                        if (pos != null) {
                            notifyItemChanged(pos)
                        }
                    } else {
                        //只有任务进度改变
                        orientList[index] = list[index]
                        val pos = dataPosition[list[index].id]
                        if (pos != null) {
                            // The payload makes RecyclerView call the three-argument bind with a
                            // non-empty payload list, which rewrites only the percent views.
                            notifyItemChanged(pos, "process")

                        }
                    }
                }
            }
        } else {
            changeCount = 0
            // The selected ids are read before the list is cleared, because selection is keyed by
            // the old indexes. For example, if id 7 sat at index 2 and now sits at index 0, it
            // ends up as selection[0].
            val selectedIds = getSelections().map { it.id }
            orientList.clear()
            orientList.addAll(list)
            selection.clear()
            orientList.forEachIndexed { index, bean ->
                if (bean.id in selectedIds) selection[index] = true
            }
            format()
        }

    }


    //重新分组
    fun format() {
        items.clear()
        // An empty list still yields one row, so the empty message has a view to show in.
        if (orientList.isNullOrEmpty()) {
            showNone = true
            errorText = "当前无正在下载中的内容"
            items.add(ShowValue(-1, -1))
        } else {
            // Cleared only when rows are rebuilt; ids from an earlier list would otherwise point
            // at stale positions.
            dataPosition.clear()
            //新建map
            orientList.forEach {
                val bean = ShowValue(NORMAL, orientList.indexOf(it))
                items.add(bean)
                // ShowValue does not override equals, so indexOf finds this instance, which was
                // just appended. Three tasks therefore map to positions 0, 1 and 2.
                dataPosition[it.id] = items.indexOf(bean)
            }
            showNone = false
        }
        // A full refresh, because the row count and every position may have changed.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Type -1 gets the simple text layout used for the empty message.
        return if (viewType != NORMAL) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false)
            VH(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_downloading, parent, false)
            VH(view)

        }
    }


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which goes to the two-argument bind below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads for the same row may be merged into one call, so each one is handled in
            // turn.
            payloads.forEach {
                when (it.toString()) {
                    "process" -> {
                        //只刷新下载进度
                        val process = orientList[items[position].position].percent
                        holder.itemView.run {
                            process_tv.text = "$process%"
                            progress.progress = process.toInt()
                        }
                    }

                }
            }
        }
        // Attached after every kind of bind, both full and payload. The lambda reads items and
        // orientList when the tap happens, so it acts on the entry at that moment.
        holder.itemView.setOnClickListener {
            // The placeholder row ignores taps.
            if (items[position].type != NORMAL) return@setOnClickListener
            LogerUtils.e(
                "adapter 里边被点击了，status = ${
                    orientList[items[position].position].state
                }"
            )
            // States -2 and 2 resume and states -1, 0 and 1 pause; any other state does nothing.
            // The same values pick the status icon in the full bind.
            when (orientList[items[position].position].state) {
                -2, 2 -> {
                    //恢复
                    onClick.restart(orientList[items[position].position].id)
                }
                -1, 0, 1 -> {
                    //暂停
                    onClick.pause(orientList[items[position].position].id)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items[position].type != NORMAL) {
            holder.itemView.run {
                name.text = errorText
                name.gravity = Gravity.CENTER
            }
        } else {
            // Reached only for NORMAL rows, whose position is a valid orientList index.
            val bean = orientList[items[position].position]

            // The check marker is shown only in select mode, and its look comes from selection at
            // this row's list index.
            if (inSelectMode) {
                holder.itemView.select.visibility = View.VISIBLE
                if (selection[items[position].position] == true) {
                    holder.itemView.select.setImageResource(R.drawable.img_check)
                    holder.itemView.select.setColorFilter(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                } else {
                    holder.itemView.select.setImageResource(R.drawable.icon_cicle_text_color)
                    holder.itemView.select.colorFilter = null
                }
                // Tapping flips the flag (a missing key counts as false), rebinds this row and
                // then scans the whole list for the all-selected result. For example, with three
                // tasks and indexes 0 and 1 selected, index 2 makes the flag false, and the
                // callback receives false and 2.
                holder.itemView.select.setOnClickListener {
                    selection[items[position].position] =
                        !(selection[items[position].position] == true)
                    notifyItemChanged(position)
                    var flag = true
                    for (entity in orientList) {
                        if (flag && selection[orientList.indexOf(entity)] == true) {
                            continue
                        } else {
                            flag = false
                        }
                    }
                    onClick.isAllSelected(flag, getSelectCount())
                }
            } else {
                holder.itemView.select.visibility = View.GONE
            }
            // Rows are recycled, so colour filters, visibility, title colour and clickability are
            // reset to their defaults before the state-specific changes below.
            holder.itemView.run {
                icon.colorFilter = null
                status.visibility = View.VISIBLE
                status.setColorFilter(ContextCompat.getColor(context, R.color.white))
                title.setTextColor(ContextCompat.getColor(context, R.color.color_normal_text))
                isClickable = true
                // States -2 and -1 show the error icon untinted, 2 shows the paused icon, 1 hides
                // the status icon, and 0 dims the cover and title and shows the loading icon.
                when (bean.state) {
                    -2, -1 -> {
                        Glide.with(context)
                            .load(R.drawable.error)
                            .into(status)
                        status.colorFilter = null
                    }
                    2 -> {
                        Glide.with(context).load(R.drawable.screen_pause).into(status)
                    }
                    1 -> {
                        status.visibility = View.GONE
                    }
                    0 -> {
                        icon.setColorFilter(ContextCompat.getColor(context, R.color.colorDivider))
                        title.setTextColor(ContextCompat.getColor(context, R.color.color_little_text))
                        Glide.with(context)
                            .load(R.drawable.loading)
                            .into(status)
                        isClickable = false
                    }
                }
                // The type picks which linked cache record supplies the cover, the name and the
                // label: 4 for audio, 3 for video, 2 for images and 1 for courseware. Any other
                // type leaves the views as they were last bound.
                when (bean.type) {
                    4 -> {
                        val audio = bean.audio.target as CacheAudio
                        Glide.with(context).load("${(audio.coverUrl.target as CacheBean).url}").into(
                            icon
                        )
                        type.text = "音频"
                        title.visibility = View.VISIBLE
                        title.text = audio.name
                        val size = bean.size
                        size_tv.text = SizeUtils.getSize(size)
                        val process = bean.percent
                        process_tv.text = "$process%"
                        progress.progress = process.toInt()
                    }
                    3 -> {
                        val video = bean.video.target as CacheVideo
                        Glide.with(context).load("${(video.coverUrl.target as CacheBean).url}").into(
                            icon
                        )
                        type.text = "视频"
                        title.visibility = View.VISIBLE
                        title.text = video.name
                        val size = bean.size
                        size_tv.text = SizeUtils.getSize(size)
                        val process = bean.percent
                        process_tv.text = "$process%"
                        progress.progress = process.toInt()
                    }
                    2 -> {
                        val image = bean.image.target as CacheImage
                        Glide.with(context)
                            .load((image.resourceUrl.target as CacheBean).url).into(icon)
                        type.text = "图片"
                        // Image rows have no title, so title is hidden here and set visible again
                        // by the other types.
                        title.visibility = View.GONE
                        val size = bean.size
                        size_tv.text = SizeUtils.getSize(size)
                        val process = bean.percent
                        process_tv.text = "$process%"
                        progress.progress = process.toInt()
                    }
                    1 -> {
                        val courseware = bean.courseWare.target as CacheCourseWare
                        if((courseware.coverUrl.target as CacheBean).state == 4){
                            Glide.with(context).load(
                                (courseware.coverUrl.target as CacheBean).url
                            ).into(icon)
                        }else{
                            Glide.with(context).load(
                                (courseware.coverUrl.target as CacheBean).url
                            ).into(icon)
                        }
                        title.visibility = View.VISIBLE
                        title.text = courseware.name
                        type.text = "课件"
                        val size = bean.size
                        // Courseware rows add the size of the courseware's courseware collection,
                        // followed by "P", before the byte size.
                        size_tv.text =
                            "${courseware.courseware.size} P | ${SizeUtils.getSize(size)}"
                        process_tv.text = "${bean.percent}%"
                        progress.progress = bean.percent.toInt()
                    }
                }
            }
        }

    }

    /**
     * Returns NORMAL for task rows and -1 for the placeholder, and onCreateViewHolder picks the
     * layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }


    //检查是否全选
    fun checkIsAllSelection(): Boolean {
        // Stays true only while every entry is marked true, so an empty list returns true.
        var isAllSelect = true
        for (bean in orientList) {
            if (isAllSelect && selection[orientList.indexOf(bean)] == true) {
                continue
            } else {
                isAllSelect = false
            }
        }
        return isAllSelect
    }

    //全选
    fun selectAll() {
        for (bean in orientList) {
            selection[orientList.indexOf(bean)] = true
        }
        onClick.isAllSelected(true, getSelectCount())
        format()
    }

    //取消全选
    fun removeAllSelect() {
        // Writes false instead of removing keys; getSelectCount counts only true, so it then
        // returns 0.
        for (bean in orientList) {
            selection[orientList.indexOf(bean)] = false
        }
        onClick.isAllSelected(false, getSelectCount())
        format()
    }

    //获取选中的项
    @get:JvmName("selectionsValue")
    val selections get() = getSelections()
    /**
     * Returns the tasks in list order whose index is marked true in selection.
     */
    fun getSelections(): ArrayList<CacheSource> {
        val temp = ArrayList<CacheSource>()
        for (bean in orientList) {
            if (selection[orientList.indexOf(bean)] == true) {
                temp.add(bean)
            }
        }
        return temp
    }

    fun getSelectCount(): Int {
        // Counts the same entries that getSelections returns, without building a list.
        var sum = 0
        for (bean in orientList) {
            if (selection[orientList.indexOf(bean)] == true) {
                sum++
            }
        }
        return sum
    }

}
