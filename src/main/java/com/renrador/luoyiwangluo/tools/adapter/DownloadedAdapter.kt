/*
 * Lists downloaded cache entries in a RecyclerView, with an optional multi-select mode. Callers
 * fill orientList and then call format, which rebuilds items as one display row per entry, each
 * pointing back to that entry's index, or as a single text row when nothing is downloaded. Binding
 * picks the layout by the row type, then fills the icon, title, type label and size according to
 * the entry's own type. Selection state lives in selection, keyed by orientList index; toggles,
 * selectAll and removeAllSelect report the all-selected flag and the selected count through
 * ItemClicked.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import java.util.concurrent.ConcurrentHashMap

/**
 * onClick receives row taps outside select mode and every change to the all-selected state inside
 * it.
 */
class DownloadedAdapter(private val context: Context, private val onClick: ItemClicked) :
    RecyclerView.Adapter<DownloadedAdapter.VH>() {


    /**
     * Source entries; changes here reach the screen only after format rebuilds items.
     */
    val orientList = arrayListOf<CacheSource>()

    /**
     * Display rows derived from orientList by format; getItemCount and binding read this list, not
     * orientList.
     */
    val items: ArrayList<ShowValue> = arrayListOf()

    var showNone = false

    var errorText = ""

    /**
     * Keys are indices into orientList, and a missing key counts as unselected wherever it is
     * read.
     */
    val selection = ConcurrentHashMap<Int, Boolean>()

    /**
     * Read only while binding, so after changing it the caller needs a refresh such as format for
     * visible rows to switch between tap and checkbox behaviour.
     */
    var inSelectMode = false


    /**
     * Rebuilds items from orientList, then redraws everything. With three entries it yields rows
     * (1,0), (1,1), (1,2); with none it yields one (-1,-1) row that binds errorText.
     */
    fun format() {
        items.clear()
        if (orientList.isEmpty()) {
            showNone = true
            errorText = "无已下载中的内容"
            items.add(ShowValue(-1, -1))
        } else {
            orientList.forEach {
                // indexOf returns the first matching position, the same index used as the
                // selection key everywhere else.
                items.add(ShowValue(1, orientList.indexOf(it)))
            }
            showNone = false
        }
        notifyDataSetChanged()
    }

    /**
     * type 1 means an entry row and -1 the empty-list row; position is the index into orientList,
     * or -1 for the empty row.
     */
    class ShowValue(val type: Int, val position: Int)


    override fun getItemViewType(position: Int): Int {
        /**
         * The row type doubles as the view type, so onCreateViewHolder can choose the layout from
         * it.
         */
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> {
                VH(LayoutInflater.from(context).inflate(R.layout.item_downloading, parent, false))
            }
            else -> {
                // Every type other than 1, in practice the -1 empty row, gets the plain text
                // layout.
                VH(LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false))
            }

        }


    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: VH, position: Int) {
        when (items[position].type) {
            1 -> {
                // Views are recycled, so every state-dependent view is reset here before the
                // branch for this row sets its own values.
                holder.itemView.findViewById<View>(R.id.mask).visibility = View.GONE
                val item = orientList[items[position].position]
                if (inSelectMode) {
                    // In select mode a tap on the row itself does nothing; only the select icon
                    // changes the selection.
                    holder.itemView.setOnClickListener(null)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select).visibility =
                        View.VISIBLE
                    // Only an explicit true shows the tinted check, so entries never toggled show
                    // the empty circle.
                    if (selection[items[position].position] == true) {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.select)
                            .setImageResource(R.drawable.img_check)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.select).setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.select)
                            .setImageResource(R.drawable.icon_cicle_text_color)
                        holder.itemView.findViewById<AppCompatImageView>(R.id.select)
                            .setColorFilter(null)
                    }
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select)
                        .setOnClickListener {
                            // Flipping "!= true" turns a missing key into true, so the first tap
                            // on an untouched entry selects it.
                            selection[items[position].position] =
                                selection[items[position].position] != true
                            notifyItemChanged(position)
                            // Recomputes the all-selected flag over every entry after the toggle.
                            // Example: with three entries and 0 and 2 selected, tapping 1 makes
                            // isAll true and the count 3.
                            var isAll = true
                            orientList.forEach { source ->
                                if (isAll) {
                                    if (selection[orientList.indexOf(source)] != true) {
                                        isAll = false
                                    }
                                }
                            }
                            onClick.isAllSelected(isAll, getSelectCount())
                        }
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.select).visibility =
                        View.GONE
                    holder.itemView.setOnClickListener {
                        onClick.onItemClicked(item, it)
                    }
                }
                // Clears any tint left on the icon by an earlier binding of this recycled view.
                holder.itemView.findViewById<AppCompatImageView>(R.id.icon).setColorFilter(null)
                holder.itemView.findViewById<AppCompatImageView>(R.id.status).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.process).visibility = View.GONE
                holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress).visibility =
                    View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_normal_text))
                holder.itemView.findViewById<AppCompatImageView>(R.id.icon).isClickable = true
                // Branches on the entry's own content type, which is separate from the row type.
                when (item.type) {
                    1 -> {
                        //课件
                        val courseWare = item.courseWare.target
                        // Loads recordUri when the cover's state equals 4 and the remote url
                        // otherwise; the other types always load recordUri.
                        if (courseWare.coverUrl.target.state == 4) {
                            Glide.with(context).load(courseWare.coverUrl.target.recordUri)
                                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
                        } else {
                            Glide.with(context).load(courseWare.coverUrl.target.url)
                                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
                        }
                        holder.itemView.findViewById<AppCompatTextView>(R.id.title).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                            .text = courseWare.name

                        holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "课件"
                        val size = item.size
                        // Shows the courseware's page count and the formatted byte size, such as
                        // "12 P | " followed by the text SizeUtils.getSize returns.
                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text =
                            "${courseWare.courseware.size} P | ${SizeUtils.getSize(size)}"
                    }
                    2 -> {
                        //图片
                        val image = item.image.target
                        Glide.with(context)
                            .load(image.resourceUrl.target.recordUri)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))
                        holder.itemView.findViewById<AppCompatTextView>(R.id.type).text =
                            "图片"
                        // Image entries hide the title, so only the type label and size show.
                        holder.itemView.findViewById<AppCompatTextView>(R.id.title).visibility =
                            View.GONE

                        val size = item.size
                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text =
                            SizeUtils.getSize(size)
                    }
                    3 -> {
                        //视频
                        val video = item.video.target
                        Glide.with(context)
                            .load(video.coverUrl.target.recordUri)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))

                        holder.itemView.findViewById<AppCompatTextView>(R.id.type).text =
                            "视频"

                        holder.itemView.findViewById<AppCompatTextView>(R.id.title).visibility =
                            View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                            .text = video.name

                        val size = item.size
                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text =
                            SizeUtils.getSize(size)
                    }
                    4 -> {
                        //音频
                        val audio = item.audio.target

                        Glide.with(context)
                            .load(audio.coverUrl.target.recordUri)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))

                        holder.itemView.findViewById<AppCompatTextView>(R.id.type).text =
                            "音频"

                        holder.itemView.findViewById<AppCompatTextView>(R.id.title).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                            .text = audio.name

                        val size = item.size

                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text =
                            SizeUtils.getSize(size)

                    }
                    // Types 5 through 9 share one binding, and only the label text differs between
                    // them.
                    5, 6, 7, 8, 9 -> {
                        //其他
                        val others = item.others.target
                        Glide.with(context)
                            .load(others.cover.target.recordUri)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon))

                        holder.itemView.findViewById<AppCompatTextView>(R.id.type).text =
                            when (item.type) {
                                5 -> "WORD"//DOC
                                6 -> "EXCEL"
                                7 -> "PPT"
                                8 -> "PDF"
                                9 -> "TXT"
                                else -> "未知"
                            }

                        holder.itemView.findViewById<AppCompatTextView>(R.id.title).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                            .text = others.name

                        val size = item.size
                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text =
                            SizeUtils.getSize(size)

                    }

                }

            }
            else -> {
                // The empty row shows errorText centered, which format sets when orientList is
                // empty.
                holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = errorText

                holder.itemView.findViewById<AppCompatTextView>(R.id.name)
                    .gravity =
                    Gravity.CENTER
            }
        }

    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Callback from this adapter to its host for row taps and selection changes.
     */
    interface ItemClicked {
        fun onItemClicked(source: CacheSource, view: View)
        /**
         * Receives whether every entry is selected and how many are.
         */
        fun isAllSelected(selected: Boolean, countNum: Int)
    }

    /**
     * Returns true only when every orientList index maps to true, so an empty orientList also
     * gives true.
     */
    fun checkIsAllSelection(): Boolean {
        var isCalSelect = true
        orientList.forEach { source ->
            if (isCalSelect) {
                if (selection[orientList.indexOf(source)] != true) {
                    isCalSelect = false
                }
            }
        }
        return isCalSelect
    }

    /**
     * Marks every index selected, reports the new state, then calls format so that each row is
     * rebound with the checked icon.
     */
    fun selectAll() {
        orientList.forEach {
            selection[orientList.indexOf(it)] = true
        }
        onClick.isAllSelected(true, getSelectCount())
        format()
    }

    /**
     * Sets every index to false rather than removing keys; reads treat false and missing the same
     * way.
     */
    fun removeAllSelect() {
        orientList.forEach {
            selection[orientList.indexOf(it)] = false
        }
        onClick.isAllSelected(false, getSelectCount())
        format()
    }

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * explicit getSelections method.
     */
    @get:JvmName("selectionsValue")
    val selections get() = getSelections()
    /**
     * Returns the selected entries in orientList order, as a new list on each call.
     */
    fun getSelections(): ArrayList<CacheSource> {
        val arrayList = arrayListOf<CacheSource>()
        orientList.forEach {
            if (selection[orientList.indexOf(it)] == true) {
                arrayList.add(it)
            }
        }
        return arrayList
    }

    /**
     * Counts the indices holding true; selectAll and each toggle pass this count to isAllSelected.
     */
    fun getSelectCount(): Int {
        var selectNum = 0
        orientList.forEach {
            if (selection[orientList.indexOf(it)] == true) {
                selectNum++
            }
        }
        return selectNum
    }

    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit getAudios
     * method.
     */
    @get:JvmName("audiosValue")
    val audios get() = getAudios()
    /**
     * Returns a new list with every entry in orientList order, whatever each entry's type.
     */
    fun getAudios(): ArrayList<CacheSource> {
        val arrayList = arrayListOf<CacheSource>()
        orientList.forEach {
            arrayList.add(it)
        }
        return arrayList
    }
}
