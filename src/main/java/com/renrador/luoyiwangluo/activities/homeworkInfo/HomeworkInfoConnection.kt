/*
 * Connects the activity to the upload service: on connect it stores the service in the activity
 * and registers an upload listener. The activity's commentType picks which comment value gets the
 * uploaded URL, so it must be 1, 2 or 3 when the upload ends; finish and failure both dismiss
 * loading and then reset it to 6.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import com.renrador.luoyiwangluo.services.UploadService

internal class HomeworkInfoConnection(private val activity: HomeworkInfoActivity) : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {

    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        // Assumes the binder is UploadService's own binder; any other type throws
        // ClassCastException.
        activity.upLoader = (service as UploadService.UploaderBinder).service
        activity.upLoader?.setUploadListener(object : UploadService.UploadListener {
            override fun onProgress(path: String, percent: Int) {
            }

            override fun onFinish(path: String, url: String, objectKey: String) {
                activity.viewModel.dismissLoading()
                // 1 is picture, 2 video, 3 audio; any other value posts nothing and keeps
                // commentType.
                when (activity.commentType) {
                    1 -> {
                        activity.viewModel.newPicComment.postValue(url)
                        activity.commentType = 6
                    }
                    2 -> {
                        activity.viewModel.newVideoComment.postValue(url)
                        activity.commentType = 6
                    }
                    3 -> {
                        activity.viewModel.newAudioComment.postValue(url)
                        activity.commentType = 6
                    }
                }
            }

            override fun onFailed(path: String, message: String) {
                activity.viewModel.dismissLoading()
                if (activity.commentType in 1..3) {
                    activity.commentType = 6
                }
                // The Toast goes through runOnUiThread, while the LiveData updates use postValue,
                // which works from any thread.
                activity.runOnUiThread {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
