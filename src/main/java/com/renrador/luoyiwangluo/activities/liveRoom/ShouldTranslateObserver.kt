/*
 * First half of the entry-notice animation. When bounds arrive, it slides the current enterView in
 * from the left by bounds[1] pixels over 500 ms. When the slide ends, it posts shouldAlpha = true,
 * which hands the view to ShouldAlphaObserver for the fade.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R

/**
 * 进场提示从左侧滑入，结束后渐隐
 */
class ShouldTranslateObserver(private val activity: LiveRoomActivity) : Observer<Array<Int>> {
    override fun onChanged(bounds: Array<Int>?) {
        val view = activity.enterView ?: return
        // At least two values are needed because bounds[1] sets the slide distance.
        if (bounds == null || bounds.size < 2) return
        // 每个进场提示只在首次布局时播放一次
        if (view.getTag(R.id.txv_name) == true) return
        // The mark lives on the view itself, so a new enterView starts unmarked and gets its own
        // slide.
        view.setTag(R.id.txv_name, true)
        // For example, bounds [0, 300] starts the view 300 px left of its laid-out place and ends
        // it there.
        val animation = TranslateAnimation(-(bounds[1].toFloat()), 0f, 0f, 0f).apply {
            duration = 500
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The fade starts through LiveData rather than by calling ShouldAlphaObserver
                    // directly.
                    activity.viewModel.shouldAlpha.postValue(true)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        activity.transAni = animation
        view.startAnimation(animation)
    }
}
