/*
 * Renders Entity2301.NewsBean items from the public beans list as rows with a title, an author, a
 * formatted creation time and a thumbnail loaded by Glide. Tapping a row hands the bean's
 * pictureUrl, photoUrl and title to OnNewsClicked. The list is filled from outside, and the
 * adapter does not notify itself of changes.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2301
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsAdapter(
    private val context: Context,
    private val onItemClicked: OnNewsClicked
) :
    RecyclerView.Adapter<NewsAdapter.VH>() {

    val beans = ArrayList<Entity2301.NewsBean>()

    interface OnNewsClicked {
        // onBindViewHolder passes the arguments in this order: pictureUrl, photoUrl, then title.
        fun onNewsClicked(url: String, thumbUrl: String, description: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_news_list, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = beans[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.title).text = data.title
        holder.itemView.findViewById<AppCompatTextView>(R.id.author).text = data.authorName
        // The date view is written only when createTime is non-null; createTime.time is wrapped in
        // a Date and printed as yyyy-MM-dd HH:mm:ss with Locale.CHINA.
        data.createTime?.also {
            holder.itemView.findViewById<AppCompatTextView>(R.id.date).text =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.CHINA
                ).format(Date(it.time))
        }
        // photoUrl is used both as the thumbnail image here and as the second click argument.
        Glide.with(context).load(data.photoUrl)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.thumb_news))
        holder.itemView.setOnClickListener {
            onItemClicked.onNewsClicked(
                data.pictureUrl,
                data.photoUrl,
                data.title
            )
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
