/*
 * Fetches the course dictionary list and holds the view state for the open class screen.
 * getDicList picks a trade code from isOnLine and asks OpenClassModel for the list. It then
 * forwards the outcome into dicGet, and the other LiveData fields get their first values in init.
 */
package com.renrador.luoyiwangluo.activities.openClass

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3402.CommonDictionaryListItem
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import java.util.concurrent.ConcurrentHashMap

class OpenClassViewModel : BaseViewModel() {
    private val model = OpenClassModel(this)

    fun getDicList() {
        // isOnLine is read at call time, so it must be set first: true sends "3301" and false
        // sends "3402". Each call adds one more source to dicGet.
        val data = model.getDicList(if (isOnLine) "3301" else "3402")
        dicGet.addSource(data) {
            // On code 0 a fresh list is posted, and it is empty when data or commonDictionaryList
            // is null. Any other code posts null and shows the server message, so dicGet observers
            // must handle null.
            if (it.code == 0) {
                val list = ArrayList<CommonDictionaryListItem>()
                list.addAll(it?.data?.commonDictionaryList ?: listOf())
                dicGet.postValue(list)
            } else {
                dicGet.postValue(null)
                showToast(it.message)
            }
        }
    }

    val topHeight = MutableLiveData<Int>()
    val searchText = MutableLiveData<String>()
    val showClear = MutableLiveData<DataBinding.Visible>()
    val showTabs = MutableLiveData<DataBinding.Visible>()
    val showManager = MutableLiveData<DataBinding.Visible>()
    var isOnLine = false
    var isManager = false
    var ifFirst = true
    val addCourseObserver = ConcurrentHashMap<Int, CommonDictionaryListItem>()
    val showNone = MutableLiveData<DataBinding.Visible>()
    val dicGet= MediatorLiveData<ArrayList<CommonDictionaryListItem>>()

    /**
     * postValue delivers these asynchronously, so observers see the starting state (empty search,
     * clear and manager hidden, tabs and the empty view shown) shortly after construction.
     */
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        searchText.postValue("")
        showClear.postValue(DataBinding.Visible.Gone)
        showTabs.postValue(DataBinding.Visible.Visible)
        showManager.postValue(DataBinding.Visible.Gone)
        showNone.postValue(DataBinding.Visible.Visible)
    }


}
