/*
 * Forwards each Int from the observed LiveData to the arv_recording view's setPercent, looking
 * that view up on every change.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.view.View
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R
import com.renrador.selfview.AudioRecordingView

class RecordingPercentObserver(private val view: View) : Observer<Int> {
    override fun onChanged(integer: Int) {
        view.findViewById<AudioRecordingView>(R.id.arv_recording).setPercent(integer)
    }

}
