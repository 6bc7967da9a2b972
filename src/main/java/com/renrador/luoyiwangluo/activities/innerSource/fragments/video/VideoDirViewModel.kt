/*
 * Adds video loading to the inner directory view model. Calling getVideoBanks ties refresh to the
 * private data bank request with argument 2. The returned list goes to refresh; on a nonzero code,
 * the message goes to error.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments.video

import com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706

class VideoDirViewModel : InnerDirViewModel() {

    /**
     * Reading it starts the load of the video banks; they arrive through refresh.
     */
    @get:JvmName("videoBanksValue")
    val videoBanks get() = getVideoBanks()

    fun getVideoBanks() {
        refresh.addSource(model.getPrivateDataBank(2)) { response ->
            if (response.code == 0) {
                // On code 0, a response with no data or no list still posts an empty list, so
                // refresh observers get a list on every success.
                refresh.postValue(response.data?.list ?: emptyList())
            } else {
                error.postValue(response.message)
            }
        }
    }

    fun addToShelf(item: Entity2706.AppResourceListItem) {
    }
}
