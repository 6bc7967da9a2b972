/*
 * Shows the consultants of an Entity2911 as a list of rows. Each row has the first character of
 * the name, the full name and a photo loaded by Glide. initView rebuilds showData from
 * consultantList and refreshes the whole list, and binding reads only from showData. Tapping a row
 * passes its ShowData, which keeps the original consultant object in data, to the OnItemClick
 * callback.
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

class AskForQuestionAdapter(private val context: Context, private val onClick: OnItemClick) : RecyclerView.Adapter<AskForQuestionAdapter.VH>() {
    val showData = ArrayList<ShowData>()

    interface OnItemClick {
        fun onItemClick(data: ShowData)
    }

    inner class ShowData(val name: String, val url: String, val data: Any)

    /**
     * Clears first, so repeated calls replace the rows rather than add to them. If consultantList
     * is null, the list ends up empty.
     */
    fun initView(orient: Entity2911) {
        showData.clear()
        orient.consultantList?.map {
            showData.add(ShowData(it.userName, it.photoUrl, it))
        }
        notifyDataSetChanged()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = showData.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val showItem = showData[position]
        holder.itemView.apply {
            // take(1) gives the first character as the avatar text, or an empty text when the name
            // is empty.
            findViewById<AppCompatTextView>(R.id.icon_name).text = showItem.name.take(1)
            findViewById<AppCompatTextView>(R.id.name).text = showItem.name
            Glide.with(context).load(showItem.url).into(findViewById<AppCompatImageView>(R.id.icon_img))
            // The check image in the shared row layout is always hidden in this list.
            findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
            setOnClickListener {
                onClick.onItemClick(showItem)
            }
        }
    }
}
