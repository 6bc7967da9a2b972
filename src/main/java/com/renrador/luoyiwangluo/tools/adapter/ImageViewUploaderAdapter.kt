/*
 * Lists images that are still uploading, with Glide thumbnails and progress bars. Callers fill
 * data, call initShow() once, and then call setProgress for each update. Each update rebuilds
 * showData so that only entries below 100 stay visible. Once none remain, onFinish fires.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R

class ImageViewUploaderAdapter(private val context: Context, private val onFinish: OnFinish) : RecyclerView.Adapter<ImageViewUploaderAdapter.VH>() {
    val data = ArrayList<ItemData>()
    val showData = ArrayList<Int>()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * In binding, a negative process means an error.
     */
    data class ItemData(val uri: String, var process: Int = 0, var isError: Boolean = false, var url: String = "")
    interface OnFinish {
        fun onFinish()
    }

    /**
     * Shows every entry before any progress arrives; each setProgress call replaces this list.
     */
    fun initShow() {
        for (s in data) {
            showData.add(data.indexOf(s))
        }
    }

    /**
     * Updates every entry whose URI matches, then rebuilds the visible rows from all entries.
     */
    fun setProgress(uri: String, process: Int) {
        showData.clear()
        for (s in data) {
            if (s.uri == uri) {
                s.process = process
            }
            // Only exactly 100 removes a row, so failed entries with negative values stay visible.
            if (s.process != 100) {
                showData.add(data.indexOf(s))
            }
        }
        // When the last entry finishes, onFinish is called instead of notifyDataSetChanged, so the
        // rows on screen are not refreshed at that point.
        if (showData.isEmpty()) {
            onFinish.onFinish()
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_upload_img, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return showData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val s = data[showData[position]]
        Glide.with(context).load(s.uri).into(holder.itemView.findViewById<AppCompatImageView>(R.id.item_img))
        // A negative value shows the error icon and leaves the progress bar at its previous value.
        if (s.process < 0) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.item_error).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.item_error).visibility = View.GONE
            holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress).progress = (s.process)
        }

    }

}
