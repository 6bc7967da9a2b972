/*
 * Requests private data bank type 2. On code 0 it posts the returned list to refresh, and
 * otherwise it posts the message to error.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments.video

import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirViewModel

class VideoDirViewModel : DirViewModel() {

    fun getVideoBanks() {
        refresh.addSource(
            model.getPrivateDataBank(2)
        ) {
            if (it.code == 0) {
                refresh.postValue(it.data?.list)
            } else {
                error.postValue(it.message)
            }
        }
    }

}
