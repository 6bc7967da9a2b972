/*
 * Shows thumbnails of Entity1501 resource entries, each wrapped in a ShowData that holds the photo
 * URL and the original entry. initShowData replaces the contents and addShowData appends more
 * entries, and both redraw the whole list. A tap passes the index, the full items list and the
 * tapped view to OnItemClicked.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1501

class ShowRoomAdapter(private var context: Context, private var onClick: OnItemClicked) :RecyclerView.Adapter<ShowRoomAdapter.VH>(){
    val items=ArrayList<ShowData>()
    /**
     * An empty list returns early, so the current items stay rather than being cleared.
     */
    fun initShowData(list:List<Entity1501.AppResourceCategoryListBean.AppResourceListBean>){
        if (list.isEmpty()){
            return
        }
        items.clear()
        list.forEach{
            // A null photoUrl becomes an empty string, so url is never null.
            items.add(ShowData(it.photoUrl?:"",it))
        }
        notifyDataSetChanged()
    }
    fun addShowData(list:List<Entity1501.AppResourceCategoryListBean.AppResourceListBean>){
        if (list.isEmpty()){
            return
        }
        list.forEach{
            items.add(ShowData(it.photoUrl?:"",it))
        }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_album_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Drop any existing query and ask the OSS image service for a 320px thumbnail
        Glide.with(context).load("${items[position].url.split("?").first()}?x-oss-process=image/resize,m_mfit,h_320,w_320").into(holder.itemView.findViewById<AppCompatImageView>(R.id.img_view))
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View) {
                onClick.onClicked(position,items,it)
            }
        })
    }
    interface OnItemClicked{
        fun onClicked(position: Int, items:ArrayList<ShowData>,view:View)
    }
    inner class VH(v:View):RecyclerView.ViewHolder(v)
    /**
     * As an inner class, each ShowData keeps a reference to its adapter and must be created
     * through an adapter instance.
     */
    inner class ShowData(
        val url: String,
        val data: Any
    ) {
        /**
         * The url and data properties already produce JVM getters named getUrl and getData, so
         * these functions need other JVM names to avoid a signature clash.
         */
        @JvmName("getUrlValue")
        fun getUrl() = url
        @JvmName("getDataValue")
        fun getData() = data
    }
}
