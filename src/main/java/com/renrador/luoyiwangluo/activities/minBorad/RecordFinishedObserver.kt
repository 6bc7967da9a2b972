/*
 * Observer for the end of a screen recording: a non-empty path is saved to the system video
 * gallery, then record mode resets to 0 and the start control shows again. If the stop came from
 * an exit request, the activity finishes as well.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.renrador.generalutils.FileUtils

internal class RecordFinishedObserver(val activity: MainBoradActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        //完成录屏后告诉图片、录屏保存在 t 这个路径下
        // 1.这个t是视频文件，可以保存到系统相册中
        if (!TextUtils.isEmpty(t)) {
            FileUtils.saveToVideo(activity.context, t!!, RecordSavedListener(this))
        }

        activity.viewModel.setRecordMode(0)
        activity.viewModel.showStartRecord.postValue(true)

        //如果需要退出，就调用退出方法
        if (activity.viewModel.fromExit) {
            activity.finish()
        }
    }

}
