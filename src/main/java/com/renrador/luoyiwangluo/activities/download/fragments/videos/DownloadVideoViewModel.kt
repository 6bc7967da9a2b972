/*
 * Publishes to the download-video screen the finished cache sources of the signed-in user, along
 * with edit and delete labels and visibility flags for data binding. getAll replaces the
 * mediator's single source with a fresh ObjectBox live query that filters by state, type and user
 * id and sorts newest first. Before passing a result on, the observer checks each bean's recorded
 * file on disk. If a file is missing, it resets that bean and its parts to state 1, moves the
 * source to state 2 and posts nothing for that change.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.videos

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CachePart
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource_
import com.renrador.luoyiwangluo.tools.DataBinding

import io.objectbox.android.ObjectBoxLiveData

import java.io.File

class DownloadVideoViewModel : ViewModel() {

    val btnEdit = MutableLiveData<String>()

    val deleteText = MutableLiveData<String>()

    val showEdit = MutableLiveData<DataBinding.Visible>()

    val showAll = MutableLiveData<DataBinding.Visible>()

    val showBtnEdit = MutableLiveData<DataBinding.Visible>()

    val countSize = MutableLiveData<String>()

    /**
     * Values are posted rather than set, so they reach observers on the main thread after
     * construction, and all three edit-related views start hidden.
     */
    init {
        btnEdit.postValue("编辑")
        deleteText.postValue("删除")
        showEdit.postValue(DataBinding.Visible.Gone)
        showAll.postValue(DataBinding.Visible.Gone)
        showBtnEdit.postValue(DataBinding.Visible.Gone)
    }

    val downloadedSource = MediatorLiveData<List<CacheSource>>()
    private var downloadedQuery: ObjectBoxLiveData<CacheSource>? = null

    fun getAll() {
        // Detaching the previous query stops repeated getAll calls from stacking several live
        // queries on one mediator.
        downloadedQuery?.let { downloadedSource.removeSource(it) }

        // With no signed-in user, the query filters on Long.MAX_VALUE as the user id.
        val nowUserId = (AppHolder.currentUser?.userId ?: Long.MAX_VALUE)

        val sources = ObjectBoxLiveData(
            CacheSource.box.query()
                .equal(CacheSource_.state, 3L)
                .and().equal(CacheSource_.type, 3L)
                .and().equal(CacheSource_.userId, nowUserId)
                .orderDesc(CacheSource_.createTime)
                .build()
        )
        // Kept so that the next getAll can remove this query from the mediator.
        downloadedQuery = sources

        downloadedSource.addSource(sources, object : Observer<List<CacheSource>> {
            override fun onChanged(it: List<CacheSource>) {

                var need = false

                for (source in it) {
                    //重新下载
                    need = false
                    for (bean in source.beans) {
                        val uri = bean.recordUri
                        // recordUri is treated as a plain file path, and a missing file marks the
                        // whole bean for redownload.
                        if (!File(uri).exists()) {
                            bean.parts.forEach {
                                // Each part restarts with zero downloaded and state 1, and is
                                // stored before the bean itself is saved.
                                it.downloaded = 0L
                                it.state = 1
                                CachePart.box.put(it)
                            }
                            bean.state = 1
                            CacheBean.box.put(bean)
                            need = true
                        }
                    }

                    // the state change re-triggers the query, which posts the updated list
                    if (need) {
                        source.state = 2
                        CacheSource.box.put(source)
                        // Returning here resets only the first source that has a missing file on
                        // each change, and later sources are checked when the query fires again.
                        return
                    }
                }

                // Reached only when every bean of every listed source has its file, so observers
                // never receive a list that still holds a missing file.
                downloadedSource.postValue(it)
            }
        })
    }


}
