/*
 * Shows a list of silenced users plus one trailing load-more row, using two lists: orientList
 * holds the entries, and items maps each adapter position to a row type and an index into
 * orientList. Callers fill orientList and call format to rebuild items and redraw. startLoadMore,
 * finishLoadMore and finishNoMore then set isLoadingMore and loadingText and redraw only the last
 * row, which is the footer once format has run. Item rows show the avatar, name and remaining
 * silence time, and pass taps on their two buttons to OnItemDataClicked.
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
import com.renrador.luoyiwangluo.dataBeans.Entity3224
import com.tencent.qcloud.tim.uikit.component.CircleImageView

class SilenceAdapter(
        private val context: Context,
        private val onClick: OnItemDataClicked
) :
        RecyclerView.Adapter<SilenceAdapter.VH>() {

    /**
     * Source entries; changing this list shows nothing until format runs.
     */
    val orientList = ArrayList<Entity3224.ListItem>()
    /**
     * Display rows built by format: type 1 is an entry whose position indexes orientList, and type
     * -1 is the footer.
     */
    val items = ArrayList<ShowData>()

    /**
     * Read when the footer is bound: true shows the animated loading image, false hides it.
     */
    var isLoadingMore = false
    var loadingText: String = "加载中..."


    /**
     * type is also returned as the view type, so it picks the layout in onCreateViewHolder.
     */
    class ShowData(val type: Int, val position: Int)

    fun format() {
        items.clear()
        orientList.forEach {
            // indexOf returns the first equal entry, so equal entries share one index.
            items.add(ShowData(1, orientList.indexOf(it)))
        }
        // trailing footer row for the load-more indicator
        items.add(ShowData(-1,-1))
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // items.size - 1 is the footer row, so only that row is rebound with the new text.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc:Boolean) {
        isLoadingMore = false
        // A success tells the user to swipe up for more, and a failure shows a load-failed text.
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Any type other than 1, which here is the footer's -1, gets the loading layout.
        return when (viewType) {
            1 -> {
                VH(LayoutInflater.from(context).inflate(R.layout.item_rc_silence, parent, false))
            }
            else -> {
                VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, p: Int) {
        when {
            items[p].type != 1 -> {
                if (isLoadingMore) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                    Glide
                            .with(context)
                            .load(R.drawable.loading)
                            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text =
                        loadingText
            }

            else -> {
                val silenced = orientList[items[p].position]
                // Drops any query after the first "?" and appends an OSS resize request that fits
                // the image into 320 by 320.
                Glide.with(context)
                        .load("${silenced.appUserCover.split("?").first()}?x-oss-process=image/resize,m_mfit,h_320,w_320")
                        .into(holder.itemView.findViewById<CircleImageView>(R.id.user_icon))
                holder.itemView.findViewById<AppCompatTextView>(R.id.user_name).text = silenced.appUserName
                // Milliseconds left until deadTime. A null deadTime counts as 0, which gives a
                // negative value, so the status text is skipped.
                val time = (silenced.deadTime?.time ?: 0L) - System.currentTimeMillis()
                // The status text is set only when the deadline is still ahead.
                if (time > 0) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.status).text =
                            when {
                                // Picks the largest nonzero unit, and anything over 2,678,400
                                // seconds (31 days) reads as permanent. For example, 90,000,000 ms
                                // is 90,000 s, which gives 1 day; 3,700,000 ms gives 0 days, and
                                // 3,700 / 3600 % 24 = 1 hour.
                                time / 1000 > 2678400 -> "永久禁言"

                                time / 1000 / 3600 / 24 > 0 -> "还有${time / 1000 / 3600 / 24}天解除禁言"

                                time / 1000 / 3600 % 24 > 0 -> "还有${time / 1000 / 3600 % 24}小时解除禁言"

                                time / 1000 / 60 % 60 > 0 -> "还有${time / 1000 / 60 % 60}分钟解除禁言"

                                else -> "还有${time / 1000 % 60}秒解除禁言"
                            }
                }
                // Listeners are set on every bind, so a recycled view reports the entry it now
                // shows.
                holder.itemView.findViewById<AppCompatTextView>(R.id.voir_review).setOnClickListener {
                    onClick.onVoirReview(silenced)
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.relieve).setOnClickListener {
                    onClick.onRelieve(silenced)
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = items[position].type

    interface OnItemDataClicked {
        fun onVoirReview(da: Entity3224.ListItem)

        fun onRelieve(da: Entity3224.ListItem)
    }

    inner class VH(item: View) : RecyclerView.ViewHolder(item)
}
