/*
 * Backs a showroom screen that loads a category list into initView, opens a picture viewer on a
 * tapped item, and copies a chosen picture into the app's external pictures directory. Every
 * result reaches the UI through a posted LiveData value, so observers receive it asynchronously on
 * the main thread. The init block hides the save, viewer and orientation panels, so nothing shows
 * until a call posts Visible.
 */
package com.renrador.luoyiwangluo.activities.showRoom

import android.os.Environment
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.generalutils.FileUtils
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1501
import com.renrador.luoyiwangluo.dataBeans.Entity1502
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ShowRoomAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ShowRoomViewModel : BaseViewModel() {
    private val model = ShowRoomModel(this)
    val topHeight = MutableLiveData<Int>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val initView = MediatorLiveData<Entity1502>()
    val showImg = MediatorLiveData<ArrayList<ShowRoomAdapter.ShowData>>()
    var clickView: View? = null
    var position = 0
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    val orientMap = ConcurrentHashMap<Int, Boolean>()
    var currentImage: Entity1501.AppResourceCategoryListBean.AppResourceListBean? = null
    val recorded = MutableLiveData<File>()
    val saveMap = ArrayList<String>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showSave.postValue(DataBinding.Visible.Gone)
        showImages.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
        orientMap.clear()
    }

    fun getShowItems() {
        initView.addSource(model.getShowRoomCategory(), object : Observer<APIResponse<Entity1502>> {
            override fun onChanged(response: APIResponse<Entity1502>) {
                // A code of 0 counts as success; any other code posts null, so observers of
                // initView must handle null as well as show the message.
                if (response.code == 0) {
                    initView.postValue(response.data)
                } else {
                    initView.postValue(null)
                    showToast(response.message)
                }
            }
        })
    }

    fun showImage(position: Int, items: ArrayList<ShowRoomAdapter.ShowData>, view: View) {
        showImages.postValue(DataBinding.Visible.Visible)
        // The position and view are stored before showImg is posted, so the observer reacting to
        // the list can already read which item was tapped.
        this.position = position
        clickView = view
        showImg.postValue(items)
    }

    fun savePic(uri: String) {
        if (saveMap.contains(uri)) {
            return
        }
        // The path is recorded before the copy starts, so a repeat call for the same path returns
        // early even while the first copy is running.
        saveMap.add(uri)
        val src = File(uri)
        val dir = LywlApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }

        // A random UUID without dashes gives a 32-character name, so each save creates a new file
        // instead of overwriting an earlier one.
        val fileName = UUID.randomUUID().toString().replace("-", "") + ".jpg"
        val dst = File(dir, fileName)

        FileUtils.copy(src, dst, object : FileUtils.OnFileInter {
            override fun onFileSuc(uri: String) {
                // Only a successful copy posts the destination file; a failed copy posts nothing.
                recorded.postValue(dst)
            }

            override fun onFileFail() {

            }
        })

    }
}
