/*
 * Lists two fixed sections from an Entity2911, class groups and consultants, each under a header
 * row that folds or unfolds its members. initData copies the two source lists into ListData rows
 * and reopens both sections. formatData rebuilds showData from those rows and openMap, and every
 * bind reads showData. Header taps flip openMap and rebuild; member taps pass the ListData to
 * OnItemClick.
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
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.selfview.OpenCloseView
import java.util.concurrent.ConcurrentHashMap

class RelationShipAdapter(private val context: Context, private val onItem: OnItemClick) :
        RecyclerView.Adapter<RelationShipAdapter.VH>() {


    val headType = 1
    val listType = 2
    /**
     * Inner, because the superclass argument reads the adapter's headType and listType fields.
     */
    inner class HeadData(val memberType:Int,val name : String):ShowData(headType)
    /**
     * data keeps the source group or consultant object, so the click handler can hand it back
     * untyped.
     */
    inner class ListData(val memberType:Int,val name : String,val url:String,val data : Any):ShowData(listType)
    open class ShowData(val type : Int)

    val groupType = 1
    private val orientGroup = ArrayList<ListData>()
    val teacherType = 2
    private val orientTeacher = ArrayList<ListData>()
    val showData = ArrayList<ShowData>()
    /**
     * Open flag per section, keyed by groupType or teacherType; a missing key counts as closed.
     */
    private val openMap = ConcurrentHashMap<Int,Boolean>()
    fun initData(orient : Entity2911){
        showData.clear()
        orientGroup.clear()
        orientTeacher.clear()
        // Both sections start open on every initData, dropping any earlier fold state.
        openMap[groupType] = true
        openMap[teacherType] = true
        // A null list leaves that section empty, but its header still shows.
        orient.classGroupList?.forEach {
            orientGroup.add(ListData(groupType,it.name,it.photoUrl,it))
        }
        orient.consultantList?.forEach {
            orientTeacher.add(ListData(teacherType,it.userName,it.photoUrl,it))
        }
        formatData()
    }

    fun formatData() {
        showData.clear()
        // Headers are added whether or not a section has members. Example: three groups, no
        // consultants and groups open give showData [group header, three group rows, consultant
        // header], five rows.
        showData.add(HeadData(groupType,"班级群"))
        if(openMap[groupType] == true){
            showData.addAll(orientGroup)
        }
        showData.add(HeadData(teacherType,"咨询老师"))
        if (openMap[teacherType] == true){
            showData.addAll(orientTeacher)
        }
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
       if (viewType == headType) {
               val view = LayoutInflater.from(context)
                       .inflate(R.layout.item_primary_title , parent , false)
               return VH(view)
           }else{
           val view = LayoutInflater.from(context)
                   .inflate(R.layout.item_user_list , parent , false)
           return VH(view)
       }
    }

    override fun getItemCount(): Int {
        return showData.size
    }

    override fun getItemViewType(position: Int): Int {
        return showData[position].type
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if(showData[position].type == headType){
            val item = showData[position] as HeadData
            holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                    .text = item.name+ if(item.memberType == groupType){
                if(orientGroup.size == 0){
                    ""
                }else{
                    "("+orientGroup.size+")"
                }
            }else{
                if(orientTeacher.size == 0){
                    ""
                }else{
                    "("+orientTeacher.size+")"
                }
            }
            holder.itemView.findViewById<OpenCloseView>(R.id.img_open_close).setOpen(openMap[item.memberType] == true)
            holder.itemView.setOnClickListener{
                // Flips the section's flag; rebuilding showData shifts the positions of every row
                // after this header.
                openMap[item.memberType] = !(openMap[item.memberType] == true)
                formatData()
            }
        }else{
            val item = showData[position] as ListData
            // The shared user-list row has a check view that this list does not use.
            holder.itemView.findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).text = item.name
            // take(1) gives an empty string when name is empty. It also takes one UTF-16 unit, which
            // splits a surrogate pair.
            holder.itemView.findViewById<AppCompatTextView>(R.id.icon_name).text = item.name.take(1)
            // Glide loads the photo URL into the row's image view.
            Glide.with(context).load(item.url).into(holder.itemView.findViewById<AppCompatImageView>(R.id.icon_img))
            holder.itemView.setOnClickListener{
                onItem.onItemClick(item)
            }
        }
    }

    public interface OnItemClick{
        public fun onItemClick(data : ListData)
    }
}
