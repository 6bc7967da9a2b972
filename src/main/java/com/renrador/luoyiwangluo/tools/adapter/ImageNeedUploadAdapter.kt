/*
 * Backs a RecyclerView grid of picked image URIs being uploaded, with a trailing "add image" tile
 * while fewer than max images are picked. Callers fill items and call format(), which rebuilds the
 * row mapping in showData and resets the pending-upload counter. Upload code then reports progress
 * through setPercent or setError and reports completion through uploaded(); those calls update the
 * shared maps and refresh the matching row. User actions are passed out through OnItemClick, and
 * Removed fires when the last picture is deleted.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import java.util.concurrent.ConcurrentHashMap

class ImageNeedUploadAdapter(private val context: Context, var max: Int, private val onItemClick: OnItemClick) : RecyclerView.Adapter<ImageNeedUploadAdapter.VH>() {
    /**
     * Picked URIs in display order; showData stores indexes into this list.
     */
    val items = ArrayList<String>()
    /**
     * One entry per visible row: an index into items, or -1 for the add tile.
     */
    val showData = ArrayList<Int>()
    /**
     * URI to the URL reported by uploaded(); a URI with no entry, or an empty one, counts as still
     * pending.
     */
    val itemsUpload = ConcurrentHashMap<String, String>()
    /**
     * Per-URI row state read in onBindViewHolder: -1 shows the error icon, 101 hides the check and
     * progress views, and other values become the progress bar value.
     */
    val itemsPercent = ConcurrentHashMap<String, Int>()
    var inputText: CharSequence = context.getText(R.string.add_img)
    /**
     * Counts down in uploaded(); format() sets it to getNeedUpload().size.
     */
    var needUploaded = 0
    var removedListener: Removed? = null
    /**
     * The JvmName is required because the var's generated setter would have the same JVM signature
     * as this function.
     */
    @JvmName("setRemovedListenerValue")
    fun setRemovedListener(listener: Removed?) {
        removedListener = listener
    }
    @JvmName("setMaxValue")
    fun setMax(value: Int) {
        max = value
    }
    /**
     * Renamed for the same reason, because the getter would otherwise clash with getNeedUpload().
     */
    @get:JvmName("needUploadValue")
    val needUpload get() = getNeedUpload()
    @get:JvmName("uploadedValue")
    val uploaded get() = getUploaded()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface Removed {
        fun onRemovedAll()
    }

    interface OnItemClick {
        fun onItemClicked(view: View, position: Int)
        fun onUploadFinish()
        fun onImageNeed(need: Int, v: View)
    }

    /**
     * The row is found in two steps, from URI to item index to row. For example, with items [a, b]
     * and showData [0, 1, -1], URI b gives item 1, which is row 1.
     */
    fun setError(uri: String) {
        itemsPercent[uri] = -1
        notifyItemChanged(showData.indexOf(items.indexOf(uri)))
    }

    fun setPercent(uri: String, percent: Int) {
        itemsPercent[uri] = percent
        notifyItemChanged(showData.indexOf(items.indexOf(uri)))
    }

    /**
     * Each call lowers needUploaded, which format() resets to the pending item count; onUploadFinish fires
     * only when the count reaches exactly zero, so a repeated call for one URI ends it early.
     */
    fun uploaded(uri: String, url: String) {
        needUploaded--
        itemsUpload[uri] = url
        if (needUploaded == 0)
            onItemClick.onUploadFinish()
    }

    fun getNeedUpload(): ArrayList<String> {
        val ar = ArrayList<String>()
        for (s in items) {
            // Missing and empty map values are both treated as not uploaded.
            if (TextUtils.isEmpty(itemsUpload[s])) {
                ar.add(s)
            }
        }
        return ar
    }

    fun getUploaded(): ArrayList<String> {
        val ar = ArrayList<String>()
        // Order follows the ConcurrentHashMap, not the order of items.
        for ((_, value) in itemsUpload) {
            ar.add(value)
        }
        return ar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_upload_img, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return showData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // This is the add tile.
        if (showData[position] == -1) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.item_img).visibility = View.INVISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.input_img).visibility = View.VISIBLE
            // The count is max - items.size; for example, max 9 with 3 items shows 6. With no
            // items, the text shows max instead.
            holder.itemView.findViewById<AppCompatTextView>(R.id.input_img).text = if (items.size == 0) "$inputText\n(最多$max 张)" else "$inputText\n(还可以添加${max - items.size}张)"
            holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.item_error).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.input_img).setOnClickListener {
                // Tells the caller how many more images may be picked.
                onItemClick.onImageNeed(max - items.size, it)
            }
        } else {
            val s = items[showData[position]]
            Glide.with(context).load(s).into(holder.itemView.findViewById<AppCompatImageView>(R.id.item_img))
            holder.itemView.findViewById<AppCompatImageView>(R.id.item_img).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.input_img).visibility = View.GONE
            // Progress 101 is the finished state, so the check and progress views are hidden.
            if (itemsPercent[s] == 101) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress).visibility = View.GONE
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress).visibility = View.VISIBLE
            }
            if (itemsPercent[s] == -1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_error).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.item_error).visibility = View.GONE
                // A URI with no entry yet shows 0 progress.
                holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress).progress = (itemsPercent[s] ?: 0)
            }

            holder.itemView.findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                // Uses the item index captured at bind time; the later call to format() rebinds
                // every row, so those captured values are refreshed.
                items.removeAt(showData[position])
                if (items.isEmpty()) {
                    removedListener?.onRemovedAll()
                }
                // Rebuilds rows and resets needUploaded to the remaining pending item count.
                format()
            }
            holder.itemView.setOnClickListener {
                // Item rows come before the add tile, so this row position also equals the item
                // index.
                onItemClick.onItemClicked(it, position)
            }
        }
    }

    fun format() {
        showData.clear()
        needUploaded = getNeedUpload().size
        for (s in items) {
            // For distinct URIs this fills showData with 0 through n-1.
            showData.add(items.indexOf(s))
        }
        // -1 marks the trailing "add image" slot
        if (items.size < max) {
            // For example, max 9 with 9 items gets no add tile.
            showData.add(-1)
        }
        notifyDataSetChanged()
    }
}
