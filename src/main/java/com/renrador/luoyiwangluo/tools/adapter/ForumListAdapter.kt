/*
 * Binds a list of forum posts followed by one loading footer into a RecyclerView, and reports taps
 * on posts, images, shares and likes through the supplied callback. Callers fill data and call
 * formatData, which rebuilds the items list of rows; each row points back into data by index, and
 * one footer row is always added last. The load-more methods change the shared isLoadingMore and
 * loadingText fields and refresh only that last row. Binding a post sets the avatar, badges, text
 * and media. For one picture or a video it starts network requests whose answers are applied only
 * if the view still shows the same post.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.renrador.selfview.NineGridLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isPerson switches the avatar and name from each post's author to AppHolder.currentUser, and
 * switches the badge logic to show review status.
 */
class ForumListAdapter(
    private val context: Context,
    private val isPerson: Boolean,
    private val onForumInfoClicked: OnForumInfoClicked
) : RecyclerView.Adapter<ForumListAdapter.VH>() {
    /**
     * Source posts as supplied by the caller; nothing here reads it for display until formatData
     * has turned it into rows.
     */
    val data = ArrayList<Entity3201.ForumData>()

    /**
     * Read only when the footer row is bound: true shows the animated loading image, false hides
     * it.
     */
    var isLoadingMore = false
    var loadingText = "加载中..."

    // type 2: forum item, type 1: bottom loading footer
    fun formatData() {
        // Rows are rebuilt from scratch, so any change to data shows up only after this runs
        // again.
        items.clear()
        data.forEach {
            // Each row stores the post's index in data as found by indexOf. If data holds equal
            // posts, each of them maps to the first match.
            items.add(
                ShowData(
                    data.indexOf(it), 2
                )
            )
        }
        // The footer row is appended even when data is empty, so the list then has exactly one row
        // and items.size - 1 is always the footer's index.
        items.add(ShowData(-1, 1))
        notifyDataSetChanged()
    }

    /**
     * Like finishLoadMore and finishNoMore, this expects formatData to have run already, because
     * it refreshes the row at items.size - 1 as the footer.
     */
    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        notifyItemChanged(items.size - 1)
    }

    /**
     * The footer text tells the user whether another load can be tried: the success text invites a
     * further scroll and the failure text reports the error. In both cases the loading image is
     * hidden.
     */
    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    /**
     * Sets the final footer text once the caller has no more pages to fetch.
     */
    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    /**
     * position is an index into data for post rows and -1 for the footer; type 2 marks a post and
     * 1 marks the footer.
     */
    inner class ShowData(val position: Int, val type: Int)
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Display rows in order; getItemCount and getItemViewType read it directly, so it must stay in
     * step with the adapter notifications.
     */
    val items = ArrayList<ShowData>()

    /**
     * Callbacks to the host. The adapter itself makes no network calls for likes, shares or
     * opening a post.
     */
    interface OnForumInfoClicked {
        fun onImageClicked(data: NineGridLayout.NineGridData, position: Int, view: View, forum: Entity3201.ForumData)
        fun onItemClicked(postId: Long)
        fun onTransClicked(forumData: Entity3201.ForumData)
        fun onHonorClicked(status: Int, position: Int, forumData: Entity3201.ForumData)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vh: VH
        // Any view type other than 1 gets the post layout, so only the footer type needs to match
        // exactly.
        if (viewType != 1) {
            val root = LayoutInflater.from(context).inflate(R.layout.item_forum_list, parent, false)
            vh = VH(root)
        } else {
            val root = LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
            vh = VH(root)
        }
        return vh
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        if (holder.itemViewType != 1) {
            // The row's stored index picks the post, so data must not shrink between formatData
            // and binding.
            val forumData = data[items[position].position]
            // The tag records which post this holder currently shows. The async callbacks below
            // compare against it by identity.
            holder.itemView.tag = forumData
            holder.itemView.setOnClickListener {
                onForumInfoClicked.onItemClicked(forumData.id)
            }

            holder.itemView.findViewById<LinearLayout>(R.id.trans).setOnClickListener {
                onForumInfoClicked.onTransClicked(forumData)
            }
            holder.itemView.findViewById<LinearLayout>(R.id.honor).setOnClickListener {
                // The like state is flipped on the post object in memory and the tint is changed
                // at once, before the host is told. A post with any non-zero isLike is treated as
                // liked, and a tap sets it to 0.
                if (forumData.isLike == 0) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.honor_image)
                        .setColorFilter(
                            ContextCompat.getColor(context, R.color.colorPrimary),
                            PorterDuff.Mode.MULTIPLY
                        )
                    forumData.setLike(1)
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.honor_image).colorFilter = null
                    forumData.setLike(0)
                }
                // position is the value captured when this holder was bound, not read again at tap
                // time.
                onForumInfoClicked.onHonorClicked(forumData.isLike, position, forumData)
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.discuss_count).text =
                if (forumData.replies != 0) "评论(${forumData.replies})" else "评论"
            // The tint is set or cleared on every bind because recycled holders keep the filter
            // from the post they showed before.
            when (forumData.isLike) {
                0 -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.honor_image).colorFilter = null
                }
                else -> {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.honor_image).setColorFilter(
                        ContextCompat.getColor(context, R.color.colorPrimary),
                        PorterDuff.Mode.MULTIPLY
                    )
                }

            }

            val path: String = if (isPerson) {
                val url = AppHolder.currentUser?.photoUrl
                url?.split("?")?.first() ?: "http://"
            } else {
                val url = forumData.appUserCover
                url?.split("?")?.first() ?: "http://"
            }

            Glide.with(context).load("$path?x-oss-process=image/resize,m_mfit,h_140,w_140")
                .listener(object : RequestListener<Drawable> {
                    // On failure the image view is hidden and replaced by the first character of
                    // the author's name, or by empty text if there is no name. Returning true
                    // tells Glide the listener has handled the result.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon).visibility =
                            View.GONE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_icon).visibility =
                            View.VISIBLE

                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_icon).text =
                            forumData.appUserName?.take(1) ?: ""
                        return true
                    }

                    // Because the listener returns true, Glide does not set the drawable on the
                    // target, so it is set here by hand. The text fallback left over from an
                    // earlier failure is hidden again.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_icon).visibility =
                            View.GONE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon)
                            .setImageDrawable(resource)
                        return true
                    }
                }).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon))
            // In personal mode every row shows the current user's name, whatever the post's author
            // is.
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_name).text =
                if (isPerson) AppHolder.currentUser?.name
                    ?: "" else forumData.appUserName
                    ?: ""
            // In personal mode, status picks the badge: 3, 2 and 0 each show their own drawable.
            // Only status 1 falls through to the elite/top badge used for other users' lists, and
            // any other status hides the badge.
            if (isPerson) {
                when (forumData.status) {
                    3 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                            .setImageResource(R.drawable.forum_delete)
                    }
                    2 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                            .setImageResource(R.drawable.forum_dis_accept)
                    }
                    0 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                            .setImageResource(R.drawable.forum_uncheck)
                    }
                    1 -> {
                        when (forumData.isElite) {
                            1 -> {
                                holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                                    .setImageResource(R.drawable.brilliant)
                            }
                            2 -> {
                                holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                                    .setImageResource(R.drawable.topping)
                            }
                            else -> holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                                View.GONE
                        }
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                            View.GONE
                    }
                }
            } else {
                // isElite 1 shows the brilliant drawable, 2 shows topping, and any other value
                // hides the badge.
                when (forumData.isElite) {
                    1 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                            .setImageResource(R.drawable.brilliant)
                    }
                    2 -> {
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant)
                            .setImageResource(R.drawable.topping)
                    }
                    else -> holder.itemView.findViewById<AppCompatImageView>(R.id.brilliant).visibility =
                        View.GONE
                }
            }

            holder.itemView.findViewById<AppCompatTextView>(R.id.description).text =
                forumData.content?.text ?: ""
            // A missing createTime is shown as the current time, formatted in the CHINA locale
            // pattern.
            holder.itemView.findViewById<AppCompatTextView>(R.id.date).text = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA
            ).format(Date(forumData.createTime?.time ?: System.currentTimeMillis()))
            if (forumData.isScore == 1) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.require_score).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.require_score).text =
                    context.getString(R.string.require_score)
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.require_score).visibility = View.GONE
            }

            if (TextUtils.isEmpty(forumData.blockName)) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tips).visibility = View.GONE
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tips).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.tips).text = forumData.blockName
            }

            // The media grid is hidden on every bind and shown again only once content is ready,
            // so a recycled holder never shows the previous post's media while requests are
            // pending.
            holder.itemView.findViewById<NineGridLayout>(R.id.resource).visibility = View.GONE

            // The image click reports the index of the tapped item as found in the grid's current
            // items.
            if (!forumData.content?.picture.isNullOrEmpty()) {
                holder.itemView.findViewById<NineGridLayout>(R.id.resource)
                    .setItemClicked(object : NineGridLayout.OnItemClicked {
                        override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                            onForumInfoClicked.onImageClicked(
                                which,
                                holder.itemView.findViewById<NineGridLayout>(R.id.resource).items.indexOf(which),
                                view,
                                forumData
                            )
                        }
                    })

                // Only a single picture needs its real size, so only this case asks OSS for image
                // info. Several pictures are passed with width and height 0 and no request.
                if (forumData.content?.picture?.size == 1) {
                    RetrofitDownloadManager.instance.getService(
                        Apis::class.java, forumData.content?.picture?.get(0)?.photoUrl ?: ""
                    ).getImageInfo(
                        "${forumData.content?.picture?.get(0)?.photoUrl?.split("?")?.first()}?x-oss-process=image/info"
                    ).enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // The check is by reference, so a different but equal post object
                            // bound to the same holder still counts as changed and the response is
                            // dropped.
                            if (holder.itemView.tag !== forumData) return
                            response.body()?.string()?.let {
                                val body = GsonBuilder().create().fromJson(it, EntityImage::class.java)

                                // Width comes from imageWidth, else pixelXDimension, else "0", and
                                // height is found the same way. These strings are parsed with
                                // toInt, so a value like "640" gives 640.
                                val x = body.imageWidth?.value
                                    ?: body.pixelXDimension?.value
                                    ?: "0"
                                val y = body.imageHeight?.value
                                    ?: body.pixelYDimension?.value
                                    ?: "0"
                                val url = forumData.content?.picture?.get(0)?.photoUrl?.split("?")?.first()
                                // The display URL again strips the query and asks for a resize to
                                // fit within 400 by 400. The original picture object is carried
                                // along for the click callback.
                                val showPic = NineGridLayout.NineGridData(
                                    "$url?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                    x.toInt(),
                                    y.toInt(),
                                    NineGridLayout.Type.Image,
                                    forumData.content?.picture?.get(0)?.score ?: "",
                                    forumData.content?.picture?.get(0)!!
                                )

                                val show = ArrayList<NineGridLayout.NineGridData>()
                                show.add(showPic)
                                (holder.itemView.findViewById<NineGridLayout>(R.id.resource)).visibility = View.VISIBLE
                                holder.itemView.findViewById<NineGridLayout>(R.id.resource).setItemAll(show)
                            }
                        }
                    })
                } else {
                    // When this branch runs, the list is known to be non-empty with more than one
                    // picture, so the grid is shown at once without waiting for the network.
                    val show = ArrayList<NineGridLayout.NineGridData>()
                    forumData.content?.picture?.forEach {
                        val showPic = NineGridLayout.NineGridData(
                            "${it.photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                            0,
                            0,
                            NineGridLayout.Type.Image,
                            it.score,
                            it
                        )

                        show.add(showPic)
                    }
                    (holder.itemView.findViewById<NineGridLayout>(R.id.resource)).visibility = View.VISIBLE
                    holder.itemView.findViewById<NineGridLayout>(R.id.resource).setItemAll(show)
                }

            }

            // The video check runs after the picture block, so a post with both media registers
            // the video click listener last. The video response and a single-picture response both
            // call setItemAll, and whichever arrives later decides what the grid shows.
            if (forumData.content?.video != null && !forumData.content?.video?.photoUrl.isNullOrEmpty()) {
                holder.itemView.findViewById<NineGridLayout>(R.id.resource)
                    .setItemClicked(object : NineGridLayout.OnItemClicked {
                        override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                            // A video always reports index 0, since the grid holds exactly one
                            // item for it.
                            onForumInfoClicked.onImageClicked(which, 0, view, forumData)
                        }
                    })

                // Only the text before the first comma is used, with its query stripped, and then
                // an OSS frame capture at 5000 ms is requested as a JPEG. For example,
                // "v.mp4?s=1,c.jpg" becomes
                // "v.mp4?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast".
                val thumbnailPath = "${forumData.content?.video?.photoUrl?.split(",")?.first()?.split("?")?.first()
                }?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast"

                RetrofitDownloadManager.instance.getService(
                    Apis::class.java, forumData.content?.video?.photoUrl ?: ""
                ).getImageInfo(thumbnailPath)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // These responses arrive after binding ends. They are dropped if the
                            // holder captured at that time has since been rebound to another
                            // post.
                            if (holder.itemView.tag !== forumData) return
                            // The snapshot bytes are decoded here only to learn the frame's width
                            // and height. The grid is then given the thumbnail URL, not this
                            // bitmap.
                            response.body()?.let {
                                val inputStream = it.byteStream()

                                if (inputStream != null) {
                                    // If the bytes cannot be decoded into a bitmap, the grid stays
                                    // hidden for this post.
                                    val bitmap = BitmapFactory.decodeStream(inputStream) ?: return
                                    val showPic = NineGridLayout.NineGridData(
                                        thumbnailPath,
                                        bitmap.width,
                                        bitmap.height,
                                        NineGridLayout.Type.Video,
                                        forumData.content?.video?.score ?: "",
                                        forumData.content?.video!!
                                    )

                                    val show = ArrayList<NineGridLayout.NineGridData>()
                                    show.add(showPic)
                                    (holder.itemView.findViewById<NineGridLayout>(R.id.resource)).visibility = View.VISIBLE
                                    holder.itemView.findViewById<NineGridLayout>(R.id.resource).setItemAll(show)

                                }
                            }
                        }
                    })
            }

        } else {
            // The animated loading drawable is loaded again on each footer bind while loading is
            // in progress. Otherwise only the text shows.
            if (isLoadingMore) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                Glide.with(context).load(R.drawable.loading)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
            }

            // The text is always set from loadingText, so the footer shows whichever state the
            // load-more methods set last.
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
        }

    }
}
