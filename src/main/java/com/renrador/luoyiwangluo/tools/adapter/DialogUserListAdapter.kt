/*
 * A RecyclerView adapter for a dialog that lets the user pick people from a list, with optional
 * name search and a limit on how many can be picked. The items live in data, and showData holds
 * the indices of the items currently visible, so search, binding and clicks all reach data through
 * showData. Selection is stored on each ChosenItem's isSelected flag. oldChosen records the data
 * index of the last pick so that single-choice mode can clear it. Every change redraws the whole
 * list.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R

class DialogUserListAdapter(private val context: Context) : RecyclerView.Adapter<DialogUserListAdapter.VH>() {
    /**
     * A value of -1 means there is no limit. A value of 1 means single choice, where a new pick
     * replaces the old one. Any other value caps how many items can be selected.
     */
    var maxChosen = -1//最大可选数
    @JvmName("setMaxChosenValue")
    fun setMaxChosen(max: Int) {
        maxChosen = max
    }
    val data = ArrayList<ChosenItem>()

    /**
     * 搜索后显示的数据
     */
    val showData = ArrayList<Int>()

    /**
     * 最后一条被选中的数据
     */
    var oldChosen = -1

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * An empty query shows every item and sets oldChosen to the index of the last selected item.
     * Any other query keeps only the items whose name contains it, and the match is
     * case-sensitive.
     */
    fun search(name: String) {
        showData.clear()

        if (TextUtils.isEmpty(name)) {
            data.forEach {
                if (it.isSelected) {
                    oldChosen = data.indexOf(it)
                }
                showData.add(data.indexOf(it))
            }
        } else {
            data.forEach {
                if (it.name.contains(name)) {
                    showData.add(data.indexOf(it))
                }
            }
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogUserListAdapter.VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_user_card, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return showData.size
    }

    override fun onBindViewHolder(holder: DialogUserListAdapter.VH, position: Int) {
        // Here position counts rows in the filtered list, and showData turns it into an index in
        // data.
        val item = data[showData[position]]
        holder.itemView.run {
            findViewById<AppCompatImageView>(R.id.check).setColorFilter(ContextCompat.getColor(this@DialogUserListAdapter.context, if (item.isSelected) R.color.colorPrimary else R.color.colorDivider))
            findViewById<AppCompatTextView>(R.id.txv_name).text = item.name
            // The query parameter asks the image host for a 120 by 120 resized copy.
            Glide.with(this@DialogUserListAdapter.context).load("${item.url}?x-oss-process=image/resize,m_mfit,h_120,w_120").into(findViewById<AppCompatImageView>(R.id.img_icon))
        }

        holder.itemView.setOnClickListener {
            // Deselecting never checks the limit.
            if (item.isSelected) {//已选，则取消选择，允许取消不占名额
                item.isSelected = false
            } else {//未选
                if (maxChosen == -1) {//不限选
                    item.isSelected = true
                } else {
                    // For example, with maxChosen 3 and two items already selected, the size is 2,
                    // which is below 3, so the item is selected. With three selected, the code
                    // falls through to the single-choice or toast branch.
                    if (getChosenItem().size < maxChosen) {//最大限选数
                        item.isSelected = true
                        oldChosen = showData[position]
                    } else {
                        // Once the limit of 1 is reached, the previous pick is cleared, so a tap
                        // switches the choice without showing a warning.
                        if (maxChosen == 1) {//单选
                            if (oldChosen != -1) {
                                data[oldChosen].isSelected = false
                            }
                            item.isSelected = true
                            oldChosen = showData[position]
                        } else {
                            Toast.makeText(context, "最大可以选择${maxChosen}个", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    @get:JvmName("chosenItemValue")
    val chosenItem get() = getChosenItem()

    /**
     * A fresh list is built on every call by scanning data in order, and it is empty when nothing
     * is selected.
     */
    fun getChosenItem(): ArrayList<ChosenItem> {
        val list = ArrayList<ChosenItem>()

        data.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }

        return list
    }
}
