/*
 * Second half of the entry-notice animation, triggered by shouldAlpha = true. It fades enterView
 * from opaque to transparent. When the fade ends, it removes the view from base_container and
 * clears enterView, transAni and alphaAni on the activity. ShouldTranslateObserver posts the true
 * value after its slide ends.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R

/**
 * 进场提示停留后渐隐并移除
 */
class ShouldAlphaObserver(private val activity: LiveRoomActivity) : Observer<Boolean> {
    override fun onChanged(should: Boolean?) {
        if (should != true) return
        // There is nothing to fade when no entry notice is showing.
        val view = activity.enterView ?: return
        val animation = AlphaAnimation(1f, 0f).apply {
            // The fade starts 1500 ms after startAnimation and lasts 500 ms, so the notice stays
            // fully visible for 1.5 s and is gone at 2 s.
            startOffset = 1500
            duration = 500
            // fillAfter keeps the view transparent between the end of the fade and its removal.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Cleanup happens only if this view is still the current enterView. A notice
                    // that has replaced it in the meantime keeps its view and animation fields.
                    if (activity.enterView == view) {
                        view.visibility = View.GONE
                        activity.findViewById<ConstraintLayout>(R.id.base_container).removeView(view)
                        activity.enterView = null
                        activity.transAni = null
                        activity.alphaAni = null
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        // Kept on the activity until onAnimationEnd clears it.
        activity.alphaAni = animation
        view.startAnimation(animation)
    }
}
