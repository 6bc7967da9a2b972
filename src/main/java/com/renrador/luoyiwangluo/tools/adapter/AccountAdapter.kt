/*
 * Shows a paged account list in a RecyclerView, with one footer row at the end that reports
 * loading state. Callers fill orientList and then call format(), which rebuilds items as row
 * descriptors. Each descriptor holds a view type and an index into orientList. startLoadMore,
 * finishLoadMore and finishNoMore change isLoadingMore and loadingText, then refresh only the last
 * row. They rely on format() having already added the footer.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2802

class AccountAdapter(private val context: Context, private val onClick: OnItemClicked) : RecyclerView.Adapter<AccountAdapter.VH>() {
    val orientList = ArrayList<Entity2802.SonListItem>()
    /**
     * Holds display rows, where type 1 is an account at orientList[position] and type -1 is the
     * footer.
     */
    val items = ArrayList<ShowData>()

    var isLoadingMore: Boolean = false
    var loadingText = "加载中..."

    class ShowData(val type: Int, val position: Int)

    fun format() {
        items.clear()
        orientList.forEach {
            // Each account gets type 1 and its own index, so binding reads back through
            // orientList.
            items.add(ShowData(1, orientList.indexOf(it)))
        }
        // trailing footer row for the loading indicator
        items.add(ShowData(-1, -1))

        notifyDataSetChanged()
    }

    fun startLoadMore() {
        isLoadingMore = true
        loadingText = "加载中..."
        // Refreshes only the footer at the end of items. If format() has never run, items is empty
        // and the index is −1.
        notifyItemChanged(items.size - 1)
    }

    fun finishLoadMore(isSuc: Boolean) {
        isLoadingMore = false
        // When isSuc is true the footer shows "上滑加载更多", otherwise "加载失败".
        loadingText = if (isSuc) "上滑加载更多" else "加载失败"
        notifyItemChanged(items.size - 1)
    }

    fun finishNoMore() {
        isLoadingMore = false
        loadingText = "已加载全部内容"
        notifyItemChanged(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // getItemViewType returns ShowData.type, so 1 inflates an account row and any other value,
        // here −1, inflates the footer layout.
        return when (viewType) {
            1 -> {
                VH(LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false))
            }

            else -> {
                VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Footer row: the animated loading image shows only while isLoadingMore is true, and the
        // text always comes from loadingText.
        if (items[position].type != 1) {
            if (isLoadingMore) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).apply {
                    visibility = View.VISIBLE
                    Glide.with(context)
                        .load(R.drawable.loading)
                        .into(holder.itemView.findViewById(R.id.image_loading))
                }
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.image_loading).apply {
                    visibility = View.GONE
                }
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.txv_loading).text = loadingText
        } else {
            // Account row: looks up the entry by its stored index, loads the photo with Glide,
            // hides the check mark and sets the name.
            val da = orientList[items[position].position]
            Glide.with(context)
                .load(da.photoUrl)
                .into(holder.itemView.findViewById(R.id.icon_img))

            holder.itemView.findViewById<AppCompatImageView>(R.id.check).apply {
                visibility = View.GONE
            }

            holder.itemView.findViewById<AppCompatTextView>(R.id.name).apply {
                text = da.name
            }
            holder.itemView.setOnClickListener {
                // Passes the bound entry and the clicked row view to the callback.
                onClick.onClick(da, it)
            }
        }
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClicked {
        fun onClick(item: Entity2802.SonListItem, view: View)
    }
}
