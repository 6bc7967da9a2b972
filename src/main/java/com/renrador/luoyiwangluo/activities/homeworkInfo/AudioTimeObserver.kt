/*
 * Shows each observed time string in the txv_time_count text view inside the given view; a null
 * value leaves the text empty.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R

internal class AudioTimeObserver(private val view: View) : Observer<String> {
    override fun onChanged(time: String?) {
        view.findViewById<AppCompatTextView>(R.id.txv_time_count).text = time
    }
}
