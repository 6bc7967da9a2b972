/*
 * Save callback for MainBoradActivity.ImageSaveThread that shows a success toast through the
 * activity's view model, unlike DoodleSavedListener it leaves the board open.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import com.renrador.generalutils.FileUtils

class ImageSaveThreadSaveListener internal constructor(private val thread: MainBoradActivity.ImageSaveThread) : FileUtils.OnSave {
    override fun onSaveSuc(isSuc: Boolean) {
        if (isSuc) {
            thread.activity.viewModel.showToast("保存图片成功，请在系统相册中查看")
        }
    }
}
