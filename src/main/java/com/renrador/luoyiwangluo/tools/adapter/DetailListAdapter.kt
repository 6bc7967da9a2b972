/*
 * Lists a course's resource files: callers fill datas and notify the adapter, and each bound row
 * shows the Glide-loaded cover, the name, a readable size and a type label. A "more" button is
 * shown only while showMore is true. Taps on the row or on that button are passed to the OnDetail
 * callbacks along with the row's entry.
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
import com.renrador.luoyiwangluo.dataBeans.Entity1916

/**
 *主要用于显示课程的文件列表
 */

class DetailListAdapter(private val context: Context, var showMore: Boolean, private val onDetail: OnDetail) : RecyclerView.Adapter<DetailListAdapter.VH>() {
    /**
     * Public and mutable, and the adapter never notifies itself, so code that changes this list
     * must call a notify method afterwards.
     */
    val datas = arrayListOf<Entity1916>()
    /**
     * Receives the entry of the row that was tapped, either on the row itself or on its "more"
     * button.
     */
    interface OnDetail{
        /**
         * 资源 item 点击之后执行的操作方法
         */
        fun onItem(item: Entity1916)
        /**
         * 资源更多点击按钮点击之后执行的操作方法
         */
        fun onMore(view: View, item: Entity1916)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course_list_detail, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = datas[position]
        Glide.with(context)
            .load(data.coverUrl)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.cover))
        //设置名称
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = data.name
        //设置文件大小与类型
        val size = when{
            // Under 1024 bytes the size is shown in bytes, for example 500 shows as "500B".
            data.fileSize < 1024 -> {
                "${data.fileSize}B"
            }
            // Integer division truncates, so 1536 shows as "1K".
            data.fileSize < 1024 * 1024 -> {
                ("${data.fileSize / 1024}K")
            }
            else -> {
                ("${data.fileSize / (1024 * 1024)}.${(data.fileSize % (1024 * 1024)) * 10 / (1024 * 1024)}M")
            }
        }
        // For type 4 the courseware count is put in front of the size, and a null courseware
        // counts as 0, so 12 items and 2.5M give "12P|2.5M".
        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text =
            (if (data.type == 4) ("${data.courseware?.size?:0}P|$size") else size)
        val text = holder.itemView.findViewById<AppCompatTextView>(R.id.type)
        // Reset before the when, because a recycled row may have been hidden by the else branch on
        // an earlier bind.
        text.visibility = View.VISIBLE
        when (data.type){
            1 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "图片"
            2 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "视频"
            3 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "电子书"
            4 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "课件"
            5 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "音频"
            6 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "WORD"
            7 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "EXCEL"
            8 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "PPT"
            9 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "PDF"
            10 -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = ".txt"
            else -> holder.itemView.findViewById<AppCompatTextView>(R.id.type).visibility = View.GONE
        }
        // showMore is read at bind time, so changing it affects only rows bound afterwards unless
        // the list is refreshed.
        if(showMore){
            holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility = View.GONE
        }
        // Listeners are set again on every bind so a recycled view reports this row's entry and
        // not the entry it showed before.
        holder.itemView.setOnClickListener {
            onDetail.onItem(data)
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.more).setOnClickListener {
            onDetail.onMore(it, data)
        }
    }
    inner class VH(itemView: View):RecyclerView.ViewHolder(itemView)

}
