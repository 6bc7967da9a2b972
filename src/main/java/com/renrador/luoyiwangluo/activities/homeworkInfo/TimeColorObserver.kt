/*
 * Sets the txv_time_count text color inside the given view to each observed color int; a null
 * value throws at the !! operator.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R

internal class TimeColorObserver(private val view: View) : Observer<Int> {
    override fun onChanged(color: Int?) {
        view.findViewById<AppCompatTextView>(R.id.txv_time_count).setTextColor(color!!)
    }
}
