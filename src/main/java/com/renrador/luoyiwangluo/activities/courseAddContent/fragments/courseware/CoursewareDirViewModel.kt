/*
 * Requests the private resource bank through the inherited model, then routes its list into
 * refresh or its message into error.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments.courseware

import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.network.commonRetrofit.APIResponse

class CoursewareDirViewModel : DirViewModel() {

    /**
     * 获取我的资源库
     */
    fun getPrivateDataBank() {
        refresh.addSource(
            model.getPrivateDataBank(1),
            Observer<APIResponse<Entity1907>> {
                // Code 0 counts as success; a success with null data or a null list posts nothing.
                if (it.code == 0) {
                    it.data?.list?.let { list -> refresh.postValue(list) }
                } else {
                    error.postValue(it.message)
                }
            }
        )
    }

}
