/*
 * Binds homework entries to RecyclerView rows, showing the creator, start date, content, an image
 * grid built from each entry's resource list, and a status area driven by the deadline. Callers
 * fill items and notify the adapter. onBindViewHolder reads the entry at the bound position and
 * sends taps back through the OnClick passed to the constructor. A single image has its dimensions
 * fetched asynchronously before the grid is filled, and the callback first checks that the holder
 * still shows that entry. Whether the deadline has passed, and whether the current user's roleType
 * is 1, decide which status views appear and which callback the grid's taps reach.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.renrador.selfview.NineGridLayout
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeworkListAdapter(private val context: Context, private val roleType: Int, val onClick: OnClick) : RecyclerView.Adapter<HomeworkListAdapter.VH>() {
    /**
     * Backing list whose size is the item count. Nothing in this class calls a notify method, so
     * any code that changes this list must notify the adapter itself.
     */
    val items = arrayListOf<TeacherCourseJobListItem>()
    var mWidth = 0

    /**
     * Caches no child views, so every bind looks each view up by id on itemView.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Row taps and post-deadline grid taps go to onItemClicked with the entry. Grid taps before
     * the deadline go to onImageClicked with the tapped index and the grid's whole item list. The
     * submit button goes to onApplyClicked.
     */
    interface OnClick {
        fun onItemClicked(view: View, position: Int, data: Any)
        fun onImageClicked(view: View, position: Int, data: Any)
        fun onApplyClicked(view: View, position: Int, data: Any)
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_homework_list, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Views are recycled, so every branch below sets visibility for each view it controls;
     * otherwise a row would keep state from the entry it showed before.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.time_create).text = item.startDate
        holder.itemView.findViewById<AppCompatTextView>(R.id.name_create).text = item.teacher.name
        holder.itemView.findViewById<AppCompatTextView>(R.id.content).text = item.content
        // A null or empty list only hides the grid, and its old items stay in place but unseen.
        if (item.userResourceList.isNullOrEmpty()) {
            holder.itemView.findViewById<NineGridLayout>(R.id.others).visibility = View.GONE
        } else {
            holder.itemView.findViewById<NineGridLayout>(R.id.others).visibility = View.VISIBLE
            // The query is cut at the first "?" before an OSS parameter is appended, so
            // "a.jpg?t=1" becomes "a.jpg?x-oss-process=image/info".
            if (item.userResourceList!!.size == 1) {
                // A single image is shown at its real size, so its dimensions are fetched from OSS first
                RetrofitDownloadManager.getInstance().getService(Apis::class.java,item.userResourceList!![0].photoUrl ?:"").getImageInfo(item.userResourceList!![0].photoUrl.split("?").first()+"?x-oss-process=image/info").enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        response.body()?.let {
                            // The body can be read only once, so it is kept as a string for Gson.
                            val reusltJson = it.string()
                            val result = GsonBuilder().create().fromJson(reusltJson, EntityImage::class.java)
                            // The grid gets a 400x400 resize URL, but the width and height are the
                            // original image's dimensions. Each falls back from
                            // imageWidth/imageHeight to pixelXDimension/pixelYDimension and then
                            // to "0".
                            val data = NineGridLayout.NineGridData(
                                item.userResourceList!![0].photoUrl.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                Integer.parseInt(result.imageWidth?.value ?: result.pixelXDimension?.value ?: "0"),
                                Integer.parseInt(result.imageHeight?.value ?: result.pixelYDimension?.value ?: "0"),
                                NineGridLayout.Type.Image, item.userResourceList!![0].score
                            , item.userResourceList!![0])
                            // The response can arrive after this holder has been rebound. The
                            // identity check skips the update if the holder now shows another
                            // entry, or if adapterPosition is -1 (NO_POSITION), because getOrNull
                            // then returns null.
                            if (items.getOrNull(holder.adapterPosition) === item) holder.itemView.findViewById<NineGridLayout>(R.id.others).setItemAll(
                                arrayListOf(data)
                            )
                        }
                    }

                    // A failed info request still shows the thumbnail, with 0x0 dimensions, after
                    // the same stale-holder guard.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (items.getOrNull(holder.adapterPosition) !== item) return
                        holder.itemView.findViewById<NineGridLayout>(R.id.others).setItemAll(
                            arrayListOf(NineGridLayout.NineGridData(
                                item.userResourceList!![0].photoUrl.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                0, 0, NineGridLayout.Type.Image, item.userResourceList!![0].score, item.userResourceList!![0]))
                        )
                    }
                })
            } else {
                // With several images no sizes are fetched: each becomes a resized thumbnail with
                // 0x0 dimensions, in list order.
                holder.itemView.findViewById<NineGridLayout>(R.id.others)
                    .setItemAll(
                        ArrayList<NineGridLayout.NineGridData>().apply {
                            for (d in item.userResourceList!!) {
                                add(
                                    NineGridLayout.NineGridData(
                                        d.photoUrl.split("?").first() + "?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                        0,
                                        0,
                                        NineGridLayout.Type.Image, d.score
                                    , d)
                                )
                            }
                        })
            }

        }

        // endDate should parse as "yyyy-MM-dd HH:mm:ss"; a null or unparseable value counts as
        // expired. The difference is milliseconds left, and zero or less counts as expired.
        ((try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(item.endDate)?.time } catch (e: Exception) { null }) ?: 0L).minus(System.currentTimeMillis()).let {
            // Example: 90,061,000 ms left is 90,061 s, or 1,501 min, or 25 h, which prints as
            // "剩余:1天01小时01分".
            if (it > 0) {
                // The overlay appears only on expired rows, so it is hidden while the deadline is
                // still open.
                holder.itemView.findViewById<ConstraintLayout>(R.id.shadow_view).visibility = View.GONE
                String.format("剩余:%d天%02d小时%02d分", it / 1000 / 60 / 60 / 24, it / 1000 / 60 / 60 % 24, it / 1000 / 60 % 60).let {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.time_left).text = it
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.divider).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.status).visibility = View.VISIBLE
                // These counters belong to the expired layout and are cleared here in case a
                // recycled row showed them.
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_middle_count).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_left).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_left_count).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_right).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_right_count).visibility = View.GONE
                // indexOf finds the tapped data in the grid's current items. It gives -1 if that
                // data is no longer there.
                holder.itemView.findViewById<NineGridLayout>(R.id.others).setItemClicked(object : NineGridLayout.OnItemClicked{
                    override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                        onClick.onImageClicked(view,
                            holder.itemView.findViewById<NineGridLayout>(R.id.others).getItems().indexOf(which), holder.itemView.findViewById<NineGridLayout>(R.id.others).getItems())
                    }
                })
                // The branch uses the logged-in user's roleType from AppHolder, not the adapter's
                // roleType parameter, and a null user takes the else branch.
                if(AppHolder.currentUser?.roleType==1){
                    holder.itemView.findViewById<AppCompatTextView>(R.id.submit_btn).visibility = View.VISIBLE
                    // selfSubmit sets both labels: the status shows submitted or not, and the
                    // button reads "continue" once something has been submitted.
                    if(item.selfSubmit){
                        holder.itemView.findViewById<AppCompatTextView>(R.id.status).text = "已交"
                        holder.itemView.findViewById<AppCompatTextView>(R.id.submit_btn).text = "继续交作业"
                    }else{
                        holder.itemView.findViewById<AppCompatTextView>(R.id.status).text = "未交"
                        holder.itemView.findViewById<AppCompatTextView>(R.id.submit_btn).text = "交作业"
                    }
                }else{
                    // Other roles see the submitted and unsubmitted counts in one status line and
                    // get no submit button.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.status).text = "${item.submitStudentNumber}已交、${item.noSubmitCount}未交"
                    holder.itemView.findViewById<AppCompatTextView>(R.id.submit_btn).visibility = View.GONE
                }
            } else {
                // Expired rows show the overlay and drop the divider, status and submit button.
                holder.itemView.findViewById<ConstraintLayout>(R.id.shadow_view).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatTextView>(R.id.divider).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.status).visibility = View.GONE
                holder.itemView.findViewById<AppCompatTextView>(R.id.submit_btn).visibility = View.GONE
                // After the deadline, a grid tap opens the whole entry and passes the row view,
                // not the tapped image.
                holder.itemView.findViewById<NineGridLayout>(R.id.others).setItemClicked(object : NineGridLayout.OnItemClicked{
                    override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                        onClick.onItemClicked(holder.itemView, position, item)
                    }
                })
                // Role 1 sees only its own submission state in the middle label.
                if(AppHolder.currentUser?.roleType==1){
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_middle_count).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_middle_count).text = if(item.selfSubmit) "已交" else "未交"
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_left).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_left_count).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_right).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_right_count).visibility = View.GONE
                }else{
                    // Other roles see two counts: submitStudentNumber on the left and submitCount
                    // on the right.
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_middle_count).visibility = View.GONE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_left).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_left_count).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_left_count).text = "${item.submitStudentNumber}人"
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_right).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_right_count).visibility = View.VISIBLE
                    holder.itemView.findViewById<AppCompatTextView>(R.id.text_right_count).text = "${item.submitCount}人"
                }
            }
        }




        // The position passed is the one captured at bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener {
            onClick.onItemClicked(it, position, item)
        }
        // The listener is set on every bind, but a hidden button cannot be tapped, so it only
        // fires on open rows for role 1.
        holder.itemView.findViewById<AppCompatTextView>(R.id.submit_btn).setOnClickListener {
            onClick.onApplyClicked(it,position,item)
        }
    }
}
