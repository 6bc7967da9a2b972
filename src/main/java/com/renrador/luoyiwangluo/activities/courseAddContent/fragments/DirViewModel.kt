package com.renrador.luoyiwangluo.activities.courseAddContent.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PrivateBankAdapter
import com.renrador.network.commonRetrofit.APIResponse

import java.util.concurrent.ConcurrentHashMap

open class DirViewModel : ViewModel() {

    val model = DirModel()
    val showTabs = MutableLiveData<DataBinding.Visible>()
    val titleText = MutableLiveData<String>()
    val refresh = MediatorLiveData<List<Entity1907.ListItem>>()
    val refreshRight = MediatorLiveData<List<Entity2706.AppResourceListItem>>()
    val error = MediatorLiveData<String>()
    var leftAdapter: PrivateBankAdapter? = null
    var currentId: Long = Long.MAX_VALUE
    // Page number per category id
    val idMap = ConcurrentHashMap<Long, Int>()
    val pageSize = 10
    private var listBankSource: LiveData<APIResponse<Entity2706>>? = null
    fun getListBank(categoryId: Long) {
        currentId = categoryId
        // A category seen for the first time starts at page 1; an existing page number is left
        // unchanged.
        idMap[categoryId] ?: run { idMap[categoryId] = 1 }
        // On success the right list gets the returned items, or an empty list when there are none;
        // on a non-zero code only the error message is posted. Each call replaces the previous
        // source, so only the latest request forwards results.
        listBankSource?.let { refreshRight.removeSource(it) }
        val source = model.getListBank(categoryId, idMap[categoryId] ?: 1, pageSize)
        listBankSource = source
        refreshRight.addSource(source) {
            if (it.code == 0) {
                refreshRight.postValue(it.data?.appResourceList ?: emptyList())
            } else {
                error.postValue(it.message)
            }
        }
    }
}
