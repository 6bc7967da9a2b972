/*
 * Relays a click by performClick to the get_video FrameLayout inside contentView; the lookup runs
 * on each click, so it finds the current child.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.view.View
import android.widget.FrameLayout
import com.renrador.luoyiwangluo.R

/**
 * Forwards the click to the get_video view in the popup's content, reusing its handler.
 */
class GetVideoClickListener(private val contentView: View) : View.OnClickListener {
	override fun onClick(v: View?) {
		// Throws if contentView has no R.id.get_video FrameLayout.
		contentView.findViewById<FrameLayout>(R.id.get_video).performClick()
	}
}
