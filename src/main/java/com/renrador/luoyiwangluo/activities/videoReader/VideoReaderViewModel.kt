/*
 * Holds the video reader screen's state: detail LiveData filled from VideoReaderModel calls, plus
 * text and visibility fields for the layout. getInfo and getResource attach model LiveData as
 * sources of newView and isDetailGet, and post the response data when the code is zero. The shelf
 * methods return the model's LiveData unchanged for the caller to observe. item must be set before
 * either shelf call.
 */
package com.renrador.luoyiwangluo.activities.videoReader

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

/**
 * 视频阅读ViewModel
 * 视频列表进入阅读界面需要带数据
 */
class VideoReaderViewModel : BaseViewModel() {
    /**
     * The ViewModel passes itself as the OnEvent that the model hands to BaseModel.
     */
    private val model = VideoReaderModel(this)
    /**
     * Reading this in addToShelf or removeShelf before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Entity1916
    var itemData: Entity2706.AppResourceListItem? = null
    internal val isDetailGet = MediatorLiveData<Entity1916>()
    fun isDetailGet(): MediatorLiveData<Entity1916> {
        return isDetailGet
    }

    val topHeight = MutableLiveData<Int>()

    val name = MutableLiveData<String>()
    val popuse = MutableLiveData<String>()
    val authorNmae = MutableLiveData<String>()
    val labName = MutableLiveData<String>()
    val showLabs = MutableLiveData<DataBinding.Visible>()
    val showDescrition = MutableLiveData<DataBinding.Visible>()
    val descrition = MutableLiveData<String>()
    val showSuggest = MutableLiveData<DataBinding.Visible>()
    val addState = MutableLiveData<String>()
    val textTint = MutableLiveData<Int>()
    val textDownload = MutableLiveData<String>()
    val downloadClickable = MutableLiveData<Boolean>()

    init {
        // postValue hands these values to the main thread asynchronously, so getValue may still
        // return null right after construction.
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
        // A color resource id is posted, not a resolved color value.
        textTint.postValue(R.color.color_normal_text)
        textDownload.postValue("缓存")
    }

    /**
     * 获取详细信息
     */
    fun getInfo(id: Long) {
        showLoading()
        newView.addSource(model.getInfo(id), object : Observer<APIResponse<Entity1916>> {
            override fun onChanged(response: APIResponse<Entity1916>) {
                if (response.code == 0) {
                    dismissLoading()
                    newView.postValue(response.data)
                } else {
                    // dismissLoading runs in both branches, so the indicator is cleared whatever
                    // the result; the null post signals the failure to newView observers.
                    dismissLoading()
                    newView.postValue(null)
                    showToast(response.message)
                }
            }
        })
    }

    /**
     * 加入书架
     */
    fun addToShelf() = model.addToShelf(item.id, 2)

    /**
     * 移除书架
     */
    fun removeShelf() = model.removeShelf(item.id, 2)

    fun getResource() {
        isDetailGet.addSource(
            model.getResourceDetail(itemData?.id ?: Long.MAX_VALUE),
            object : Observer<APIResponse<Entity1916>> {
                override fun onChanged(response: APIResponse<Entity1916>) {
                    if (response.code == 0) {
                        isDetailGet().postValue(response.data)
                    } else showToast(response.message)
                }
            })
    }

    val newView = MediatorLiveData<Entity1916>()
}
