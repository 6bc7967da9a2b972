/*
 * Shows a two-level tree of Entity1907.ListItem entries, where an item with fatherNodeId 0 is a
 * top row and any other item is a child row under the top item whose id equals that fatherNodeId.
 * initData sorts the flat list into primaryList and secondItemMap, formatData flattens them into
 * showList in display order, and the RecyclerView callbacks read showList. Rows refer to entries
 * by their index in orientList, and selected plus oldPosition hold the single highlighted index
 * across rebinds. Tapping a top row with children folds or unfolds it; tapping any other row
 * selects it and reports it through OnClick.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.selfview.OpenCloseView
import java.util.concurrent.ConcurrentHashMap

class PrivateBankAdapter(private val context: Context, private val onClick: OnClick) :
        RecyclerView.Adapter<PrivateBankAdapter.VH>() {
    /**
     * Receives every selection the adapter makes, both from row taps and from
     * performPrimaryClicked after each initData.
     */
    interface OnClick {
        fun onItemClicked(data: Entity1907.ListItem)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Copy of the last list passed to initData; every position held by a PrimaryItem or SecondItem
     * is an index into it.
     */
    val orientList: ArrayList<Entity1907.ListItem> = ArrayList()
    /**
     * Highlight flag per orientList index; at most one entry is true, because each selection
     * clears the oldPosition entry before setting the new one.
     */
    val selected = ConcurrentHashMap<Int, Boolean>()

    fun initData(list: List<Entity1907.ListItem>) {
        orientList.clear()
        orientList.addAll(list)
        selected.clear()
        primaryList.clear()
        secondItemMap.clear()
        for (item in list) {
            // indexOf returns the first equal element, so items that compare equal share that
            // first index.
            selected[list.indexOf(item)] = false
            if (item.fatherNodeId == 0L) {
                primaryList.add(PrimaryItem(list.indexOf(item), false))
            } else {
                // Groups children by parent id, keeping list order within each group; a child
                // whose parent id matches no top item is stored but never shown.
                if (secondItemMap[item.fatherNodeId] == null) {
                    secondItemMap[item.fatherNodeId] = ArrayList()
                }
                secondItemMap[item.fatherNodeId]?.add(SecondItem(list.indexOf(item)))
            }
        }
        /**
         * Done as a second pass because a child may come before its parent in the list.
         */
        for (item in primaryList) {
            if (secondItemMap[orientList[item.position].id] != null) {
                item.hasChild = true
            }
        }
        /**
         * formatData notifies the adapter, then performPrimaryClicked selects the default row and
         * notifies again.
         */
        formatData()
        performPrimaryClicked()
    }

    /**
     * Top rows in list order; isOpen defaults to true, so every group starts unfolded.
     */
    val primaryList = ArrayList<PrimaryItem>()
    val secondItemMap = ConcurrentHashMap<Long, ArrayList<SecondItem>>()
    val thridItemMap = ConcurrentHashMap<Long, ArrayList<SecondItem>>()

    /**
     * type 1 marks a top row and 2 a child row; getItemViewType passes it on as the view type.
     */
    open class ShowItem(val position: Int,val type: Int)
    class PrimaryItem(position: Int , var hasChild: Boolean , var isOpen: Boolean = true) :
            ShowItem(position , 1)

    class SecondItem(position: Int) : ShowItem(position,2)

    val showList = ArrayList<ShowItem>()
    /**
     * Rebuilds showList from the current open flags. Example: entries A(id 1, father 0), B(father
     * 1) and C(id 3, father 0) give primaryList [0, 2] and secondItemMap {1: [1]}, so showList is
     * [A, B, C] while A is open and [A, C] after A is folded.
     */
    fun formatData() {
        showList.clear()
        for (item in primaryList) {
            showList.add(item)
            if (item.hasChild && item.isOpen) {
                secondItemMap[orientList[item.position].id]?.let { showList.addAll(it) }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than 1 gets the child layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when {
           viewType != 1 ->{
               val view = LayoutInflater.from(context)
                       .inflate(R.layout.item_second_title , parent , false)
               VH(view)
           }else -> {
               val view = LayoutInflater.from(context)
                       .inflate(R.layout.item_primary_title , parent , false)
               VH(view)
           }
        }
    }

    override fun getItemViewType(position: Int): Int {
      return showList[position].type
    }

    override fun getItemCount(): Int {
        return showList.size
    }

    /**
     * orientList index of the row last marked selected.
     */
    var oldPosition = 0
    override fun onBindViewHolder(holder: VH, position: Int) {
        when(showList[position].type){
            1 -> {
                val da = showList[position] as PrimaryItem
                // The highlight follows selected for this entry's orientList index rather than the
                // adapter position, so it stays correct after folding shifts the rows.
                holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                        .setBackgroundColor(ContextCompat.getColor(context ,
                                if(selected[da.position] == true){
                                    R.color.colorBackground
                                } else{
                                    R.color.white
                                }))
                holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                        .text = orientList[da.position].name
                if (da.hasChild){
                    holder.itemView.findViewById<OpenCloseView>(R.id.img_open_close)
                            .visibility = View.VISIBLE
                    holder.itemView.findViewById<OpenCloseView>(R.id.img_open_close)
                            .setOpen(da.isOpen)
                    // A top row with children only toggles its fold state and is never selected
                    // itself.
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            da.isOpen = !da.isOpen
                            formatData()
                        }
                    })
                } else {
                    holder.itemView.findViewById<OpenCloseView>(R.id.img_open_close)
                            .visibility = View.GONE
                    // A top row without children is selectable like a child row.
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Unmarks the previous selection, marks this entry, reports it, then
                            // redraws every row so the old highlight clears.
                            selected[oldPosition] = false
                            selected[da.position] = true
                            oldPosition = da.position
                            onClick.onItemClicked(orientList[da.position])
                            notifyDataSetChanged()
                        }
                    })
                }
            }else ->{
                val da = showList[position] as SecondItem
                holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                        .setBackgroundColor(ContextCompat.getColor(context ,
                                if(selected[da.position] == true){
                                    R.color.colorBackground
                                } else{
                                    R.color.white
                                }))
                holder.itemView.findViewById<AppCompatTextView>(R.id.title)
                        .text = orientList[da.position].name
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        selected[oldPosition] = false
                        selected[da.position] = true
                        oldPosition = da.position
                        onClick.onItemClicked(orientList[da.position])
                        notifyDataSetChanged()
                    }
                })
            }

        }
    }


    // Selects the first entry: the first child of the first primary item if it has children, otherwise the primary item itself
    fun performPrimaryClicked() {
        // With no top items, nothing is selected and no callback fires.
        if (primaryList.size > 0) {
            if (primaryList[0].hasChild) {
                // A group with hasChild set received at least one child in initData, so its first
                // child's index is taken.
                val position = secondItemMap[orientList[primaryList[0].position].id]?.get(0)?.position ?: 0
                selected[oldPosition] = false
                selected[position] = true
                oldPosition = position
                onClick.onItemClicked(orientList[position])
            } else {
                selected[oldPosition] = false
                selected[primaryList[0].position] = true
                oldPosition = primaryList[0].position
                onClick.onItemClicked(orientList[primaryList[0].position])
            }
        }
        notifyDataSetChanged()
    }
}
