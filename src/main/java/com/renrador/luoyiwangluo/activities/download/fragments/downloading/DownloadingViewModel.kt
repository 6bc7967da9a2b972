/*
 * Holds UI state for a downloading-list screen: text labels and visibility flags set once at
 * construction, plus a mediator list fed by an ObjectBox live query. Calling getAll subscribes the
 * mediator to that query. Every result the query emits is then forwarded to observers of
 * downloadingSource.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloading

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource_
import com.renrador.luoyiwangluo.tools.DataBinding

import io.objectbox.android.ObjectBoxLiveData

class DownloadingViewModel : ViewModel() {

    val btnAllControl = MutableLiveData<String>()
    val btnEdit = MutableLiveData<String>()
    val deleteText = MutableLiveData<String>()
    val showEdit= MutableLiveData<DataBinding.Visible>()
    val showAll=MutableLiveData<DataBinding.Visible>()
    val showBtnEdit=MutableLiveData<DataBinding.Visible>()

    /**
     * postValue hands each default to the main thread for later delivery, so observers attached
     * after construction still get them; the edit area, the all-control area and the edit button
     * all start hidden.
     */
    init {
        btnAllControl.postValue("全部开始")
        btnEdit.postValue("编辑")
        deleteText.postValue("删除")
        showEdit.postValue(DataBinding.Visible.Gone)
        showAll.postValue(DataBinding.Visible.Gone)
        showBtnEdit.postValue(DataBinding.Visible.Gone)
    }

    val downloadingSource = MediatorLiveData<List<CacheSource>>()
    /**
     * Holds the query currently attached to the mediator, so getAll can detach it.
     */
    private var downloadingQuery: ObjectBoxLiveData<CacheSource>? = null

    // Current user's cache entries whose state is not 3, newest first
    fun getAll() {
        // Each call replaces the previous ObjectBoxLiveData source, so only one query observer
        // posts into downloadingSource.
        downloadingQuery?.let { downloadingSource.removeSource(it) }
        // With no current user, the userId filter compares against Long.MAX_VALUE instead of null.
        downloadingSource.addSource(
            ObjectBoxLiveData(
                CacheSource.box.query()
                    .notEqual(CacheSource_.state, 3L).and()
                    .equal(CacheSource_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
                    .orderDesc(CacheSource_.createTime).build()
            ).also { downloadingQuery = it }
        ) {
            // Each emitted list is posted onward, so observers receive it on the main thread.
            downloadingSource.postValue(it)
        }
    }
}
