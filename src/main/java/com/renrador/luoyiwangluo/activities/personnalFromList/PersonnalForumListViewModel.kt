/*
 * Holds view state for the personal forum list screen as LiveData and plain fields. At creation,
 * images and score are hidden and the score text is empty. The two concurrent maps start empty,
 * data and currentImage start null, and callers fill them later. showSave and showOrient get no
 * starting value.
 */
package com.renrador.luoyiwangluo.activities.personnalFromList

import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

import java.util.concurrent.ConcurrentHashMap

class PersonnalForumListViewModel:BaseViewModel() {
    private val model = PersonnalForumListModel(this)
    val topHeight = MutableLiveData<Int>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showScore = MutableLiveData<DataBinding.Visible>()
    val scoreText = MutableLiveData<String>()
    val scoreMap = ConcurrentHashMap<Long,String>()
    val orientMap = ConcurrentHashMap<Int,Boolean>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    var data : Entity3201.ForumData? = null
    var  currentImage : Entity3201.ForumData.Content.PictureBean? = null

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showImages.postValue(DataBinding.Visible.Gone)
        showScore.postValue(DataBinding.Visible.Gone)
        scoreText.postValue("")
    }
}
