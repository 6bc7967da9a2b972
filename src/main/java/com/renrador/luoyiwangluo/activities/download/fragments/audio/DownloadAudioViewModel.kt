/*
 * Supplies the labels, visibility flags and downloaded-audio list for a download screen. getAll
 * swaps in a live ObjectBox query for the current user's sources with state 3 and type 4, newest
 * first, as the single source of downloadedSource. Each query result is checked on disk: a source
 * with missing bean files has those beans and their parts reset and its state set to 2. Only a
 * result with every file present is published.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.audio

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

class DownloadAudioViewModel : ViewModel() {
    val btnEdit = MutableLiveData<String>()
    val deleteText = MutableLiveData<String>()
    val countSize = MutableLiveData<String>()
    val showEdit = MutableLiveData<DataBinding.Visible>()
    val showAll = MutableLiveData<DataBinding.Visible>()
    val showBtnEdit = MutableLiveData<DataBinding.Visible>()

    /**
     * postValue sets these defaults later on the main thread, so they are not readable right after
     * construction.
     */
    init {
        btnEdit.postValue("编辑")
        deleteText.postValue("删除")
        showEdit.postValue(DataBinding.Visible.Gone)
        showAll.postValue(DataBinding.Visible.Gone)
        showBtnEdit.postValue(DataBinding.Visible.Gone)
        countSize.postValue("音频")
    }

    val downloadedSource = MediatorLiveData<List<CacheSource>>()
    private var downloadedQuery: ObjectBoxLiveData<CacheSource>? = null
    fun getAll() {
        val currentUser = AppHolder.currentUser
        // Each call replaces the previous query source.
        downloadedQuery?.let { downloadedSource.removeSource(it) }
        downloadedSource.addSource(
            ObjectBoxLiveData(
                CacheSource.box.query()
                    .equal(CacheSource_.state, 3L)
                    .and()
                    .equal(CacheSource_.type, 4L)
                    .and()
                    .equal(CacheSource_.userId, currentUser?.userId ?: Long.MAX_VALUE)
                    .orderDesc(CacheSource_.createTime).build()
            ).also { downloadedQuery = it }
        ) {
            for (cacheSource in it) {
                var state = false
                for (cacheBean in cacheSource.beans) {
                    // the downloaded file is gone: reset the bean and its parts for downloading again
                    if (!File(cacheBean.recordUri).exists()) {
                        for (part in cacheBean.parts) {
                            part.downloaded = 0
                            part.state = 1
                            CachePart.box.put(part)
                        }
                        cacheBean.state = 1
                        CacheBean.box.put(cacheBean)
                        state = true
                    }
                }
                if (state) {
                    cacheSource.state = 2
                    CacheSource.box.put(cacheSource)
                    // Stops at the first source with a missing file without posting this result;
                    // the put moves that source out of the state-3 query, so ObjectBox delivers a
                    // new result without it.
                    return@addSource
                }
            }
            // Reached only when every file of every source exists.
            downloadedSource.postValue(it)
        }
    }
}
