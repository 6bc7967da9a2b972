/*
 * Shows file items in a RecyclerView with a cover, name, type and size, and lets the user toggle
 * each item's checked flag by tapping its cover. Callers fill the public data list and notify the
 * adapter. Binding reads and writes the same ShowItem objects, so getSelected and refreshSelect
 * see the state that taps change. Ids in alreadyIn show as checked but locked, and row, cover and
 * more-button taps go to the OnClick and OnMoreClick listeners.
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

class FileContentAdapter(private val context: Context, private val onClick: OnClick) :
    RecyclerView.Adapter<FileContentAdapter.VH>() {

    /**
     * Collects the payloads of checked items in list order and returns an empty list when nothing
     * is checked.
     */
    fun getSelected(): ArrayList<Any> {
        var temp = ArrayList<Any>()
        data.forEach {
            if (it.checked)
                temp.add(it.data)
        }
        return temp
    }

    /**
     * The JvmName avoids a JVM signature clash, because this property's default getter would also
     * be called getAudios.
     */
    @get:JvmName("audiosValue")
    val audios get() = getAudios()
    /**
     * Keeps only payloads whose type string equals the exact literal below, in list order.
     */
    fun getAudios(): ArrayList<Any> {
        var temp = ArrayList<Any>()
        data.forEach {
            if (it.type == "音频")
                temp.add(it.data)
        }
        return temp
    }

    var onMoreClick: OnMoreClick? = null
    var isShowMore = false
    var isShowSelected=true
    /**
     * Each setter function is renamed on the JVM because the matching var already generates a
     * setter with the same name and signature.
     */
    @JvmName("setOnMoreClickValue")
    fun setOnMoreClick(listener: OnMoreClick?) {
        onMoreClick = listener
    }
    @JvmName("setShowMoreValue")
    fun setShowMore(value: Boolean) {
        isShowMore = value
    }
    @JvmName("setShowSelectedValue")
    fun setShowSelected(value: Boolean) {
        isShowSelected = value
    }
    /**
     * Ids whose cover tap is ignored; when such an item is checked, its badge gets the divider
     * background instead of the primary one.
     */
    val alreadyIn = ArrayList<Long>()
    data class ShowItem(
        val data: Any,
        val cover: String,
        val name: String,
        var type: String,
        var size: String,
        var id: Long,
        var checked: Boolean = false
    )

    val data = ArrayList<ShowItem>()

    /**
     * Sets checked on every item with a matching id and redraws it, so a change made elsewhere
     * shows here; an unknown id changes nothing.
     */
    fun refreshSelect(l: Long, b: Boolean) {
        data.forEach {
            if (it.id == l) {
                it.checked = b
                notifyItemChanged(data.indexOf(it))
            }
        }
    }

    interface OnClick {
        fun onItemSelected(v: View, position: Int, checked: Boolean, d: Any)
        fun onItemClicked(v: View, position: Int, d: Any)
    }

    interface OnMoreClick {
        fun onMoreClick(data: Any, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_dir_detail, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val da = data[position]
        // Drops any existing query from the cover URL and appends an OSS resize request, so
        // "a.jpg?t=1" becomes "a.jpg?x-oss-process=image/resize,m_mfit,h_320,w_320".
        Glide.with(context)
            .load("${da.cover.split("?").first()}?x-oss-process=image/resize,m_mfit,h_320,w_320")
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.cover))
        holder.itemView.findViewById<AppCompatTextView>(R.id.title).text = da.name
        holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = da.type
        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text = da.size
        // Both branches set the background, image and tint, so a reused holder never keeps another
        // item's badge.
        if (da.checked) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setBackgroundResource(R.drawable.round_primary)
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setImageResource(R.drawable.allright)
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setColorFilter(ContextCompat.getColor(context, R.color.white))
            if (alreadyIn.contains(da.id))
                holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                    .setBackgroundResource(R.drawable.round_color_divider)
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setBackgroundResource(R.color.transparent)
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setImageResource(R.drawable.cicyle_white)
            holder.itemView.findViewById<AppCompatImageView>(R.id.check)
                .setColorFilter(null)
        }

        // Flips the stored flag before reporting it, then rebinds this row so the badge matches
        // the new state.
        holder.itemView.findViewById<AppCompatImageView>(R.id.cover).setOnClickListener {
            if (!alreadyIn.contains(da.id)) {
                da.checked = !da.checked
                onClick.onItemSelected(it, position, da.checked, da.data)
                notifyItemChanged(position)
            }
        }
        holder.itemView.setOnClickListener {
            onClick.onItemClicked(it, position, da.data)
        }
        if(!isShowSelected){
            holder.itemView.findViewById<AppCompatImageView>(R.id.check).visibility=View.GONE
        }
        if (isShowMore)
            holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility = View.VISIBLE
        holder.itemView.findViewById<AppCompatImageView>(R.id.more).setOnClickListener {
            if (onMoreClick != null)
                onMoreClick!!.onMoreClick(da.data, it)
        }
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
