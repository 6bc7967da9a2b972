/*
 * Holds the LiveData that the grade detail layout binds to. In init, every value is seeded with
 * blanks, Gone or the status bar height, so the bindings have values before the activity posts the
 * real ones.
 */
package com.renrador.luoyiwangluo.activities.gradeDetail

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class GradeDetailViewModel : BaseViewModel() {
    private val model = GradeDetailModel(this)
    val topHeight = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val teacher = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    val showVp = MutableLiveData<DataBinding.Visible>()
    /**
     * The activity sets this from the intent before reading it; any earlier read throws.
     */
    lateinit var data:Entity2108.ListItem
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        title.postValue("")
        teacher.postValue("")
        date.postValue("")
        showVp.postValue(DataBinding.Visible.Gone)
    }
}
