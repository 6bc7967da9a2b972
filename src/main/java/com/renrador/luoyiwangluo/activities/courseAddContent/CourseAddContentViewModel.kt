/*
 * Holds state shared by the add-content views: the status bar height and the label posted at
 * creation, the chosen resources keyed by id, and the target course id and resource type. addItems
 * joins the chosen ids into one string, sends it with courseId and resourceType through the model,
 * and posts to added whether the returned code was zero.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

import java.util.concurrent.ConcurrentHashMap

class CourseAddContentViewModel : BaseViewModel() {
    private val model = CourseAddContentModel(this)
    val topHeight = MutableLiveData<Int>()
    val alreadyText = MutableLiveData<String>()
    var ids = arrayListOf<Long>()
    /**
     * Keyed by resource id, so choosing the same resource twice keeps one entry.
     */
    val selected = ConcurrentHashMap<Long, Entity2706.AppResourceListItem>()
    val idStatusChanged = MutableLiveData<Long>()
    var courseId: Long = Long.MAX_VALUE
    var resourceType = 1
    val added = MediatorLiveData<Boolean>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        alreadyText.postValue("查看已选")
    }

    fun addItems() {
        var ids = ""
        // With chosen ids 5 and 9 this yields ",5,9", trimmed below to "5,9"; an empty selection
        // stays empty and is still sent.
        selected.forEach {
            ids += ",${it.value.id}"
        }
        // Drop the leading comma
        if (ids.length > 1) {
            ids = ids.removeRange(0, 1)
        }
        added.addSource(model.addCourse(courseId, ids, resourceType)) {
            if (it.code != 0) {
                showToast(it.message)
            }
            added.postValue(it.code == 0)
        }
    }
}
