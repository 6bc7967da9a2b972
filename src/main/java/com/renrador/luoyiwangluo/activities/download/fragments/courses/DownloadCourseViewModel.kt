/*
 * Holds the downloaded-courses screen state: edit-mode labels and visibility flags, plus finished
 * course sources for the current user. getAll feeds an ObjectBox query into downloadedSource and
 * checks every bean's file on disk each time the query emits. A missing file resets the bean, its
 * parts and its source instead of posting the list.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.courses

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CachePart
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource_
import com.renrador.luoyiwangluo.tools.DataBinding

import io.objectbox.android.ObjectBoxLiveData

import java.io.File

class DownloadCourseViewModel : ViewModel() {
    val btnEdit = MutableLiveData<String>()
    val deleteText = MutableLiveData<String>()
    val showEdit = MutableLiveData<DataBinding.Visible>()
    val showAll = MutableLiveData<DataBinding.Visible>()
    val showBtnEdit = MutableLiveData<DataBinding.Visible>()
    val countSize = MutableLiveData<String>()
    val downloadedSource = MediatorLiveData<MutableList<CacheSource>>()
    private var downloadedQuery: ObjectBoxLiveData<CacheSource>? = null

    init {
        btnEdit.postValue("编辑")
        deleteText.postValue("删除")
        showEdit.postValue(DataBinding.Visible.Gone)
        showAll.postValue(DataBinding.Visible.Gone)
        showBtnEdit.postValue(DataBinding.Visible.Gone)
        countSize.postValue("课件")
    }

    fun getAll() {
        // Removing the old query first keeps repeated calls from stacking several queries on
        // downloadedSource.
        downloadedQuery?.let { downloadedSource.removeSource(it) }
        // Matches state 3, type 1 and the current user, newest createTime first; with no user,
        // Long.MAX_VALUE is used as the id.
        downloadedSource.addSource(ObjectBoxLiveData(CacheSource.box.query()
                .equal(CacheSource_.state, 3L).and().equal(CacheSource_.type, 1L).and().equal(CacheSource_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
                .orderDesc(CacheSource_.createTime).build()).also { downloadedQuery = it }) {
            var needReset = false
            it.forEach { source ->
                source.beans.forEach {
                    // File removed from disk: mark the bean and its parts for download again
                    if (!File(it.recordUri).exists()) {
                        it.parts.forEach { part ->
                            part.downloaded = 0L
                            part.state = 1
                            CachePart.box.put(part)
                        }
                        it.state = 1
                        CacheBean.box.put(it)
                        needReset = true
                    }
                }
                // Example: one missing file sets that bean and its parts to state 1 (downloaded 0)
                // and the source to state 2. The source then no longer matches this state-3 query,
                // so this emission posts nothing.
                if (needReset) {
                    source.state = 2
                    CacheSource.box.put(source)
                    return@addSource
                }
            }
            downloadedSource.postValue(it)
        }
    }
}
