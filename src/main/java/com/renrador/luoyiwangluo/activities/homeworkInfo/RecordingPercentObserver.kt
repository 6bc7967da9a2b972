/*
 * Passes each observed percent to the arv_recording view inside the given view; a null value
 * throws at the !! operator.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R
import com.renrador.selfview.AudioRecordingView

internal class RecordingPercentObserver(private val view: View) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        view.findViewById<AudioRecordingView>(R.id.arv_recording).setPercent(integer!!)
    }
}
