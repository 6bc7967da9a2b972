/*
 * Holds the search screen's state: the clear-icon visibility, the screen label and the latest
 * search result. The init block posts the starting values, Gone for the clear icon and "搜索资料" for
 * the label. search asks the model for page currentPage with 10 items per page and feeds each
 * response into the searched mediator. A non-zero response code becomes a null result.
 */
package com.renrador.luoyiwangluo.activities.sourceSearch

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.network.commonRetrofit.APIResponse

class SourceSearchViewModel : BaseViewModel() {

    private val model = SourceSearchModel(this)
    val showClear = MutableLiveData<DataBinding.Visible>()
    val searchType = MutableLiveData<String>()
    /**
     * search never changes this, so each call requests page 1 unless other code sets it.
     */
    var currentPage = 1
    val pageSize = 10
    val searched = MediatorLiveData<Entity1921>()

    init {
        showClear.postValue(DataBinding.Visible.Gone)
        searchType.postValue("搜索资料")
    }

    /**
     * Each call attaches a new LiveData source to searched, built from the current page and size
     * values.
     */
    fun search(searchKey: String) {
        searched.addSource(
            model.getSource(pageNo = currentPage, pageSize = pageSize, searchKey = searchKey),
            object : Observer<APIResponse<Entity1921>> {
                override fun onChanged(response: APIResponse<Entity1921>) {
                    // Code 0 posts the response data, and any other code posts null, so observers
                    // of searched must handle null.
                    if (response.code == 0) {
                        searched.postValue(response.data)
                    } else {
                        searched.postValue(null)
                    }
                }
            })
    }
}
