/*
 * Backs a RecyclerView showing a group's members in three collapsible sections: pending
 * applicants, teachers and students. init sorts the raw member list into the three working lists
 * and copies them into orientData, which keeps the full lists. formatData then flattens each
 * section into showData as a header row, followed by its members when the section is open, and
 * refreshes the view. Tapping a header's count clears that section's working list or refills it
 * from orientData, flips its entry in header and rebuilds showData. Manager-only actions on member
 * rows are passed out through OnClick.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2719
import java.util.concurrent.ConcurrentHashMap

class MemberListAdapter(private val context: Context, private val isManager: Boolean, private val onClick: OnClick) :
    RecyclerView.Adapter<MemberListAdapter.VH>() {
    /**
     * Working lists used to build the visible rows. A collapsed section's list is emptied, so
     * these do not always hold all members.
     */
    val inApply = ArrayList<Entity2719.MemberBean>()
    val teacher = ArrayList<Entity2719.MemberBean>()
    val student = ArrayList<Entity2719.MemberBean>()

    /**
     * Holds the full sorted lists, used for header counts and for refilling a section on expand.
     * It is set only by init, so no header can be bound before init runs; until then showData is
     * empty and there are no rows to bind.
     */
    lateinit var orientData:OrientBean

    // Expanded state of each section header, keyed by data type
    val header = ConcurrentHashMap<Int, Boolean>()

    /**
     * Replaces all content. Status -4 or 1 with roleType 2 goes to teacher and roleType 1 to
     * student; status 0 goes to inApply; any other status or role is dropped. The lists are filled
     * even for collapsed sections, so the new data ignores the current open/closed state.
     */
    fun init(data:List<Entity2719.MemberBean>){
        orientData = OrientBean()
        inApply.clear()
        teacher.clear()
        student.clear()
        for (item in data) {
            when (item.status) {
                -4, 1 -> {
                    when (item.roleType) {
                        2 -> teacher.add(item)
                        1 -> student.add(item)
                    }
                }
                0 -> inApply.add(item)
            }
        }

        orientData.inApplyO.clear()
        orientData.inApplyO.addAll(inApply)

        orientData.teacherO.clear()
        orientData.teacherO.addAll(teacher)

        orientData.studentO.clear()
        orientData.studentO.addAll(student)
        formatData()
    }

    val showData = ArrayList<ShowData>()
    /**
     * Always emits three headers, with dataType 1, 2 and 3. Example: 2 applicants, 3 teachers and
     * 0 students, all open, give 1+2+1+3+1 = 8 rows; collapsing teachers gives 5.
     */
    private fun formatData() {
        showData.clear()
        showData.add(HeaderData(header[1] == true, 1))
        if (header[1] == true) {
            inApply.forEach {
                showData.add(ListData(it, 1))
            }
        }

        showData.add(HeaderData(header[2] == true, 2))
        if (header[2] == true) {
            teacher.forEach {
                showData.add(ListData(it, 2))
            }
        }


        showData.add(HeaderData(header[3] == true, 3))
        if (header[3] == true) {
            student.forEach {
                showData.add(ListData(it, 3))
            }
        }

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        // View type 1 is a header row; any other type uses the member row layout.
        val view = if (viewType != 1) {
            LayoutInflater.from(context).inflate(R.layout.item_member_list, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_detail_head, parent, false)
        }
        return VH(view)
    }

    override fun getItemCount(): Int {
        return showData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (showData[position].type == 1) {
            val data = showData[position] as HeaderData
            val itemView = holder.itemView
            val txvHeadCount = itemView.findViewById<AppCompatTextView>(R.id.txv_head_count)
            // Counts come from orientData, so a collapsed header still shows the full number of
            // members.
            txvHeadCount.text = when (data.dataType) {
                1 -> "待审核(${orientData.inApplyO.size})"
                2 -> "教师(${orientData.teacherO.size})"
                3 -> "学生(${orientData.studentO.size})"
                else -> "学生(${orientData.studentO.size})"
            }

            val txvControl = itemView.findViewById<AppCompatTextView>(R.id.txv_control)
            txvControl.text = if (data.isOpen) "收起" else "展开"

            // The listener captures this row's HeaderData. Its isOpen is only read, and the
            // rebuild in formatData creates fresh headers from the header map.
            txvHeadCount.setOnClickListener {
                if (data.isOpen) {
                    when (data.dataType) {
                        1 -> inApply
                        2 -> teacher
                        3 -> student
                        else -> student
                    }.clear()

                    header[data.dataType] = false
                } else {
                    when (data.dataType) {
                        1 -> {
                            inApply.clear()
                            inApply.addAll(orientData.inApplyO)
                        }
                        2 -> {
                            teacher.clear()
                            teacher.addAll(orientData.teacherO)
                        }
                        3 -> {
                            student.clear()
                            student.addAll(orientData.studentO)
                        }
                        else -> {
                            student.clear()
                            student.addAll(orientData.studentO)
                        }

                    }
                    header[data.dataType] = true
                }
                formatData()
            }
        } else {
            val data = showData[position] as ListData
            val itemView = holder.itemView
            val checkOut = itemView.findViewById<AppCompatTextView>(R.id.check_out)
            // Rows are recycled, so both action views are hidden first and shown again only for
            // the matching case below.
            checkOut.visibility = View.GONE
            val more = itemView.findViewById<AppCompatImageView>(R.id.more)
            more.visibility = View.GONE

            Glide.with(context).load(data.item.photoUrl).into(itemView.findViewById<AppCompatImageView>(R.id.img_user))
            val txvName = itemView.findViewById<AppCompatTextView>(R.id.txv_name)
            txvName.text = data.item.userName

            when {
                data.dataType == 1 && isManager -> {
                    checkOut.visibility = View.VISIBLE
                    checkOut.setOnClickListener {
                        onClick.onCheckOut(data)
                    }
                }
                // A teacher row gets the action menu only when master is 0, so no menu is offered
                // for a row with master 1.
                data.dataType == 2 && isManager && data.item.master == 0 -> {
                    more.visibility = View.VISIBLE
                    more.setOnClickListener {
                        // position is the index in showData, which counts header rows too, not the
                        // index within teacher.
                        onClick.onMoreTeacher(it, data, position)
                    }
                }
                data.dataType == 3 && isManager -> {
                    more.visibility = View.VISIBLE
                    more.setOnClickListener {
                        onClick.onMoreStudent(it, data, position)
                    }
                }
            }

            val memberStatus = itemView.findViewById<AppCompatTextView>(R.id.member_status)
            // Cleared first so a recycled row does not keep an earlier label. Applicant rows
            // always end up blank.
            memberStatus.text = ""
            if (data.dataType == 2) {
                if (data.item.master == 1) {
                    memberStatus.text = "班主任"
                } else {
                    memberStatus.text = "教师"
                }
            } else if (data.dataType == 3) {
                if (data.item.shutUp == 1) {
                    memberStatus.text = "禁言"
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 1 for a HeaderData and 2 for a ListData, as fixed by their ShowData
        // constructors.
        return showData[position].type
    }

    open inner class ShowData(val type: Int)

    inner class HeaderData(
        var isOpen:Boolean,
        var dataType:Int
    ):ShowData(1)

    inner class ListData(
        var item:Entity2719.MemberBean,
        var dataType:Int
    ):ShowData(2)

    inner class OrientBean{
        val inApplyO = ArrayList<Entity2719.MemberBean>()
        val teacherO = ArrayList<Entity2719.MemberBean>()
        val studentO = ArrayList<Entity2719.MemberBean>()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClick{
        fun onCheckOut(data:ListData)
        fun onMoreTeacher(view:View,data:ListData,position:Int)
        fun onMoreStudent(view: View,data:ListData,position:Int)
    }

    /**
     * Every section starts expanded. This runs after header is created, so the map already exists
     * when it is filled.
     */
    init {
        header[1] = true
        header[2] = true
        header[3] = true
    }
}
