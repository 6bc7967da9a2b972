/*
 * Keeps per-category page numbers and result streams for the show room fragments. Each network
 * response becomes either data on the category's stream or a null plus an error message.
 */
package com.renrador.luoyiwangluo.activities.showRoom.fragment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1501
import com.renrador.network.commonRetrofit.APIResponse
import java.util.concurrent.ConcurrentHashMap

class ShowViewModel : ViewModel() {
    private val model = ShowModel()
    /**
     * 21 items fill seven rows of the fragment's three-column grid.
     */
    val pageSize = 21
    val pageMap = ConcurrentHashMap<Long, Int>()
    val refreshMap = ConcurrentHashMap<Long, MediatorLiveData<Entity1501>>()
    val error = MediatorLiveData<String>()

    fun getShowRoom(
        category: Long
    ){
        // With no stream registered for the category, the safe call skips evaluating its
        // arguments, so no request is made. The page falls back to 1, and source is always sent as
        // 1.
        refreshMap[category]?.addSource(model.getAppResource(pageMap[category] ?: 1, pageSize , category  , 1), object : Observer<APIResponse<Entity1501>>{
            override fun onChanged(t: APIResponse<Entity1501>) {
                if (t.code == 0) refreshMap[category]?.postValue(t.data)
                else {
                    error.postValue(t.message)
                    // A null tells the fragment's observer to end its refresh or load as failed
                    // and, during load-more, to step the page back.
                    refreshMap[category]?.postValue(null)
                }
            }
        })
    }
}
