/*
 * Adapter for a RecyclerView that lists homework entries followed by one loading footer row.
 * Callers fill orientList and then call format(), which rebuilds items as display rows that point
 * back into orientList by index and appends the footer. The load-more methods only change the
 * footer's spinner and text and then refresh the last row, so they expect format() to have run
 * first. Binding a homework row fills its text, sets up the image grid (fetching image info for
 * single pictures), and switches the row between an open countdown layout and a closed layout
 * based on endDate.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.renrador.selfview.NineGridLayout
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.bottom_loading.view.*
import kotlinx.android.synthetic.main.item_homework_list.view.*
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SonHomeworkAdapter(
        private val context: Context, private val onClick: OnItemClicked)
    : RecyclerView.Adapter<SonHomeworkAdapter.VH>() {

    /**
     * Click callbacks for the host: a tap on a whole row, or a tap on one picture in an open row's
     * grid together with the grid's full list.
     */
    interface OnItemClicked {
        fun onItemClicked(view: View, position: Int, item: TeacherCourseJobListItem)
        fun onImageClicked(view: View, position: Int, items: ArrayList<NineGridLayout.NineGridData>)
    }

    /**
     * Source data, filled by the caller. Changes only reach the list after format() rebuilds items
     * from it.
     */
    val orientList = ArrayList<TeacherCourseJobListItem>()
    /**
     * Display rows built by format(). After format() the last entry is always the footer.
     */
    val items = ArrayList<ShowData>()
    var isLoadingMore = false
    var loadingText = "加载中..."

    /**
     * Each orientList entry becomes a type-1 row holding its orientList index, found with indexOf,
     * which uses equals and returns the first match. A type -1 footer is appended last, and the
     * whole list is refreshed.
     */
    fun format() {
        items.clear()
        orientList.forEach {

            items.add(ShowData(1, orientList.indexOf(it)))


        }
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    /**
     * The footer is refreshed as items.size - 1, which is the footer row only once format() has
     * built the list.
     */
    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        notifyItemChanged(items.size - 1)
    }

    /**
     * For example, finishLoadMore(false) hides the spinner and shows "加载失败", while true shows the
     * pull-up prompt.
     */
    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * type doubles as the RecyclerView view type (1 for homework, -1 for the footer). position is
     * an index into orientList, and -1 for the footer.
     */
    class ShowData(val type: Int, val position: Int)


    /**
     * Only view type 1 gets the homework layout. Every other type, including the footer's -1, gets
     * the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> VH(LayoutInflater.from(context).inflate(R.layout.item_homework_list, parent, false))
            else -> VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
        }
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: VH, position: Int) {

        // Footer row: the animated loading drawable shows only while isLoadingMore is true, and
        // the text always reflects the latest state call.
        if (items[position].type != 1) {
            if (isLoadingMore) {
                holder.itemView.image_loading.visibility = View.VISIBLE
                Glide.with(context)
                        .load(R.drawable.loading)
                        .into(holder.itemView.image_loading)
            } else {
                holder.itemView.image_loading.visibility = View.GONE
            }
            holder.itemView.txv_loading.text = loadingText
        } else {
            // The display row stores an orientList index, so the bound item is fetched through it
            // rather than by the adapter position.
            val item = orientList[items[position].position]
            item.let {
                holder.itemView.time_create.text = item.startDate
                holder.itemView.name_create.text = item.teacher.name
                holder.itemView.content.text = item.content
                if (item.userResourceList.isNullOrEmpty()) {
                    holder.itemView.others.visibility = View.GONE
                } else {
                    holder.itemView.others.visibility = View.VISIBLE
                    // With exactly one picture, the image's real width and height are requested
                    // first so the grid can size it. With several pictures, sizes are passed as 0.
                    if (item.userResourceList.size == 1) {
                        RetrofitDownloadManager.getInstance()
                                .getService(Apis::class.java, item.userResourceList[0].photoUrl)
                                .getImageInfo("${item.userResourceList[0].photoUrl.split("?").first()}?x-oss-process=image/info")
                                .enqueue(object : Callback<ResponseBody> {
                                    // The callback can arrive after this holder has been recycled
                                    // for another row, so it is dropped unless the holder still
                                    // shows this item.
                                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                        val p = holder.adapterPosition
                                        // Reference identity (!==) is checked against the item
                                        // captured at bind time, so a rebound holder or a rebuilt
                                        // list drops the response.
                                        if (p == RecyclerView.NO_POSITION || items.getOrNull(p)?.position?.let { orientList.getOrNull(it) } !== item) return
                                        val info = response.body()?.string()

                                        info?.let {
                                            val data = GsonBuilder()
                                                    .create()
                                                    .fromJson(info, EntityImage::class.java)
                                            // Width falls back from ImageWidth to PixelXDimension
                                            // and then to "0". toInt() throws if the value is not
                                            // a plain integer.
                                            val w = (data.imageWidth?.value
                                                    ?: data.pixelXDimension?.value
                                                    ?: "0").toInt()
                                            val h = (data.imageHeight?.value
                                                    ?: data.pixelYDimension?.value
                                                    ?: "0").toInt()
                                            // Thumbnails use a resize-to-fit request capped at
                                            // 400×400, built from the URL without its query
                                            // string.
                                            val ivData = NineGridLayout.NineGridData("${item.userResourceList[0].photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                                    w, h, NineGridLayout.Type.Image, item.userResourceList[0].score,item.userResourceList[0])
                                            holder.itemView.others.setItemAll(arrayListOf(ivData))
                                        }
                                    }

                                    // A failed info request leaves the grid as it was.
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                    }
                                })
                    } else {
                        // Each picture keeps its score and its resource object, so click handlers
                        // receive the original entry.
                        val imgList = ArrayList<NineGridLayout.NineGridData>()
                        item.userResourceList.forEach {
                            imgList.add(NineGridLayout.NineGridData("${it.photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                    0, 0, NineGridLayout.Type.Image, it.score,it))

                        }
                        holder.itemView.others.setItemAll(imgList)

                    }
                }
                // endDate should match "yyyy-MM-dd HH:mm:ss"; other text or a null endDate counts
                // as closed.
                val time = (try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(item.endDate)?.time } catch (e: Exception) { null }) ?: 0L
                // time is 0 when endDate does not parse, so time - cur is negative and the row
                // takes the closed branch.
                val cur = System.currentTimeMillis()
                //截止前显示剩余时间倒计时
                if (time - cur > 0) {
                    // Open branch: no shadow overlay, a countdown, and the status label beside the
                    // divider.
                    holder.itemView.shadow_view.visibility = View.GONE
                    // Remaining milliseconds are split into whole days, hours mod 24 and minutes
                    // mod 60. For example, 90,061,000 ms is 90,061 s, which is 1,501 min or 25 h,
                    // so the text reads "剩余:1天01小时01分".
                    holder.itemView.time_left.text = String.format("剩余:%d天%02d小时%02d分",
                            (time - cur) / 1000 / 60 / 60 / 24, (time - cur) / 1000 / 60 / 60 % 24, (time - cur) / 1000 / 60 % 60)
                    holder.itemView.divider.visibility = View.VISIBLE
                    holder.itemView.status.visibility = View.VISIBLE
                    // The index passed on is found in the grid's own items list, which is also
                    // handed over so the host can page through all pictures.
                    holder.itemView.others.setItemClicked { which, v ->
                        //点击记录位置
                        onClick.onImageClicked(v, holder.itemView.others.items.indexOf(which),
                                holder.itemView.others.items)
                    }
                    if (item.selfSubmit) {
                        holder.itemView.status.text = "已交"
                    }else{
                        holder.itemView.status.text = "未交"
                    }
                    holder.itemView.submit_btn.visibility = View.GONE
                    holder.itemView.text_middle_count.visibility = View.GONE
                    holder.itemView.text_left.visibility = View.VISIBLE
                    holder.itemView.text_left_count.visibility = View.VISIBLE
                    holder.itemView.text_right.visibility = View.VISIBLE
                    holder.itemView.text_right_count.visibility = View.VISIBLE
                } else {
                    // Closed branch: a shadow overlay covers the row, the submit status moves to
                    // the middle text, and a tap on any picture acts as a tap on the whole row.
                    holder.itemView.shadow_view.visibility = View.VISIBLE
                    holder.itemView.divider.visibility = View.GONE
                    holder.itemView.status.visibility = View.GONE
                    holder.itemView.submit_btn.visibility = View.GONE
                    holder.itemView.others.setItemClicked { which, _ ->
                        onClick.onItemClicked(holder.itemView, position, item)
                    }
                    holder.itemView.text_middle_count.visibility = View.VISIBLE
                    holder.itemView.text_middle_count.text = if (item.selfSubmit) "已交" else "未交"
                    holder.itemView.text_left.visibility = View.GONE
                    holder.itemView.text_left_count.visibility = View.GONE
                    holder.itemView.text_right.visibility = View.GONE
                    holder.itemView.text_right_count.visibility = View.GONE
                }

                // The row click reports the bind-time position and item, the same pair the closed
                // grid uses.
                holder.itemView.setOnClickListener { onClick.onItemClicked(it, position, item) }
            }
        }
    }

    /**
     * The view type comes straight from ShowData.type, so onCreateViewHolder receives 1 or -1.
     */
    override fun getItemViewType(position: Int) = items[position].type


}
