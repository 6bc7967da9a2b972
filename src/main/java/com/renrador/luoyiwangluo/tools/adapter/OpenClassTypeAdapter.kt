/*
 * Shows a list of dictionary entries that the user can reorder by dragging, rename or delete.
 * orientationItems holds the entries and is never reordered. items holds ShowItem indices into it,
 * so drags only shuffle those indices. format() must run after orientationItems is filled, to
 * rebuild items in source order. getOrderedList() maps the dragged order back to entries, while
 * rename and delete taps are passed as entries to the OnItem callback.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3402
import java.util.Collections

class OpenClassTypeAdapter(private val context: Context,val onClick:OnItem) :
    RecyclerView.Adapter<OpenClassTypeAdapter.VH>() {
    /**
     * position is an index into orientationItems; format() always sets type to 1.
     */
    class ShowItem(val position: Int, val type: Int)

    val orientationItems=ArrayList<Entity3402.CommonDictionaryListItem>()
    val items = ArrayList<ShowItem>()
    var isEditable=false

    fun format() {
        items.clear()
        for (item in orientationItems) {
            // indexOf finds the first equal element, so two equal entries both map to the first
            // one's index.
            items.add(ShowItem(orientationItems.indexOf(item), 1))
        }
        notifyDataSetChanged()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_type_move_delete, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Each row reads its entry through two indices: the row's slot in items, then that slot's
        // index into orientationItems.
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).text=orientationItems[items[position].position].showValue


        // Returning true consumes the long press, and a full rebind lets every row pick up the new
        // isEditable flag.
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).setOnLongClickListener {
            isEditable=true
            notifyDataSetChanged()
            true
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.rename).setOnClickListener {
            // Reads the holder's current position, so a click after a move picks the right entry.
            val current=holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val courseBean=orientationItems[items[current].position]
            onClick.onRename(courseBean)
        }



        holder.itemView.findViewById<AppCompatTextView>(R.id.delete).setOnClickListener {
            // adapterPosition is NO_POSITION while the row is being removed or laid out, and the
            // tap is then ignored.
            val current=holder.adapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val courseBean=orientationItems[items[current].position]
            onClick.onDelete(courseBean)
        }

    }


    /**
     * Neighbours are swapped one step at a time so the others shift by one; for example, moving
     * from 1 to 3 swaps (1,2) then (2,3), leaving the dragged index at 3.
     */
    fun itemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            //往下拖动
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            //往上拖动
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Returns the entries in their current dragged order, while orientationItems keeps the order
     * they were loaded in.
     */
    fun getOrderedList():ArrayList<Entity3402.CommonDictionaryListItem>{
        val orderedItems=ArrayList<Entity3402.CommonDictionaryListItem>()
        for(item in items){
            orderedItems.add(orientationItems[item.position])
        }
        return orderedItems
    }



    interface OnItem {
        fun onChanged()
        fun onDelete(item: Entity3402.CommonDictionaryListItem)
        fun onRename(item: Entity3402.CommonDictionaryListItem)
    }
}
