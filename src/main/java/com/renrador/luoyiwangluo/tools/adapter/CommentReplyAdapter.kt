/*
 * Turns a list of PostComment objects into RecyclerView rows of text, image or video, and audio
 * comments, followed by one loading footer row. Callers fill orientData and then call format(),
 * which rebuilds items as (type, index into orientData) pairs plus a footer pair of (-1, -1) and
 * redraws the whole list. getItemViewType and onCreateViewHolder pick a layout from the type, and
 * onBindViewHolder reads the comment back out of orientData by the stored index. The footer
 * methods redraw only the last row, so they rely on format() having already appended the footer.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3203.PostComment
import com.tencent.qcloud.tim.uikit.component.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The context is used for inflating rows, for Glide requests and for reading the highlight color
 * in getShowData; onItem receives every click, together with the comment it belongs to.
 */
class CommentReplyAdapter(private val context: Context, private val onItem: OnItemClicked) :
    RecyclerView.Adapter<CommentReplyAdapter.VH>() {

    /**
     * Source comments; rows only reflect changes to this list after format() rebuilds items from
     * it.
     */
    val orientData = arrayListOf<PostComment>()
    /**
     * Rows actually shown. It is empty until format() runs, and afterwards it holds
     * orientData.size + 1 entries, the last being the footer.
     */
    val items: ArrayList<ShowItem> = arrayListOf()
    /**
     * Read only when the footer is bound; true shows the animated spinner next to the label.
     */
    var isLoadingMore = false
    /**
     * Footer label, bound as-is into txv_loading on every footer bind.
     */
    var loadingText = "加载中..."

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun format() {
        items.clear()
        /**
         * indexOf compares with equals and returns the first match, so each stored position is the
         * index of the first element equal to that comment.
         */
        orientData.forEach {
            items.add(ShowItem(it.type, orientData.indexOf(it)))
        }
        /**
         * Footer entry: type -1 reaches the else branches in onCreateViewHolder and
         * onBindViewHolder, and position -1 makes the row click listener skip it.
         */
        items.add(ShowItem(-1, -1))

        /**
         * A full refresh is used because the row count and every row's type may have changed.
         */
        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // items.size - 1 is the footer only after format() has appended it; this redraws just that
        // row so comment rows are not rebound.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // For example, finishLoadMore(false) hides the spinner and shows the failure label, while
        // true shows the "pull up to load more" label.
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    /**
     * Types 1 and 2 share the image layout, and type 2 is distinguished only at bind time by the
     * video overlay. A comment whose type is outside 0..3 gets the footer layout and is also bound
     * as a footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            0 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_rc_text, parent, false)
            )
            1, 2 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_rc_img, parent, false)
            )
            3 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_rc_audio, parent, false)
            )
            else -> VH(
                LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
            )
        }
    }

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Binding always reads the comment through the stored index, so orientData must still
        // match the state it had at the last format().
        val item = items[position]
        // the loading footer has no comment behind it
        holder.itemView.setOnClickListener {
            if (item.position >= 0) onItem.onItemClicked(orientData[item.position], it)
        }

        when (item.type) {
            // Text comment: avatar, name, content, time, up to two reply previews, and action
            // icons.
            0 -> {//text
                val da = orientData[item.position]
                holder.itemView.findViewById<AppCompatTextView>(R.id.name_t).text = da.appUserName
                Glide.with(context).load(da.appUserCover)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.text_icon))
                holder.itemView.findViewById<AppCompatTextView>(R.id.content).text = da.content
                // A null createTime falls back to Date(0), so the epoch is shown in the device's
                // default time zone; Locale.CHINA affects only formatting symbols.
                holder.itemView.findViewById<AppCompatTextView>(R.id.time).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(da.createTime?.time?:0))
                // The reply preview block is shown only when detailList has entries, and its inner
                // lines are then driven by detailSize.
                if (da.detailList.isNullOrEmpty()) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.show_under).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.show_under).visibility =
                        View.VISIBLE
                    // All three lines are hidden first because holders are recycled; without this
                    // a comment with one reply could keep the second and third lines of an earlier
                    // comment.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_1).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_2).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_3).visibility = View.GONE
                    // For example, detailSize 5 shows replies 0 and 1 and then the line "共 5 条评论
                    // >>", which gives the total count.
                    if (da.detailSize > 0) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_1).visibility = View.VISIBLE

                        // FROM_HTML_MODE_LEGACY is passed on API 24 and above, and the
                        // one-argument form is used on older devices; both render the font tags
                        // built by getShowData.
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_1).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                getShowData(da.detailList!![0],da.appUserId)
                                , Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(getShowData(da.detailList!![0],da.appUserId))
                    }
                    if (da.detailSize > 1) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_2).visibility = View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_2).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                getShowData(da.detailList!![1],da.appUserId)
                                , Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(getShowData(da.detailList!![1],da.appUserId))
                    }
                    if (da.detailSize > 2) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_3).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_3).text =
                            "共 ${da.detailSize} 条评论 >>"
                    }
                }
                // Listeners are replaced on every bind so that they capture this row's comment
                // rather than the one a recycled holder showed before.
                holder.itemView.findViewById<AppCompatImageView>(R.id.discuss)
                    .apply { visibility = View.VISIBLE }
                    .setOnClickListener { onItem.onReplayClick(da, it) }
                holder.itemView.findViewById<AppCompatImageView>(R.id.more)
                    .apply { visibility = View.VISIBLE }
                    .setOnClickListener { onItem.onMoreClicked(da, it) }
            }
            1, 2 -> {//image
                // The video overlay and play icon are hidden first so that a recycled holder from
                // a type 2 row does not keep them on a type 1 row.
                holder.itemView.findViewById<View>(R.id.video_overly).visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.video_player).visibility =
                    View.GONE
                val da = orientData[item.position]
                Glide.with(context).load(da.appUserCover)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.img_icon))
                holder.itemView.findViewById<AppCompatTextView>(R.id.name_i).text = da.appUserName
                holder.itemView.findViewById<AppCompatTextView>(R.id.time_i).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(da.createTime?.time?:0))
                // The comment content is handed to Glide as the picture source for both type 1 and
                // type 2.
                Glide.with(context)
                    .load(da.content)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.content_i))
                // Type 2 taps on the picture go to onVideoClicked and type 1 taps go to
                // onImageClicked; the listener is set in both branches so it is never stale.
                if (item.type == 2) {
                    holder.itemView.findViewById<View>(R.id.video_overly).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.video_player).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.content_i)
                        .setOnClickListener { onItem.onVideoClicked(da, it) }
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.content_i)
                        .setOnClickListener { onItem.onImageClicked(da, it) }
                }
                if (da.detailList.isNullOrEmpty()) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.show_under_i).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.show_under_i).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_1).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_2).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_3).visibility = View.GONE
                    if (da.detailSize > 0) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_1).visibility = View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_1).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                getShowData(da.detailList!![0],da.appUserId)
                                , Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(getShowData(da.detailList!![0],da.appUserId))
                    }
                    if (da.detailSize > 1) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_2).visibility = View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_2).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                getShowData(da.detailList!![1],da.appUserId)
                                , Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(getShowData(da.detailList!![1],da.appUserId))
                    }
                    if (da.detailSize > 2) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_3).visibility = View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_i_3).text =
                            "共 ${da.detailSize} 条评论 >>"
                    }
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.discuss_i)
                    .apply { visibility = View.VISIBLE }
                    .setOnClickListener { onItem.onReplayClick(da, it) }
                holder.itemView.findViewById<AppCompatImageView>(R.id.more_i)
                    .apply { visibility = View.VISIBLE }
                    .setOnClickListener { onItem.onMoreClicked(da, it) }
            }
            // Audio comment: avatar, async duration, time, name, play area, reply previews, and
            // action icons.
            3 -> {//audio
                val da = orientData[item.position]
                Glide.with(context).load(da.appUserCover)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.audio_icon))
                // The player is created on every bind just to read the duration and prepared
                // asynchronously; it is released once prepare completes or fails. If setDataSource
                // or prepare fails, the duration text keeps whatever the recycled view last showed.
                val durationView = holder.itemView.findViewById<AppCompatTextView>(R.id.duration)
                // The tag marks which comment this view is bound to. The prepared callback writes
                // the duration only if the tag still equals this content, so a holder that has
                // since been rebound is not overwritten.
                durationView.tag = da.content
                val mp = MediaPlayer()
                try {
                    // Only the text before the first comma is used as the audio source; content
                    // without a comma is used whole.
                    mp.setDataSource(da.content.split(",").first())
                    mp.setOnPreparedListener { player ->
                        val duration = player.duration / 1000
                        // For example, a duration of 125000 ms becomes 125 s and is shown as 2'5",
                        // with the seconds not zero-padded.
                        if (durationView.tag == da.content) durationView.text =
                            "${duration / 60}'${duration % 60}\""
                        player.release()
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener after the player has been released.
                    mp.setOnErrorListener { player, _, _ -> player.release(); true }
                    mp.prepareAsync()
                } catch (e: Exception) {
                    // This covers synchronous failures from setDataSource or prepareAsync, where
                    // no listener would ever release the player.
                    mp.release()
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.time_a).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(da.createTime?.time?:0))
                holder.itemView.findViewById<AppCompatTextView>(R.id.name_a).text = da.appUserName
                // Unlike the other callbacks, onAudioClicked receives the whole row view instead
                // of the tapped view.
                holder.itemView.findViewById<View>(R.id.content_a)
                    .setOnClickListener { onItem.onAudioClicked(da, holder.itemView) }
                if (da.detailList.isNullOrEmpty()) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.show_under_a).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.show_under_a).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_1).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_2).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_3).visibility = View.GONE
                    if (da.detailSize > 0) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_1).visibility = View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_1).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                getShowData(da.detailList!![0],da.appUserId)
                                , Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(getShowData(da.detailList!![0],da.appUserId))
                    }
                    if (da.detailSize > 1) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_2).visibility = View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_2).text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                getShowData(da.detailList!![1],da.appUserId)
                                , Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(getShowData(da.detailList!![1],da.appUserId))
                    }
                    if (da.detailSize > 2) {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_3).text =
                            "共 ${da.detailSize} 条评论 >>"
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_a_3).visibility = View.VISIBLE
                    }
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.discuss_a)
                    .apply { visibility = View.VISIBLE }
                    .setOnClickListener { onItem.onReplayClick(da, it) }
                holder.itemView.findViewById<AppCompatImageView>(R.id.more_a)
                    .apply { visibility = View.VISIBLE }
                    .setOnClickListener { onItem.onMoreClicked(da, it) }
            }
            else -> {
                // Footer row: the spinner is shown and animated through Glide only while
                // isLoadingMore is true, and the label always comes from loadingText.
                if (isLoadingMore) holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading)
                    .let {
                        it.visibility = View.VISIBLE
                        Glide.with(context).load(R.drawable.loading).into(it)
                    }
                else holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).apply {
                    visibility = View.GONE
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
            }
        }
    }

    /**
     * The type comes from items rather than orientData, so the footer reports -1.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Each callback gets the comment bound to the row and a view from it, so the receiver can act
     * on or anchor to that row.
     */
    interface OnItemClicked {
        fun onItemClicked( data: PostComment, view: View)
        fun onReplayClick( data: PostComment, view: View)
        fun onMoreClicked( data: PostComment, view: View)
        fun onImageClicked( data: PostComment, view: View)
        fun onVideoClicked( data: PostComment, view: View)
        fun onAudioClicked( data: PostComment, view: View)
    }

    /**
     * Builds the HTML line for one reply preview. The commenter name, and the replied-to name when
     * there is one, are wrapped in a font tag in the primary color.
     */
    private fun getShowData(detail: PostComment.Detail,userId: Long): String {
        // The color int is formatted as hex; for example, 0xFF2196F3 gives "ff2196f3", and the
        // last six characters, "2196f3", drop the alpha channel.
        val color = String.format("%02x", ContextCompat.getColor(context, R.color.colorPrimary))
        val headBuilder = "<font color='#${
            color.substring(color.length - 6, color.length)
        }'>"

        // Without replyUserName the line reads "name: content"; otherwise it reads
        // "name回复replyName: content", where 回复 means "replied to".
        return if (TextUtils.isEmpty(detail.replyUserName)) {
            "$headBuilder${esc(detail.appUserName)}: </font>${esc(detail.content)}"
        } else {
            "$headBuilder${esc(detail.appUserName)}</font>回复${headBuilder}${esc(detail.replyUserName)}: </font>${esc(detail.content)}"
        }
    }

    /**
     * htmlEncode escapes characters such as < and &, so user text is displayed literally instead
     * of being parsed as markup by fromHtml. A null value becomes the text "null" through
     * toString().
     */
    private fun esc(s: String?): String = TextUtils.htmlEncode(s.toString())

    /**
     * type is a PostComment type or -1 for the footer; position is an index into orientData, or -1
     * for the footer.
     */
    class ShowItem(var type: Int, val position: Int)
}
