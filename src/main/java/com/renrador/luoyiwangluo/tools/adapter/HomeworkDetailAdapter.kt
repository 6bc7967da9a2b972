/*
 * Binds a list of student homework submissions to RecyclerView rows, each showing avatar, name,
 * text, up to three image thumbnails with score badges, a count of extra images, time, reply count
 * and like state. Callers fill items directly, and getItemCount and onBindViewHolder read it by
 * position. Taps are passed out through OnClick, and the like flag is also flipped locally before
 * the row is rebound. isStudent is read at bind time.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.selfview.ScoreMap
import kotlinx.android.synthetic.main.item_homework_detail.view.*

class HomeworkDetailAdapter(private val context: Context, private val onClick: OnClick) :
    RecyclerView.Adapter<HomeworkDetailAdapter.VH>() {

    var isStudent: Boolean = false
    // The property's own JVM setter is already named setStudent, so this function needs another
    // JVM name to avoid a clashing signature.
    @JvmName("setStudentValue")
    fun setStudent(value: Boolean) {
        isStudent = value
    }
    // Backing list, changed from outside the adapter; the adapter sends no notify call of its own
    // when it changes.
    val items = ArrayList<Entity2008.StudentCourseJobListItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_homework_detail, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.apply {
            val data = items[position]
            Glide.with(context).load(data.photoUrl).into(itemView.icon)

            if (data.chosen==1){
                itemView.status.visibility=View.VISIBLE
            }else{
                itemView.status.visibility=View.GONE
            }
            itemView.name.text = data.name
            itemView.content.text = data.content
            // Each optional view is reset to GONE first because a recycled holder keeps the state
            // of the row it showed before.
            itemView.img1.visibility = View.GONE
            itemView.img2.visibility = View.GONE
            itemView.img3.visibility = View.GONE
            itemView.score1.visibility=View.GONE
            itemView.score2.visibility=View.GONE
            itemView.score3.visibility=View.GONE
            itemView.voir_plus.visibility=View.GONE
            // 添加图片、评分
            if ((data.userResourceList?.size ?: 0) > 0) {
                itemView.img1.visibility = View.VISIBLE
                // With at least one resource, slots two and three become INVISIBLE rather than
                // GONE, so they still take up space in the row.
                itemView.img2.visibility = View.INVISIBLE
                itemView.img3.visibility = View.INVISIBLE
                // Any query on the photo URL is cut off and replaced by a fixed resize request,
                // e.g. a.jpg?t=1 becomes a.jpg plus that suffix.
                Glide.with(context)
                    .load(data.userResourceList!![0].photoUrl.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_320,w_320")
                    .into(itemView.img1)
                // 评分分为文字评分以及数字评分
                val score= data.userResourceList!![0].score
                // The score is looked up first as a text key in charMap, then as a number in
                // scoreMap, and the badge is hidden if neither matches. A non-numeric string that
                // misses charMap makes toInt throw, and the catch also hides the badge.
                if (!TextUtils.isEmpty(score)){
                    itemView.score1.visibility=View.VISIBLE
                    try {
                        ScoreMap.charMap[score]?.let {
                            itemView.score1.setImageResource(it)
                        }?: run {
                            ScoreMap.scoreMap[score.toInt()]?.let {
                                itemView.score1.setImageResource(it)
                            }?:run {
                                itemView.score1.visibility=View.GONE
                            }
                        }
                    }catch (e:Exception){
                        itemView.score1.visibility=View.GONE

                    }
                }
            }
            // Slots two and three repeat slot one's loading and score logic for indexes 1 and 2.
            if ((data.userResourceList?.size ?: 0) > 1) {
                itemView.img2.visibility = View.VISIBLE
                Glide.with(context)
                    .load(data.userResourceList!![1].photoUrl.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_320,w_320")
                    .into(itemView.img2)
                val score= data.userResourceList!![1].score
                if (!TextUtils.isEmpty(score)){
                    itemView.score2.visibility=View.VISIBLE
                    try {
                        ScoreMap.charMap[score]?.let {
                            itemView.score2.setImageResource(it)
                        }?: run {
                            ScoreMap.scoreMap[score.toInt()]?.let {
                                itemView.score2.setImageResource(it)
                            }?:run {
                                itemView.score2.visibility=View.GONE
                            }
                        }
                    }catch (e:Exception){
                        itemView.score2.visibility=View.GONE
                    }
                }
            }
            if ((data.userResourceList?.size ?: 0) > 2) {
                itemView.img3.visibility = View.VISIBLE
                Glide.with(context)
                    .load(data.userResourceList!![2].photoUrl.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_320,w_320")
                    .into(itemView.img3)
                val score= data.userResourceList!![2].score
                if (!TextUtils.isEmpty(score)){
                    itemView.score3.visibility=View.VISIBLE
                    try {
                        ScoreMap.charMap[score]?.let {
                            itemView.score3.setImageResource(it)
                        }?: run {
                            ScoreMap.scoreMap[score.toInt()]?.let {
                                itemView.score3.setImageResource(it)
                            }?:run {
                                itemView.score3.visibility=View.GONE
                            }
                        }
                    }catch (e:Exception){
                        itemView.score3.visibility=View.GONE
                    }
                }
            }
            // With more than three resources, a counter shows how many are not displayed, e.g.
            // five resources give +2.
            if ((data.userResourceList?.size ?: 0) > 3) {
                itemView.voir_plus.visibility=View.VISIBLE
                itemView.voir_plus.text="+${(data.userResourceList?.size ?: 0)-3}"
            }


            itemView.time.text = data.createTime
            // A positive count goes in brackets after the label, e.g. 3 gives 评论(3).
            if (data.replies>0){
                itemView.discuss_count.text="评论(${data.replies})"
            }else{
                itemView.discuss_count.text="评论"
            }



            this.itemView.setOnClickListener {
                onClick.onItemClicked(data)
            }

            // 点赞状态
            if (data.isLike == 1) {
                // 染成蓝色
                itemView.honor_image.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                // Clearing the filter removes a tint a recycled view may keep from a liked row.
                itemView.honor_image.colorFilter = null
            }

            // 1 - isLike swaps 0 and 1. The callback gets the new value, then the item is updated
            // and the row rebound so the tint above shows it.
            itemView.v3.setOnClickListener {
                onClick.sayGood(data, 1-data.isLike)
                data.isLike = 1-data.isLike
                notifyItemChanged(position)
            }

            itemView.v1.setOnClickListener {
                onClick.onTransClicked(data)
            }
            // When isStudent is true, v1 is hidden, so onTransClicked cannot be reached from the
            // row.
            if (isStudent){
                itemView.v1.visibility=View.GONE
            }

        }

    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Host callbacks: a row tap, a like toggle carrying the new 0/1 state, and a tap on v1.
    interface OnClick {
        fun onItemClicked(item: Entity2008.StudentCourseJobListItem)
        fun sayGood(item: Entity2008.StudentCourseJobListItem, isLike: Int)
        fun onTransClicked(item: Entity2008.StudentCourseJobListItem)
    }
}
