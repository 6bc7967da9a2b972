/*
 * Holds the live state behind the course list screen: status bar height, tab and clear-icon
 * visibility, search type, search key, and the type id whose list is shown. The init block posts
 * defaults for every field except the type id, which stays unset until showAllTypes posts
 * Long.MAX_VALUE.
 */
package com.renrador.luoyiwangluo.activities.coursesList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class CourseListViewModel : BaseViewModel() {
    private val model = CourseListModel(this)
    val topHeight = MutableLiveData<Int>()//状态栏的高度
    val showTabs =
        MutableLiveData<DataBinding.Visible>()//是否显示标签列表,默认隐藏
    val showClear = MutableLiveData<DataBinding.Visible>()//是否显示清除图标
    val typeList = MediatorLiveData<Long>()//当前要展示的类型id
    val searchType = MutableLiveData<String>()//搜索类型,默认是课件,但是也提供修改数据
    val searchKey = MutableLiveData<String>()

    init {
        // Values are posted rather than set, so observers receive them on the main thread after
        // construction.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showTabs.postValue(DataBinding.Visible.Gone)
        showClear.postValue(DataBinding.Visible.Gone)
        searchType.postValue("课件")
        searchKey.postValue("")
    }

    /**
     * 获取课件列表
     */
    fun showAllTypes() {
        //默认得到的是全部的内容
        typeList.postValue(Long.MAX_VALUE)//这里想要创建一个无效的数据
    }
}
