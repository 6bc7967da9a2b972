/*
 * Connection used when binding the upload service for the forum detail screen. On connect it
 * stores the service on forumDetailActivity.upLoader and registers one upload listener; each
 * finished upload dismisses loading and, by the activity's commentType, posts the url to one of
 * the view model's new comment LiveData, while a failure dismisses loading and shows its message
 * as a toast. commentType is read only when an upload finishes, so it must hold the intended type
 * by then.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import com.renrador.luoyiwangluo.services.UploadService

/**
 * Binds the upload service and routes each finished upload's url to the comment type awaiting it.
 */
class ForumDetailConnection(private val forumDetailActivity: ForumDetailContentActivity) : ServiceConnection {
	override fun onServiceDisconnected(name: ComponentName) {
	}

	override fun onServiceConnected(name: ComponentName, service: IBinder) {
		// The cast assumes the bound service returns an UploadService.UploaderBinder; another
		// binder type throws.
		forumDetailActivity.upLoader = (service as UploadService.UploaderBinder).service
		val upLoader = forumDetailActivity.upLoader
		if (upLoader != null) {
			upLoader.setUploadListener(object : UploadService.UploadListener {
				override fun onFinish(path: String, url: String, objectKey: String) {
					forumDetailActivity.viewModel.dismissLoading()
					// Types 1, 2 and 3 post the url as a picture, video or audio comment; any
					// other type only dismisses loading.
					when (forumDetailActivity.commentType) {
						1 -> {
							forumDetailActivity.viewModel.newPicComment.postValue(url)
							// Setting commentType to 6 after posting keeps a later onFinish from
							// posting the same kind of comment again.
							forumDetailActivity.commentType = 6
						}
						2 -> {
							forumDetailActivity.viewModel.newVideoComment.postValue(url)
							forumDetailActivity.commentType = 6
						}
						3 -> {
							forumDetailActivity.viewModel.newAudioComment.postValue(url)
							forumDetailActivity.commentType = 6
						}
					}
				}

				override fun onProgress(path: String, percent: Int) {

				}

				override fun onFailed(path: String, message: String) {
					forumDetailActivity.viewModel.dismissLoading()
					// The toast is posted to the main thread with runOnUiThread; dismissLoading is
					// called directly before it, on whatever thread reports the failure.
					forumDetailActivity.runOnUiThread {
						Toast.makeText(forumDetailActivity, message, Toast.LENGTH_SHORT).show()
					}
				}
			})
		}
	}

}
