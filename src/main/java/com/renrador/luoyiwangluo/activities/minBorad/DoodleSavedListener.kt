/*
 * Callback for the FileUtils.saveToPic call made by InitDoodleListener: on success it shows a
 * toast and closes the board through the view model.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import com.renrador.generalutils.FileUtils

class DoodleSavedListener internal constructor(private val listener: InitDoodleListener) : FileUtils.OnSave {

    override fun onSaveSuc(isSuc: Boolean) {
        if(isSuc){
            listener.activity.viewModel.showToast("保存图片成功，请在系统相册中查看")
            listener.activity.viewModel.finishThis()
        }
    }

}
