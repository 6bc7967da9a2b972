/*
 * Holds the forum list screen's state as LiveData fields and loads the forum type list. The init
 * block posts starting values: the status bar height, a fixed title, an empty score text, a null
 * search text, and Gone for every visibility flag. getForumType observes the model's response
 * through the listTypeGet mediator. The mediator republishes the list on success and null on
 * failure.
 */
package com.renrador.luoyiwangluo.activities.forum

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3206
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.LabItem
import java.util.concurrent.ConcurrentHashMap

class ForumListViewModel : BaseViewModel(){

    private val model = ForumListModel(this)
    val topHeight = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val showSelected = MutableLiveData<DataBinding.Visible>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showClear = MutableLiveData<DataBinding.Visible>()
    val showScore = MutableLiveData<DataBinding.Visible>()
    val showManager = MutableLiveData<DataBinding.Visible>()
    val scoreText = MutableLiveData<String>()
    val topArray = ArrayList<LabItem>()
    val bottomArray = ArrayList<LabItem>()
    val listTypeGet = MediatorLiveData<List<Entity3206.ListItem>>()
    val scoreMap = ConcurrentHashMap<Long, String>()

    var data: Entity3201.ForumData? = null
    val searchText = MutableLiveData<String>()

    val showOrient = MutableLiveData<DataBinding.Visible>()
    val orientMap = ConcurrentHashMap<Int, Boolean>()

    var currentImage: Entity3201.ForumData.Content.PictureBean? = null

    init {
        // postValue hands these values to the main thread later, so an observer attached right
        // after construction may not see them at once.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        title.postValue("学习圈")
        showSelected.postValue(DataBinding.Visible.Gone)
        showImages.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Gone)
        showScore.postValue(DataBinding.Visible.Gone)
        scoreText.postValue("")
        searchText.postValue(null)
        showClear.postValue(DataBinding.Visible.Gone)
        showManager.postValue(DataBinding.Visible.Gone)

        showOrient.postValue(DataBinding.Visible.Gone)
    }

    fun getForumType() {
        // Code 0 counts as success and its list is posted, or null if the response has no data.
        // Any other code shows the server message and posts null, so observers must accept a null
        // list. Each call to getForumType registers another source on the mediator.
        listTypeGet.addSource(model.getForumList()
        ) { t -> if (t.code == 0) listTypeGet.postValue(t.data?.list)
                 else {
                     showToast(t.message)
                     listTypeGet.postValue(null)
                 }}
    }

}
