/*
 * Shows a student's attendance records in a RecyclerView, one row per Entity2002.CallNameListItem
 * in data, with the teacher, the time and a coloured status word. onBindViewHolder first hides
 * every optional view, then picks the status text by status and lets checkStatus show the appeal
 * state by explainBeforeStatus. Rows with status 1 handle the appeal label inline rather than
 * through checkStatus. Taps on the appeal button and on the view-appeal link go to the
 * OnStudentCalling listener passed in.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2002
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * context is used both to inflate rows and to look up the leave_* colours; onCalling receives the
 * two row click events.
 */
class CallingStudent(private val context: Context, private val onCalling: OnStudentCalling) : RecyclerView.Adapter<CallingStudent.VH>() {

    /**
     * Holds no cached child views, so every bind looks each view up again with findViewById.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The adapter reads this list directly and getItemCount returns its size, so callers fill it
     * and must notify the adapter before changes appear.
     */
    val data = ArrayList<Entity2002.CallNameListItem>()
    val showData = ArrayList<Int>()

    val timeFormatter = SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_calling_student, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Binds a row in a fixed order: texts, then a reset to hidden, then the status-specific
     * reveal, then the click listeners.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val d = data[position]

        holder.itemView.findViewById<AppCompatTextView>(R.id.teacher_name).text = "考勤教师：${d.callUserName}"
        holder.itemView.findViewById<AppCompatTextView>(R.id.calling_time).text = "考勤时间：${d.callDate}"

        // Rows are recycled, so these four views are hidden on every bind; without this a row
        // could keep the appeal label or button left over from the item it showed before.
        holder.itemView.findViewById<AppCompatTextView>(R.id.btn_explain).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).visibility = View.GONE
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_view_call_request).visibility = View.GONE

        // Only status values 1 to 5 set calling_status; for any other value no branch runs and the
        // text is not set during this bind.
        when(d.status) {
            1 -> {
                // For a status 1 (arrived) row the explain button stays hidden. Any nonzero
                // explainBeforeStatus shows the result label and view link, green "同意" only for 3
                // and red "拒绝" for every other nonzero value.
                if (d.explainBeforeStatus != 0) {
                    holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).visibility = View.VISIBLE
                    // The if-expression sets the colour as a side effect and yields the label
                    // text. For example, explainBeforeStatus 3 gives green "同意" and 2 gives red
                    // "拒绝".
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).text = if (d.explainBeforeStatus == 3) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).setTextColor(ContextCompat.getColor(context, R.color.leave_green))
                        "同意"
                    } else {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).setTextColor(ContextCompat.getColor(context, R.color.leave_red))
                        "拒绝"
                    }
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_view_call_request).visibility = View.VISIBLE
                }
                // From API 24 the two-argument fromHtml with FROM_HTML_MODE_COMPACT is used; older
                // devices only have the one-argument form. In both cases the font tag colours the
                // status word.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#64da38\">到校", Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#64da38\">到校")
                }
            }
            2 -> {
                // Statuses 2 to 5 (late, absent, left early, on leave) share the red status colour
                // and defer the appeal views to checkStatus. For example, status 2 with
                // explainBeforeStatus 4 shows the red status, a red "拒绝" label, the explain button
                // and the view link.
                checkStatus(d.explainBeforeStatus, holder)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">迟到", Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">迟到")
                }

            }
            3 -> {
                checkStatus(d.explainBeforeStatus, holder)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">旷课", Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">旷课")
                }
            }
            4 -> {
                checkStatus(d.explainBeforeStatus, holder)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">早退", Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">早退")
                }
            }
            5 -> {
                checkStatus(d.explainBeforeStatus, holder)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">请假", Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.calling_status)
                        .text = Html.fromHtml("我的考勤状态：<font color=\"#EE4848\">请假")
                }
            }
        }

        // Listeners are set again on each bind and capture the current item d, so a recycled row
        // always reports its own record. The explain listener is attached even when the button has
        // been hidden.
        holder.itemView.findViewById<AppCompatTextView>(R.id.btn_explain).setOnClickListener { onCalling.onExplained(d) }
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_view_call_request).setOnClickListener { onCalling.onViewExplained(d) }

    }

    /**
     * Shows the appeal views for a non-arrived row. With 0 only the explain button appears. With 1
     * or 2 the button stays hidden and a grey "申诉中" label appears. With 3 or 4 the button and a
     * green or red result both show. Any other value leaves everything hidden from the reset in
     * onBindViewHolder.
     */
    private fun checkStatus(explainBeforeStatus: Int, holder: VH) {
        when (explainBeforeStatus) {
            0 -> holder.itemView.findViewById<AppCompatTextView>(R.id.btn_explain).visibility = View.VISIBLE
            1, 2 -> {
                holder.itemView.findViewById<AppCompatTextView>(R.id.btn_explain).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).text = "申诉中"
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_view_call_request).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).setTextColor(ContextCompat.getColor(context, R.color.leave_gray))
            }
            3 -> {
                holder.itemView.findViewById<AppCompatTextView>(R.id.btn_explain).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).text = "同意"
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_view_call_request).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).setTextColor(ContextCompat.getColor(context, R.color.leave_green))
            }
            4 -> {
                holder.itemView.findViewById<AppCompatTextView>(R.id.btn_explain).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).text = "拒绝"
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_view_call_request).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_request_status).setTextColor(ContextCompat.getColor(context, R.color.leave_red))
            }
        }
    }

    /**
     * Implemented by the screen hosting the list. onExplained is fired from btn_explain and
     * onViewExplained from txv_view_call_request, and each receives the row's record.
     */
    interface OnStudentCalling {
        fun onExplained(data: Entity2002.CallNameListItem)
        fun onViewExplained(data: Entity2002.CallNameListItem)
    }
}
