/*
 * Extends the doodle touch listener so that, once an item is chosen with setSelectedItem, pinch
 * and scroll gestures resize and move that item directly. With no item selected, both gestures are
 * handed to the base listener unchanged.
 */
package com.renrador.luoyiwangluo.tools.callback

import android.view.MotionEvent

import cn.forward.androids.ScaleGestureDetectorApi27
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.core.IDoodleItem

class ScaleAndMoveTouchGestureListener(doodle: DoodleView?, listener: DoodleOnTouchGestureListener.ISelectionListener) :
    DoodleOnTouchGestureListener(doodle, listener) {
    private var selectedItem: IDoodleItem? = null

    fun getSelectedItem_2(): IDoodleItem? {
        return selectedItem
    }

    fun setSelectedItem(selectedItem: IDoodleItem?) {
        this.selectedItem = selectedItem
    }

    override fun onScale(detector: ScaleGestureDetectorApi27?): Boolean {
        if (selectedItem != null) {
            val item = selectedItem!!
            // Scale factors multiply across events: a size of 10 followed by factors 1.1 and 1.2
            // becomes 13.2. A null detector leaves the size as it is.
            item.size = item.size * (detector?.scaleFactor ?: 1f)
            return true
        }
        return super.onScale(detector)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (selectedItem != null) {
            val item = selectedItem!!
            // Scroll distances are subtracted from the location as they are given, without converting for
            // the canvas zoom.
            item.setLocation(
                item.getLocation().x - distanceX,
                item.getLocation().y - distanceY
            )
            return true
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
