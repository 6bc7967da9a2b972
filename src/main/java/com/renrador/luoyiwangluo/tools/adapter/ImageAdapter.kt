/*
 * Holds pictures picked for upload and shows them, followed by an add button while fewer than max
 * are held. data keeps each picture's uri, upload progress and resulting url. format rebuilds
 * dataShow after every change, and dataShow maps adapter positions to indexes in data, with -1
 * marking the button. The uploader reports progress through updata and results through setUrl,
 * which fires onFinish once every picture has progress 100; getUpload then collects their urls.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import kotlinx.android.synthetic.main.item_upload_img.view.*

class ImageAdapter(private val context: Context, private val max: Int, private val onClick: OnImageNeed? = null) :
    RecyclerView.Adapter<ImageAdapter.VH>() {
    val data = arrayListOf<ImageViewUploaderAdapter.ItemData>()
    var uploadedCount = 0
    // Adapter positions map to indexes in data; for example, with max 3 and two pictures it holds
    // 0, 1, -1, so getItemCount is 3.
    val dataShow = arrayListOf<Int>()
    var onImageClicked: OnImageClicked? = null
    // The JvmName renames the JVM signature so it cannot clash with the setter generated for the
    // onImageClicked property; getData below is renamed for the same reason.
    @JvmName("setOnImageClickedValue")
    fun setOnImageClicked(listener: OnImageClicked?) {
        onImageClicked = listener
    }
    @JvmName("getDataValue")
    fun getData() = data
    var onFinish: OnAllUpload? = null
    fun inputImage(uri: String) {
        data.add(ImageViewUploaderAdapter.ItemData(uri))
        format()
    }

    // Sets the progress of every item whose uri matches path, then redraws the list.
    fun updata(path: String, process: Int) {
        data.forEach {
            if (it.uri == path) it.process = process
        }
        format()
    }

    fun setUrl(path: String, url: String) {
        // Process 100 is the value that getUpload and getUploaded count as finished.
        data.forEach {
            if (it.uri == path) {
                it.process = 100
                it.url = url
            }
        }
        // Counts finished items; onFinish fires when the count reaches data.size.
        uploadedCount = getUploaded()
        if (uploadedCount == data.size) {
            onFinish?.onFinish()
        }
        format()
    }

    fun format() {
        dataShow.clear()
        // Adds one index per picture; the button entry is appended only below max, so at max the
        // button disappears.
        data.forEach { dataShow.add(data.indexOf(it)) }
        //-1 表示添加图片的按钮
        if (data.size < max) {
            dataShow.add(-1)
        }
        notifyDataSetChanged()
    }

    // Returns only the urls of items with process 100, in data order.
    fun getUpload(): ArrayList<String> {
        val temp = arrayListOf<String>()
        data.forEach { if (it.process == 100) temp.add(it.url) }
        return temp
    }

    fun getUploaded(): Int {
        var pp = 0
        data.forEach { if (it.process == 100) pp++ }
        return pp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_upload_img, parent, false)
        )
    }

    override fun getItemCount(): Int = dataShow.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (dataShow[position] != -1) {
            val itemData = data[dataShow[position]]
            Glide.with(context).load(itemData.uri).into(holder.itemView.item_img)
            holder.itemView.item_img.visibility = View.VISIBLE
            holder.itemView.input_img.visibility = View.GONE
            // Process 101 hides both the remove check and the progress bar.
            if (itemData.process == 101) {
                holder.itemView.check.visibility = View.GONE
                holder.itemView.progress.visibility = View.GONE
            } else {
                holder.itemView.progress.visibility = View.VISIBLE
                holder.itemView.check.visibility = View.VISIBLE
            }
            // Process -1 shows the error mark and leaves the progress bar at its previous value.
            if (itemData.process == -1) {
                holder.itemView.item_error.visibility = View.VISIBLE
            } else {
                holder.itemView.item_error.visibility = View.GONE
                holder.itemView.progress.progress = itemData.process
            }
            // Removes the picture that this cell mapped to, then rebuilds dataShow, which can
            // bring the add button back.
            holder.itemView.check.setOnClickListener {
                data.removeAt(dataShow[position])
                format()
            }
            holder.itemView.setOnClickListener {
                onImageClicked?.onImageClicked(it, position, data)
            }
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the button cell keeps the
            // same size as a picture cell.
            holder.itemView.item_img.visibility = View.INVISIBLE
            holder.itemView.check.visibility = View.GONE
            holder.itemView.input_img.visibility = View.VISIBLE
            holder.itemView.progress.visibility = View.GONE
            holder.itemView.item_error.visibility = View.GONE
            holder.itemView.input_img.setOnClickListener {
                // Requests only the remaining room; with max 9 and 4 pictures held, it asks for 5.
                onClick?.onImageNeed(max - data.size)
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnImageNeed {
        fun onImageNeed(count: Int)
    }

    interface OnAllUpload {
        fun onFinish()
    }

    interface OnImageClicked {
        fun onImageClicked(view: View, index: Int, all: ArrayList<ImageViewUploaderAdapter.ItemData>)
    }
}
