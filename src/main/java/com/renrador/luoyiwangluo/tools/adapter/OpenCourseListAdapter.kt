/*
 * Shows a paged list of courses followed by a single footer row that reports loading state.
 * orientList holds the courses, and items holds one ShowData per course plus a footer that
 * format() appends last. startLoadMore, finishLoadMore and finishNoMore change the footer text and
 * spinner flag, then refresh only the last position, so they need format() to have added the
 * footer. Binding branches on the row type: course rows show cover, name, teachers and a "more"
 * button whose visibility depends on isManager and the course's teacher data.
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

class OpenCourseListAdapter(
    private val context: Context, private val isManager: Boolean, private val onClick: OnCourseClicked
) : RecyclerView.Adapter<OpenCourseListAdapter.VH>() {
    /**
     * type is 1 for a course row and -1 for the footer; for the footer, position is -1 and is
     * never read.
     */
    class ShowData(val type: Int, val position: Int)


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    val orientList = ArrayList<Entity1605.CourseListBean>()
    val items = ArrayList<ShowData>()
    var isLoadingMore = false
    var loadingText: String = "加载中..."

    fun format() {
        items.clear()
        for (bean in orientList) {
            items.add(ShowData(1, orientList.indexOf(bean)))
        }
        // Because the footer is always appended last, items.size - 1 is its index for the
        // load-state methods below.
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // On success the footer prompts the user to swipe up for more; on failure it reports that
        // loading failed.
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // viewType comes from getItemViewType, so any type other than 1, which here is the
        // footer's -1, gets the loading layout.
        val view = if (viewType == 1) {
            LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
        }
        return VH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (items[position].type) {
            -1 -> {
                if (isLoadingMore) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                        View.VISIBLE
                    // The spinner image is reloaded through Glide on each bind while loading.
                    Glide.with(context).load(R.drawable.loading)
                        .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))

                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
            }
            1 -> {
                val bean = orientList[items[position].position]

                // With a single teacher, that teacher may manage the course as well as a manager
                val burst = if (bean.teacherList?.size == 1) {
                    bean.ifTeacher || isManager
                } else {
                    isManager
                }

                holder.itemView.findViewById<AppCompatImageView>(R.id.more).visibility =
                    if (burst) View.VISIBLE else View.GONE

                Glide.with(context).load(bean.photoUrl).into(
                    holder.itemView.findViewById<AppCompatImageView>(R.id.cover)
                )

                holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = bean.name
                // Names are joined with a trailing comma that is then cut off; for example,
                // teachers A and B give "A,B," and then "A,B".
                var tea = ""
                bean.teacherList?.let {
                    if (it.isNotEmpty()) {
                        for (t in it) {
                            tea += t.name + ","
                        }
                    }
                }
                // If the built string is a single comma, from one teacher with an empty name, it
                // is not trimmed.
                if (tea.length > 1) {
                    tea = tea.removeRange(tea.length - 1, tea.length)
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.teachers).text = tea

                // Listeners are set on every bind so they capture the bean for the row currently
                // shown.
                holder.itemView.setOnClickListener {
                    onClick.onItemClicked(bean)
                }

                holder.itemView.findViewById<AppCompatImageView>(R.id.more).setOnClickListener {
                    onClick.onMoreClicked(it, bean)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }


    interface OnCourseClicked {
        fun onItemClicked(bean: Entity1605.CourseListBean)
        fun onMoreClicked(v: View, bean: Entity1605.CourseListBean)
    }
}
