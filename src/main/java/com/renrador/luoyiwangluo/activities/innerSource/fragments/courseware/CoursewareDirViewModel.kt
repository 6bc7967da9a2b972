/*
 * Requests the private data bank from model and relays the outcome to refresh or error, which the
 * fragment observes.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments.courseware

import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.network.commonRetrofit.APIResponse

class CoursewareDirViewModel : InnerDirViewModel() {

    fun getPrivateDataBank() {
        refresh.addSource(model.getPrivateDataBank(1), Observer<APIResponse<Entity1907>> {
            if (it.code == 0) {
                // Code 0 means success, and missing data becomes an empty list; any other code
                // posts its message to error.
                refresh.postValue(it.data?.list ?: emptyList())
            } else {
                error.postValue(it.message)
            }
        })
    }

}
