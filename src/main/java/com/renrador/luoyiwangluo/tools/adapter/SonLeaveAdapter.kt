/*
 * Shows a paged list of leave requests, followed by one footer row for loading more. Callers fill
 * orientList and then call format(), which rebuilds items as index entries into orientList plus
 * the footer and redraws the whole list. startLoadMore, finishLoadMore and finishNoMore change
 * only the shared isLoadingMore and loadingText fields and redraw the last row, so they depend on
 * format() having already added the footer. Binding picks the layout by ShowData type, fills a
 * leave row from its bean, and passes row taps and image taps to the OnItemClicked callback.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2003

import java.text.SimpleDateFormat
import java.util.Locale

class SonLeaveAdapter(private val context: Context, private val onLeave: OnItemClicked) :
    RecyclerView.Adapter<SonLeaveAdapter.VH>() {

    /**
     * Source data for leave rows. Changes here show up only after format() rebuilds items.
     */
    val orientList = arrayListOf<Entity2003.LeaveListBean>()
    /**
     * The rows actually displayed: orientList.size leave entries, then the footer. It is empty
     * until the first format().
     */
    val items = arrayListOf<ShowData>()
    /**
     * Read when the footer is bound. True shows the animated loading image.
     */
    var isLoadingMore = false
    var loadingText = "加载中..."

    /**
     * Rebuilds items from scratch. With 3 beans, items becomes [(1,0),(1,1),(1,2),(-1,-1)] and
     * getItemCount() returns 4.
     */
    fun format() {
        items.clear()
        orientList.forEach {
            // The index stored here is the one onBindViewHolder later uses to find the bean in
            // orientList.
            items.add(ShowData(1, orientList.indexOf(it)))
        }
        // trailing footer row for the load-more indicator
        items.add(ShowData(-1, -1))
        notifyDataSetChanged()
    }

    /**
     * items.size-1 is the footer's index only after format() has appended it.
     */
    fun startLoadMore(){
        isLoadingMore=true
        loadingText="加载中..."
        notifyItemChanged(items.size-1)
    }

    /**
     * isSuc picks the idle footer text after a page loads, or the failure text when it does not.
     */
    fun finishLoadMore(isSuc:Boolean){
        isLoadingMore=false
        loadingText=if(isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size-1)
    }

    /**
     * Clears the spinner and shows the all-loaded text. Nothing here stops callers from requesting
     * more pages.
     */
    fun finishNoMore(){
        isLoadingMore = false
        loadingText="已加载完成"
        notifyItemChanged(items.size-1)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        /**
         * View type 1 is a leave row. The footer's -1, and any other type, gets the bottom_loading
         * layout.
         */
        return when (viewType) {
            1 -> VH(
                LayoutInflater.from(context).inflate(R.layout.item_leave_list, parent, false)
            )
            else -> VH(
                LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each row reports its ShowData type, which onCreateViewHolder uses to pick the layout.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].type

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items[position].type == 1) {
            // The ShowData position maps this row back to its bean in orientList.
            val item = orientList[items[position].position]
            // Dates must match this pattern. A non-null string that does not match makes parse
            // throw ParseException.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val startTime =
                dateFormat.parse(item.startDate ?: "1900-01-01 00:00:00")?.time ?: 0L
            val endTime= dateFormat.parse(item.endDate ?: "1900-01-01 00:00:00")?.time ?:0L
            Glide.with(context).load(item.leaveUser?.photoUrl).into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_icon))
            holder.itemView.findViewById<AppCompatTextView>(R.id.reason).text= item.reason
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).text= item.leaveUser?.name
            // The listener is replaced on each bind, so a recycled row reports its current bean.
            holder.itemView.setOnClickListener { onLeave.onItem(item) }

            val userResourceList = item.userResourceList
            // The image grid has three columns, so 5 photos fill two rows.
            if(userResourceList!= null && userResourceList.isNotEmpty()) {
                holder.itemView.findViewById<RecyclerView>(R.id.rc_img).layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                // A new ImageAdapter is built on every bind with images, and rows without images
                // clear it, so recycled rows never keep the previous entry's images.
                holder.itemView.findViewById<RecyclerView>(R.id.rc_img).adapter = ImageAdapter(context, userResourceList.size).also { adapter ->
                    userResourceList.forEach {
                        // A missing photo URL becomes an empty string, so every resource still
                        // gets its own grid cell.
                        adapter.data.add(ImageViewUploaderAdapter.ItemData(it.photoUrl?:"",101,false))
                        adapter.setOnImageClicked(object: ImageAdapter.OnImageClicked{
                            override fun onImageClicked(
                                it: View,
                                position: Int,
                                data: ArrayList<ImageViewUploaderAdapter.ItemData>
                            ) {
                                onLeave.onImage(it, position, data)
                            }

                        })
                    }
                    adapter.format()
                }
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.rc_img).adapter = null
            }

            // The dividers and the approve, refuse and rolling_off controls are hidden on every
            // bind, so these rows never show those actions.
            holder.itemView.findViewById<View>(R.id.divider).visibility=View.GONE
            holder.itemView.findViewById<View>(R.id.div).visibility=View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.approval).visibility=View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.refuse).visibility=View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.rolling_off).visibility=View.GONE

            // Status 0 is pending. Its icon is red while the leave has not started yet, and green
            // once the start time has passed.
            if (item.status == 0) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setImageResource(R.drawable.leave_unaudit)
                if(startTime>System.currentTimeMillis()){
                    holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setColorFilter(ContextCompat.getColor(context,R.color.leave_red))
                }else{
                    holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setColorFilter(ContextCompat.getColor(context,R.color.leave_green))
                }
            }else if(item.status==1){
                // For status 1, a positive gap means the end is still ahead: green approval icon.
                // Otherwise the overdue icon is tinted red and rolling_off turns gray.
                if (endTime - System.currentTimeMillis() > 0) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setImageResource(R.drawable.leave_approval)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setColorFilter(ContextCompat.getColor(context,R.color.leave_green))
                    holder.itemView.findViewById<AppCompatTextView>(R.id.rolling_off).setTextColor(ContextCompat.getColor(context,R.color.leave_green))
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setImageResource(R.drawable.leave_overdate)
                    holder.itemView.findViewById<AppCompatImageView>(R.id.leave_status).setColorFilter(ContextCompat.getColor(context,R.color.leave_red))
                    holder.itemView.findViewById<AppCompatTextView>(R.id.rolling_off).setTextColor(ContextCompat.getColor(context,R.color.leave_gray))
                }
            }
        } else {
            // Glide loads the loading drawable into the footer image only while a load is in
            // progress. Otherwise the image is hidden.
            if (isLoadingMore) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                    View.VISIBLE
                Glide.with(context).load(R.drawable.loading)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading))
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility =
                    View.GONE
            }
            // The footer text always reflects the last call to startLoadMore, finishLoadMore or
            // finishNoMore.
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
        }
    }

    // type 1 is a leave entry pointing into orientList; -1 is the loading footer
    class ShowData(val type: Int, val position: Int)

    /**
     * onImage has no default body, so implementers must handle image taps. onItem defaults to
     * doing nothing.
     */
    interface OnItemClicked {
        fun onImage(
            it: View,
            position: Int,
            data: ArrayList<ImageViewUploaderAdapter.ItemData>
        )

        /** A tap on a leave request (the class leave tab opens it for editing). */
        fun onItem(item: Entity2003.LeaveListBean) {}
    }
}
