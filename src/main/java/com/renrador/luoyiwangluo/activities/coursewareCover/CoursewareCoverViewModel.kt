/*
 * Holds the observable state for the courseware cover screen and passes its loads and shelf
 * actions to CoursewareCoverModel. The init block gives the display fields their starting values:
 * the status-bar height, empty texts, hidden sections, and the add-to-shelf label, tint and cache
 * text. getInfo sends the detail reply into newView. The shelf methods read item and return the
 * raw LiveData for the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.coursewareCover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

/**
 * 课件简介页数据
 */
class CoursewareCoverViewModel : BaseViewModel() {

    /**
     * This view model is passed to the model as its OnEvent.
     */
    private val model = CoursewareCoverModel(this)

    /**
     * 顶部padding
     */
    val topHeight = MutableLiveData<Int>()

    /**
     * 课程名称
     */
    val name = MutableLiveData<String>()

    /**
     * 热度
     */
    val popuse = MutableLiveData<String>()

    /**
     * 作者名称
     */
    val authorNmae = MutableLiveData<String>()

    /**
     * 标签
     */
    val labName = MutableLiveData<String>()

    /**
     * 是否显示标签
     */
    val showLabs = MutableLiveData<DataBinding.Visible>()

    /**
     * 是否显示简介
     */
    val showDescrition = MutableLiveData<DataBinding.Visible>()

    /**
     * 简介文字
     */
    val descrition = MutableLiveData<String>()

    /**
     * 是否显示推荐学习
     */
    val showSuggest = MutableLiveData<DataBinding.Visible>()

    /**
     * 加入书架
     */
    val addState = MutableLiveData<String>()

    /**
     * 加入书架 文字颜色
     */
    val textTint = MutableLiveData<Int>()

    /**
     * 缓存
     */
    val textDownload = MutableLiveData<String>()

    val downloadClickable = MutableLiveData<Boolean>()


    /**
     * 全部信息
     */
    val newView = MediatorLiveData<Entity1916>()

    /**
     * Must be assigned before addToShelf or removeShelf is called; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Entity1916


    init {
        // postValue delivers values asynchronously, so observers see these defaults only after the
        // main thread handles them.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        name.postValue("")
        popuse.postValue("")
        authorNmae.postValue("")
        labName.postValue("")

        showLabs.postValue(DataBinding.Visible.Gone)
        showDescrition.postValue(DataBinding.Visible.Gone)
        descrition.postValue("")
        showSuggest.postValue(DataBinding.Visible.Gone)
        addState.postValue("加入书架")
        textTint.postValue(R.color.color_normal_text)
        textDownload.postValue("缓存")

    }


    fun getInfo(id : Long, type: Int){
        showLoading()
        // A code of 0 posts the entity. Any other code posts null and shows the server message, so
        // observers of newView must handle a null value.
        newView.addSource(model.getInfo(id, type), Observer {
            if (it.code == 0){
                dismissLoading()
                newView.postValue(it.data)
            }else{
                dismissLoading()
                newView.postValue(null)
                showToast(it.message)

            }
        })

    }

    /**
     * 添加到书架
     */
    fun addToShelf(): LiveData<APIResponse<EntitySimple>> {
        // The type argument is fixed at 2 for both addToShelf and removeShelf.
        return model.addToShelf(item.id, 2)
    }

    /**
     * 从书架移除
     */
    fun removeShelf(): LiveData<APIResponse<EntitySimple>> {
        return model.removeShelf(item.id, 2)
    }
}
