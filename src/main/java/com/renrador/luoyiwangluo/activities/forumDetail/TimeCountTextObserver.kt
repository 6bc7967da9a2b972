/*
 * Shows each String from the observed LiveData in txv_time_count, replacing the previous text; the
 * view is found on every change.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R

class TimeCountTextObserver (private val view: View) : Observer<String>{
    override fun onChanged(s: String) {
        view.findViewById<AppCompatTextView>(R.id.txv_time_count).text = s
    }

}
