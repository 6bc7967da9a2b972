/*
 * Shows resource folders and resource files in one RecyclerView list, followed by a load-more
 * footer. Callers fill orientDirList and orientSourceList and then call format(). format()
 * rebuilds items with one row per folder (type 1), one row per resource (type 2) and a footer row
 * (type -1), and each row holds an index back into its own list. getItemViewType and
 * onBindViewHolder read those rows, and taps are passed to the OnClick callbacks. The
 * startLoadMore and finish methods only change isLoadingMore and loadingText and then redraw the
 * last row, so they rely on format() having already added the footer.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1921

import java.util.ArrayList

class DirSourceAdapter(private val context: Context, private val onClick: OnClick) : RecyclerView.Adapter<DirSourceAdapter.VH>() {

    /**
     * The JvmName keeps this getter's JVM name apart from the explicit getAudios() method, which
     * would otherwise clash with it; every read builds a new filtered list.
     */
    @get:JvmName("audiosValue")
    val audios get() = getAudios()
    @get:JvmName("imagesValue")
    val images get() = getImages()

    /**
     * Collects the resources whose type is 5, in list order; the result is a new list, so changing
     * it does not change orientSourceList.
     */
    fun getAudios(): ArrayList<Entity1921.AppResourceListItem> {
        val audio = ArrayList<Entity1921.AppResourceListItem>()
        for (item in orientSourceList) {
            if (item.type == 5) {
                audio.add(item)
            }
        }
        return audio
    }

    /**
     * Filters the same way as getAudios but keeps type 1, which the bind code labels as images.
     */
    fun getImages(): ArrayList<Entity1921.AppResourceListItem> {
        val image = ArrayList<Entity1921.AppResourceListItem>()

        for (item in orientSourceList) {
            if (item.type == 1) {
                image.add(item)
            }
        }
        return image
    }

    val orientDirList = ArrayList<Entity1921.AppResourceCategoryListItem>()
    val orientSourceList = ArrayList<Entity1921.AppResourceListItem>()
    /**
     * For type 1 rows, position indexes orientDirList; for type 2 rows, it indexes
     * orientSourceList; -1 marks the footer.
     */
    var items = ArrayList<ShowData>()

    /**
     * Folders always come before resources. For example, 2 folders and 3 resources give 6 rows:
     * (0,1), (1,1), (0,2), (1,2), (2,2), (-1,-1). indexOf returns the first equal element, so
     * equal entries share one index.
     */
    fun format() {
        items.clear()
        for (cat in orientDirList) {
            items.add(ShowData(orientDirList.indexOf(cat), 1))
        }

        for (src in orientSourceList) {
            items.add(ShowData(orientSourceList.indexOf(src), 2))
        }
        // footer row for the load-more indicator
        items.add(ShowData(-1, -1))

        notifyDataSetChanged()
    }

    /**
     * Read only when the footer is bound, where it decides whether the spinner image shows.
     */
    var isLoadingMore = false
    var loadingText = "加载中..."

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // The footer is the last row; if format() has not run, items is empty and this passes -1.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        loadingText = if (isSuc) {
            "上滑加载更多"
        } else {
            "加载失败"
        }
        notifyItemChanged(items.size - 1)
    }

    fun finishNo() {
        isLoadingMore = false
        loadingText = "没有更多内容"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载完成"
        notifyItemChanged(items.size - 1)
    }

    /**
     * Folder rows and resource rows share one layout; any other view type, including the footer's
     * -1, gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            1 -> {
                VH(LayoutInflater.from(context).inflate(R.layout.item_resource_dirs, parent, false))
            }
            2 -> {
                VH(LayoutInflater.from(context).inflate(R.layout.item_resource_dirs, parent, false))
            }
            else -> {
                VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (items[position].type) {
            // Both row types use the same layout, so a recycled holder may last have shown a
            // resource; the tint is applied here and cleared again in the resource branch.
            1 -> {
                // 文件夹
                val dir = orientDirList[items[position].position]
                holder.itemView.findViewById<AppCompatImageView>(R.id.cover).setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.itemView.findViewById<AppCompatImageView>(R.id.cover).setPadding(0, 0, 0, 0)
                Glide.with(context).load(R.drawable.dir).into(holder.itemView.findViewById(R.id.cover))
                holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = dir.name
                holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = "文件夹"
                holder.itemView.findViewById<AppCompatImageView>(R.id.more).setImageResource(R.drawable.arrow_right)
                holder.itemView.setOnClickListener {
                    onClick.onDirClick(dir)
                }
            }
            2 -> {
                // 资源
                val item = orientSourceList[items[position].position]
                holder.itemView.findViewById<AppCompatImageView>(R.id.cover).colorFilter = null
                holder.itemView.findViewById<AppCompatImageView>(R.id.cover).setPadding(0, 0, 0, 0)
                Glide.with(context).load(item.coverUrl).into(holder.itemView.findViewById(R.id.cover))
                holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = item.name
                // Any type outside 1 to 9 falls back to the last label.
                holder.itemView.findViewById<AppCompatTextView>(R.id.type).text = when (item.type) {
                    1 -> "图片"
                    2 -> "视频"
                    3 -> "电子书"
                    4 -> "课件"
                    5 -> "音频"
                    6 -> "WORD"
                    7 -> "EXCEL"
                    8 -> "PPT"
                    9 -> "PDF"
                    else -> ".txt"
                }
                // Type 4 puts the page count before the formatted file size; for example, pageNo
                // 12 gives "12P | " followed by the size text.
                when (item.type) {
                    4 -> {
                        // 课件
                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text = "${item.pageNo}P | ${SizeUtils.getSize(item.fileSize)}"
                    }
                    else -> {
                        holder.itemView.findViewById<AppCompatTextView>(R.id.size).text = SizeUtils.getSize(item.fileSize)
                    }
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.more).setImageResource(R.drawable.double_more)
                // Listeners are replaced on every bind, so a recycled holder always reports the
                // item it now shows.
                holder.itemView.setOnClickListener {
                    onClick.onResourceClick(item, it)
                }
                // 更多
                holder.itemView.findViewById<AppCompatImageView>(R.id.more).setOnClickListener {
                    onClick.onMoreClick(item, it)
                }
            }
            else -> {
                // 加载

                if (isLoadingMore) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.loading).into(holder.itemView.findViewById(R.id.image_loading))
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).visibility = View.GONE
                }
                // The text is set in both states, so finishLoadMore, finishNo and finishNoMore
                // each show their own message with the spinner hidden.
                holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
            }
        }
    }

    /**
     * Returns the stored row type, so onCreateViewHolder receives 1, 2 or -1.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * position is an index into one of the two source lists, chosen by type; it is not an adapter
     * position.
     */
    inner class ShowData(val position: Int, val type: Int)

    /**
     * Implemented by the host. Folder clicks pass the folder, and resource and more clicks pass
     * the item and the tapped view.
     */
    interface OnClick {
        fun onDirClick(dir: Entity1921.AppResourceCategoryListItem)
        fun onResourceClick(resource: Entity1921.AppResourceListItem, view: View)
        fun onMoreClick(resource: Entity1921.AppResourceListItem, view: View)
    }
}
