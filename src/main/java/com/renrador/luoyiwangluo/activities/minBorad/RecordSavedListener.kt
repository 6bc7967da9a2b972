/*
 * Save callback for the recorded video that shows a success toast through the activity's view
 * model; a failed save shows nothing.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import com.renrador.generalutils.FileUtils

class RecordSavedListener internal constructor(private val observer: RecordFinishedObserver) :
    FileUtils.OnSave {
    override fun onSaveSuc(isSuc: Boolean) {
        if(isSuc){
            observer.activity.viewModel.showToast("保存截屏成功，请在系统相册中查看")
        }
    }
}
