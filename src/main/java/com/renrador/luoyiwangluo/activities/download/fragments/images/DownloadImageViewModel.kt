/*
 * Holds the UI state for a list of downloaded images and keeps it in sync with stored cache
 * records. The text and visibility fields get fixed starting values in init. getAll builds a live
 * query over CacheSource records and checks each record's files on disk. It resets any record
 * whose file is gone, and posts the list to downloadedSource only when nothing had to be reset.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.images

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CachePart
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource_
import com.renrador.luoyiwangluo.tools.DataBinding
import io.objectbox.android.ObjectBoxLiveData
import java.io.File

class DownloadImageViewModel : ViewModel() {

    val btnEdit = MutableLiveData<String>()
    val deleteText = MutableLiveData<String>()

    val showEdit = MutableLiveData<DataBinding.Visible>()
    val showAll = MutableLiveData<DataBinding.Visible>()
    val showBtnEdit = MutableLiveData<DataBinding.Visible>()

    val countSize = MutableLiveData<String>()

    val downloadedSource = MediatorLiveData<List<CacheSource>>()
    /**
     * Kept so the next getAll call can detach this query before adding a new one; without it the
     * mediator would observe both.
     */
    private var downloadedQuery: ObjectBoxLiveData<CacheSource>? = null

    init {
        btnEdit.postValue("编辑")
        deleteText.postValue("删除")
        showEdit.postValue(DataBinding.Visible.Gone)
        showAll.postValue(DataBinding.Visible.Gone)
        showBtnEdit.postValue(DataBinding.Visible.Gone)
        countSize.postValue("图片")
    }

    /**
     * Each call replaces the previous query source.
     */
    fun getAll(){
        downloadedQuery?.let { downloadedSource.removeSource(it) }
        val currentUser = AppHolder.getCurrentUser()
        // Filters on state 3, type 2 and the current user's id, newest first; with no current user
        // the id filter uses Long.MAX_VALUE.
        downloadedSource.addSource(
            ObjectBoxLiveData(
                CacheSource.box.query()
                    .equal(CacheSource_.state,3)
                    .and()
                    .equal(CacheSource_.type,2)
                    .and()
                    .equal(CacheSource_.userId,currentUser?.userId ?: Long.MAX_VALUE)
                    .orderDesc(CacheSource_.createTime).build()
            ).also { downloadedQuery = it }){
            list ->
            LogerUtils.e("当前的位置在getAll, 有存在被删除的情况！！需要重新下载！！")
            // Set at the first source with a missing file; the callback then returns, so later
            // sources go unchecked and this emission is not posted.
            var firstExist = false
            list.forEach {
                var hasDelete = false
                // Files missing on disk are reset so they get downloaded again
                it.beans.forEach { cacheBean ->
                    if (!File(cacheBean.recordUri).exists()){
                        hasDelete = true
                        cacheBean.parts.forEach { cachePart ->
                            cachePart.downloaded = 0L
                            cachePart.state = 1
                            CachePart.box.put(cachePart)
                        }
                        cacheBean.state = 1
                        CacheBean.box.put(cacheBean)
                    }
                }
                if (hasDelete) {
                    // Moving the source off state 3 takes it out of this query's results on later
                    // emissions.
                    it.state = 2
                    CacheSource.box.put(it)
                    if (!firstExist) firstExist = true
                }
                if (firstExist){
                    return@addSource
                }

            }
            // Reached only when every source still has all its files.
            downloadedSource.postValue(list)
        }
    }

}
