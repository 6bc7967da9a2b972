/*
 * Applies each Int from the observed LiveData as the text color of txv_time_count, so it must be a
 * color value, not a resource id.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R

class TimeCountColorObserver (private val view: View) : Observer<Int>{
    override fun onChanged(integer: Int) {
        view.findViewById<AppCompatTextView>(R.id.txv_time_count).setTextColor(integer)
    }

}
