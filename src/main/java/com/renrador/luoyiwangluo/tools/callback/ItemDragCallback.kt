/*
 * Lets the user reorder rows of an OpenClassTypeAdapter list by dragging, and only while that
 * adapter reports isEditable. getMovementFlags checks that flag at the start of each gesture.
 * onMove passes every position change to the adapter's itemMove. onSelectedChanged and clearView
 * restyle the dragged row when the drag starts and ends. clearView then calls the adapter's
 * onClick.onChanged, so listeners hear once per finished drag rather than once per step.
 */
package com.renrador.luoyiwangluo.tools.callback

import android.graphics.Canvas
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.tools.adapter.OpenClassTypeAdapter

class ItemDragCallback(val adapter: OpenClassTypeAdapter) : ItemTouchHelper.Callback() {
    var isEditable: Boolean = false
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // The flag is read from the RecyclerView's current adapter, not the one given to the
        // constructor, so the cast fails if another adapter type is attached. Returning 0 forbids
        // both dragging and swiping for this row.
        isEditable = (recyclerView.adapter as OpenClassTypeAdapter).isEditable
        if (!isEditable) {
            return 0
        }
        // GridLayoutManager extends LinearLayoutManager, so grids also get vertical-only dragging.
        // Only other managers, such as a staggered grid, allow movement in all four directions.
        val dragFlags = if (recyclerView.layoutManager is LinearLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN

        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        // Swipe flags are 0, so only drag gestures are ever started.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition//得到拖动ViewHolder的position
        val toPosition = target.adapterPosition//得到目标ViewHolder的position

        // This runs each time the dragged row crosses another one, so a long drag reaches itemMove
        // as a series of adjacent moves. It uses the constructor's adapter, and returning true
        // tells ItemTouchHelper the move was applied.
        adapter.itemMove(fromPosition, toPosition)
        return true
    }

    // 不支持滑动操作
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDrawOver(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
        if (!(dX != 0f && dY != 0f || isCurrentlyActive)) {
            return
        }
        isEditable = (recyclerView.adapter as OpenClassTypeAdapter).isEditable
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        // When a gesture ends, this method is called again with a null holder and the idle state,
        // which is why the VH cast has to stay inside the drag branch.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            val holder = viewHolder as OpenClassTypeAdapter.VH
            holder.itemView.findViewById<AppCompatTextView>(R.id.name).setBackgroundResource(R.drawable.input_background)
            holder.itemView.findViewById<AppCompatTextView>(R.id.rename).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.delete).visibility = View.GONE
        }
    }

    /**
     * Runs once the dropped row settles. It undoes the styling from onSelectedChanged, restoring
     * the name background and showing rename and delete again, and only then notifies through
     * onClick.onChanged.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val holder = viewHolder as OpenClassTypeAdapter.VH
        holder.itemView.findViewById<AppCompatTextView>(R.id.name).setBackgroundResource(R.drawable.input_white)
        holder.itemView.findViewById<AppCompatTextView>(R.id.rename).visibility = View.VISIBLE
        holder.itemView.findViewById<AppCompatTextView>(R.id.delete).visibility = View.VISIBLE
        val adapter = recyclerView.adapter as OpenClassTypeAdapter
        adapter.onClick.onChanged()
    }
}
