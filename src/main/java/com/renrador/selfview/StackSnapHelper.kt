/*
 * Makes every horizontal fling move exactly one item from the centred one, wrapping past either
 * end; vertical velocity is ignored.
 */
package com.renrador.selfview

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps [StackLayoutManager] one item per fling, to the neighbour of the item nearest the centre.
 */
class StackSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(snapView)
        val count = layoutManager.itemCount
        // Guards the modulo below against division by zero.
        if (count == 0) return RecyclerView.NO_POSITION
        return when {
            velocityX > 0 -> (position + 1) % count
            // Adding count keeps the result non-negative: at position 0 of 5, a negative velocity
            // gives (0 - 1 + 5) % 5 = 4.
            velocityX < 0 -> (position - 1 + count) % count
            else -> position
        }
    }
}
