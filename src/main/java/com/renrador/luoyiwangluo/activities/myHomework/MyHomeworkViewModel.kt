/*
 * Backs a homework list screen and a full-screen image viewer. getHomeworkList requests one page
 * of job items using currentPage and pageSize, pushes the result into refresh, and switches the
 * empty-state placeholder. showImages fills the shared pager adapter vpPager with one photo
 * fragment per URL, and each fragment's exit listener hides the viewer again. Callers must assign
 * vpPager before showImages can load anything.
 */
package com.renrador.luoyiwangluo.activities.myHomework

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication.Companion.appContext
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class MyHomeworkViewModel : BaseViewModel() {
    /**
     * Assigned from outside; showImages only fills it when it is non-null.
     */
    var vpPager: PagerAdapter? = null

    private val model = MyHomeworkModel(this)

    val topHeight = MutableLiveData<Int>()

    /**
     * Page index sent with each request. This class never changes it, so callers advance or reset
     * it.
     */
    var currentPage = 1
    val pageSize = 10

    val showNone = MutableLiveData<Visible>()
    val noneText = MutableLiveData<String>()
    val showImages = MutableLiveData<Visible>()
    val showAllImage = MutableLiveData<Int>()

    /**
     * Observers receive each page's item list, or null when the response code is non-zero.
     */
    val refresh = MediatorLiveData<List<TeacherCourseJobListItem>>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(appContext))

        // The screen starts in the loading state: the placeholder is shown with the loading text
        // until the first response arrives.
        showNone.postValue(Visible.Visible)
        noneText.postValue(appContext.getString(R.string.loading))

        showImages.postValue(Visible.Gone)
    }

    fun getHomeworkList() {
        // Each call adds the new request's LiveData as another source. The trade code depends on
        // whether the current user's roleType equals 1.
        refresh.addSource(
            model.getHomeworkList(
                if (AppHolder.currentUser?.roleType?.equals(1) == true) "2014" else "2511",
                currentPage,
                pageSize
            )
        ) {
            // The "none more" text appears only when page 1 comes back empty. An empty later page
            // just hides the placeholder.
            if (it.data?.teacherCourseJobList.isNullOrEmpty() && currentPage == 1) {
                showNone.postValue(Visible.Visible)
                noneText.postValue(appContext.getString(R.string.none_more))
            } else {
                showNone.postValue(Visible.Gone)
            }
            // A code of 0 is treated as success. Any other code shows the server message and posts
            // null.
            if (it.code == 0) {
                refresh.postValue(it.data?.teacherCourseJobList)
            } else {
                showToast(it.message)
                refresh.postValue(null)
            }
        }
    }

    fun showImages(view: View, position: Int, urls: ArrayList<String>) {
        showImages.postValue(Visible.Visible)
        vpPager?.let {
            // Both lists are cleared so the adapter holds exactly the passed urls and nothing from
            // an earlier call.
            it.data.clear()
            it.titles.clear()
            for (url in urls) {
                it.data.add(
                    PhotoViewFragments().apply {
                        arguments = Bundle().apply {
                            putString("url", url)
                            // Every fragment gets the same origin taken from the tapped view. For
                            // example, left 100, width 200, bottom 500 and height 100 give
                            // location (200, 550) and size (200, 100).
                            val location = intArrayOf(
                                view.left + view.width / 2,
                                view.bottom + view.height / 2
                            )
                            val size = intArrayOf(view.width, view.height)
                            putIntArray("location", location)
                            putIntArray("size", size)
                        }
                        setOnExitListener(object : OnImageExit {
                            override fun onExit() {
                                showImages.postValue(Visible.Gone)
                            }
                        })
                    }
                )
            }
            // The position chooses which fragment the viewer opens on.
            showAllImage.postValue(position)
        }
    }

}
