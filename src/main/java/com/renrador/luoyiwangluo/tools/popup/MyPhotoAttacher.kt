/*
 * Changes what happens on a finger lift: below scale 0.8 the lift is consumed and the base
 * attacher never receives it. Between 0.8 and 1, the minimum scale is raised to 1 before the base
 * handles the event.
 */
package com.renrador.luoyiwangluo.tools.popup

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.tencent.qcloud.tim.uikit.component.photoview.PhotoViewAttacher

class MyPhotoAttacher(imageView: ImageView) : PhotoViewAttacher(imageView) {

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (getScale() < .8f) {
                return true
            } else if (getScale() < 1f) {
                setMinimumScale(1f)
            }
        }
        return super.onTouch(v, ev)
    }
}
