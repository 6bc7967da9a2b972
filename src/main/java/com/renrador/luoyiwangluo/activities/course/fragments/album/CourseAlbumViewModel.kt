/*
 * Holds the album tab's state. It starts with the empty hint visible and the loading text, then
 * getAlbums watches one page request and posts either the category list or an error message.
 * Paging uses currentPager and pageSize as they stand at call time.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2708Item
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.network.commonRetrofit.APIResponse

class CourseAlbumViewModel : ViewModel() {
    private val model = CourseAlbumModel()
    var currentPager = 1
    var pageSize = 15
    val noneText = MediatorLiveData<String>()
    val showNone = MediatorLiveData<Visible>()
    val albumGet = MediatorLiveData<List<Entity2708Item>>()
    val error = MediatorLiveData<String>()


    init {
        showNone.postValue(Visible.Visible)
        noneText.postValue(LywlApplication.appContext.getString(R.string.loading))
    }

    fun getAlbums(courseId: Long) {
        // Each call attaches another source, and that source stays attached for the ViewModel's
        // lifetime.
        albumGet.addSource(model.getAlbums(courseId, pageSize, currentPager)) {
            if (it.code == 0) {
                // A null data field posts null to observers.
                albumGet.postValue(it.data?.appResourceCatrgoryList)
            } else {
                // A non-zero code posts a fixed prefix plus the server message and leaves albumGet
                // unchanged.
                error.postValue("加载失败:" + it.message)
            }
        }
    }

    fun doDelete(s: Entity2708Item): LiveData<APIResponse<EntitySimple>> = model.doDelete(s.id)
}
