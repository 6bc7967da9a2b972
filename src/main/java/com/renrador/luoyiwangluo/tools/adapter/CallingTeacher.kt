/*
 * Binds each Entity2506.CallNameTotalInfoListItem in the public data list to one card showing the
 * teacher's photo and name, the call date, five labelled counts and, when callNameList has
 * entries, a horizontal row of photos with a count line. The caller fills data and triggers the
 * refresh, since the adapter never notifies on its own. Tapping a card hands that card's item to
 * the OnItem callback.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2506

class CallingTeacher(private val context: Context, private val onItem: OnItem): RecyclerView.Adapter<CallingTeacher.VH>(){
    /**
     * The caller owns this list; after changing it the caller must call a notify method so the
     * rows redraw.
     */
    val data = arrayListOf<Entity2506.CallNameTotalInfoListItem>()
    inner class VH(itemView: View): RecyclerView.ViewHolder(itemView)
    interface OnItem{
        fun onItemClicked(data:Entity2506.CallNameTotalInfoListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_calling_teacher, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val da = data[position]
        with(holder.itemView){
            // Views are recycled, so the photo row, divider and text are hidden first; otherwise
            // an item with a null or empty callNameList could keep the row shown for an earlier
            // item.
            findViewById<View>(R.id.divider).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rc_explain).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txv_explain).visibility = View.GONE
            if(!da.callNameList.isNullOrEmpty()){
                findViewById<View>(R.id.divider).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rc_explain).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.txv_explain).visibility = View.VISIBLE
                // A fresh layout manager and NameIconAdapter are made on every bind, so the inner
                // row never shows a previous item's photos; its data is then cleared and refilled
                // with each entry's photo.
                findViewById<RecyclerView>(R.id.rc_explain).layoutManager = LinearLayoutManager(this@CallingTeacher.context, LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.rc_explain).adapter = NameIconAdapter(this@CallingTeacher.context)
                (findViewById<RecyclerView>(R.id.rc_explain).adapter as NameIconAdapter).data.clear()
                da.callNameList?.forEach {
                    (findViewById<RecyclerView>(R.id.rc_explain).adapter as NameIconAdapter).data.add(it.photo)
                }
                (findViewById<RecyclerView>(R.id.rc_explain).adapter as NameIconAdapter).notifyDataSetChanged()
                // The size here is never null because the list passed the isNullOrEmpty check;
                // three entries give "3个人申诉".
                findViewById<AppCompatTextView>(R.id.txv_explain).text = ("${da.callNameList?.size}个人申诉")
            }
            // teacher may be null, in which case Glide gets a null model and the name text is set
            // to null.
            Glide.with(this@CallingTeacher.context).load(da.teacher?.photoUrl).into(findViewById<AppCompatImageView>(R.id.img_icon))
            findViewById<AppCompatTextView>(R.id.txv_t_name).text = da.teacher?.name
            findViewById<AppCompatTextView>(R.id.date).text = da.callDate
            // Each count is placed after a fixed label with a string template.
            findViewById<AppCompatTextView>(R.id.in_school).text = "到校：${da.arriveCount}"
            findViewById<AppCompatTextView>(R.id.in_late).text = "迟到：${da.lateCount}"
            findViewById<AppCompatTextView>(R.id.in_leave).text = "请假：${da.leaveCount}"
            findViewById<AppCompatTextView>(R.id.in_none).text = "旷课：${da.escapeCount}"
            findViewById<AppCompatTextView>(R.id.in_early).text = "早退：${da.earlyCount}"
            // The listener is replaced on every bind and captures da, so a tap reports the item
            // bound most recently, not the one present when the holder was made.
            setOnClickListener {
                onItem.onItemClicked(da)
            }
        }
    }
}
