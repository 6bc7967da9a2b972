/*
 * Keeps the text and visibility state for the bottom and top edit controls of the downloaded
 * "other files" list, and feeds that list to the UI from an ObjectBox live query. getAll attaches
 * the query to downloadedSource. Its observer checks each cached bean's recorded file on disk.
 * When files are missing, it resets the matching database rows before letting any list through.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.others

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

class DownloadOthersViewModel : ViewModel() {
    //底部编辑
    val btnEdit = MutableLiveData<String>()
    //底部删除
    val deleteText = MutableLiveData<String>()
    //总大小
    val countSize = MutableLiveData<String>()
    //底部显隐
    val showEdit = MutableLiveData<DataBinding.Visible>()
    //全选
    val showAll = MutableLiveData<DataBinding.Visible>()
    //顶部编辑
    val showBtnEdit = MutableLiveData<DataBinding.Visible>()

    /**
     * postValue delivers these starting values on the main thread later, so an observer attached
     * right after construction may briefly see no value.
     */
    init {
        btnEdit.postValue("编辑")
        deleteText.postValue("删除")
        showEdit.postValue(DataBinding.Visible.Gone)
        showAll.postValue(DataBinding.Visible.Gone)
        showBtnEdit.postValue(DataBinding.Visible.Gone)
        countSize.postValue("其他文件")
    }

    /**
     * The UI observes this. Only the getAll observer fills it, and only with a list in which every
     * bean's file exists.
     */
    val downloadedSource = MediatorLiveData<List<CacheSource>>()
    /**
     * Holds the current query so the next getAll can detach it.
     */
    private var downloadedQuery: ObjectBoxLiveData<CacheSource>? = null

    /**
     * Each call replaces the previous query source.
     */
    fun getAll() {
        // Without this removal, each earlier query would keep feeding downloadedSource alongside
        // the new one.
        downloadedQuery?.let { downloadedSource.removeSource(it) }
        downloadedSource.apply {
            addSource(
                ObjectBoxLiveData(
                    CacheSource.box.query()
                        // and()/or() combine left to right, so the type alternatives come first
                        // and the state and user conditions then apply to all of them.
                        .equal(CacheSource_.type, 5L)
                        .or().equal(CacheSource_.type, 6L)
                        .or().equal(CacheSource_.type, 7L)
                        .or().equal(CacheSource_.type, 8L)
                        .or().equal(CacheSource_.type, 9L)
                        .and().equal(CacheSource_.state, 3L)
                        .and().equal(
                            CacheSource_.userId,
                            (AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
                        )
                        .orderDesc(CacheSource_.createTime)
                        .build()
                ).also { downloadedQuery = it }
            ) { new ->
                for (source in new) {
                    var hasNew = false
                    for (m in source.beans) {
                        // A missing file resets the bean: each part gets downloaded 0 and state 1,
                        // then the bean gets state 1, and each row is saved.
                        if (!File(m.recordUri).exists()) {
                            for (part in m.parts) {
                                part.downloaded = 0
                                part.state = 1
                                CachePart.box.put(part)
                            }
                            m.state = 1
                            CacheBean.box.put(m)
                            hasNew = true
                        }
                    }
                    // The source moves to state 2, so the state-3 query no longer matches it. For
                    // example, if one of a source's two beans has lost its file, that source is
                    // rewritten and this list is dropped unposted.
                    if (hasNew) {
                        source.state = 2
                        CacheSource.box.put(source)
                        // the box update triggers this observer again with the refreshed list
                        return@addSource
                    }
                }
                // This is reached only when no source in the list needed a reset.
                downloadedSource.postValue(new)
            }
        }
    }
}
