/*
 * Binds CourseListBean entries to course rows, loading each cover with Glide and showing the name
 * and a comma-joined teacher list. Callers fill the public data list and notify the adapter
 * themselves. isManager and isFromMy are read at bind time, so a change affects only rows bound
 * afterwards. Row taps and taps on the menu icon pass the bean to OnCourseClicked.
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
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.Entity1605.CourseListBean

class CourseListAdapter(private val context: Context, var isManager: Boolean, private val onClick: OnCourseClicked): RecyclerView.Adapter<CourseListAdapter.VH>() {
    /**
     * The JVM name is changed because the isManager property already generates a setManager
     * setter, and the two would otherwise clash.
     */
    @JvmName("setManagerValue")
    fun setManager(value: Boolean) {
        isManager = value
    }
    var isFromMy = false
    val data = ArrayList<CourseListBean>()
    inner class VH(itemView: View): RecyclerView.ViewHolder(itemView)
    interface OnCourseClicked{
        fun onItemClicked(bean: CourseListBean)
        fun onMoreClicked(v: View, bean: CourseListBean)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = data[position]
        // With exactly one teacher, the menu shows when that course's ifTeacher flag or isManager
        // is true. With no teachers, several teachers or a null list, only isManager counts; for
        // example, two teachers with isManager false hides the menu.
        val isGroupLeader = if (bean.teacherList?.size == 1) bean.ifTeacher || isManager else isManager
        holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility = if (isGroupLeader) View.VISIBLE else View.GONE
        Glide.with(context).load(bean.photoUrl).into(holder.itemView.findViewById<AppCompatImageView>(R.id.cover))
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = bean.name
        var t = ""
        // Names are joined only for a non-empty list; a null list is treated as empty, which
        // leaves t blank.
        if (bean.teacherList?:listOf<Entity1605.CourseListBean.TeacherListBean>() != listOf<Entity1605.CourseListBean.TeacherListBean>()) bean.teacherList?.forEach {
            t = t + it.name + ","
        }
        // Drops the trailing comma, so "A,B," becomes "A,B".
        if (t.length > 1 ) t = t.removeRange(t.length - 1, t.length)
        holder.itemView.findViewById<AppCompatTextView>(R.id.teachers).text = t
        holder.itemView.setOnClickListener { onClick.onItemClicked(bean) }
        holder.itemView.findViewById<AppCompatImageView>(R.id.more).setOnClickListener { onClick.onMoreClicked(it,bean) }
        // My courses also show where each course comes from; the menu keeps the visibility set above.
        if (isFromMy){
            holder.itemView.findViewById<AppCompatTextView>(R.id.from).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.from).text = "来自:${if (bean.source == 1) bean.schoolClass?.name else if (bean.source == 2) "云课堂" else "公开课"} "
        }
    }
}
