/*
 * Exposes the model's requests to the UI as MediatorLiveData streams and keeps the paging
 * counters. Each call adds the model's new LiveData as a source of the matching stream and posts a
 * result from it. Server failures post the response message to error. Callers set pageNo before
 * getList, which sends it with pageSize 10.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.silence

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.dataBeans.Entity3224.ListItem

class SilenceViewModel : ViewModel() {
    private val model = SilenceModel()
    var pageNo = 1
    val pageSize = 10
    /**
     * Set from pageTotal after each successful list load.
     */
    var totalPage = 0
    val listGet = MediatorLiveData<ArrayList<ListItem>>()
    val error = MediatorLiveData<String>()
    val needRefresh = MediatorLiveData<Boolean>()
    val showReview = MediatorLiveData<Bundle>()
    fun getList() {
        // Earlier sources are never removed, so every call adds one more source.
        listGet.addSource(model.getList(pageNo, pageSize)) {
            if (it.code == 0) {
                // Falls back to 1 when the response has no data.
                totalPage = it.data?.pageTotal ?: 1
                val temp = ArrayList<ListItem>()
                it.data?.list?.let { li -> temp.addAll(li) }
                listGet.postValue(temp)
            } else {
                error.postValue(it.message)
                // Observers of listGet must accept null, which marks a failed load.
                listGet.postValue(null)
            }
        }
    }

    fun relieve(prohibitId: Int) {
        needRefresh.addSource(model.releive(prohibitId)) {
            // Posts true only for code 0, so false covers every server failure.
            needRefresh.postValue(it.code == 0)
        }
    }

    fun getReview(da: ListItem) {
        showReview.addSource(model.getReview(da.id)) {
            if (it.code == 0) {
                // A successful reply with no appeals is still reported through error.
                if (it?.data?.list.isNullOrEmpty()) {
                    showReview.postValue(null)
                    error.postValue("当前用户未申诉")
                } else {
                    // Each appeal and the silenced item are stored as JSON strings so the Bundle
                    // can carry them under "list" and "silence".
                    val list = arrayListOf<String>()
                    it.data?.list?.forEach { appeal ->
                        list.add(GsonBuilder().create().toJson(appeal))
                    }
                    val bundle = Bundle()
                    bundle.putString("silence", GsonBuilder().create().toJson(da))
                    bundle.putStringArrayList("list", list)
                    showReview.postValue(bundle)
                }
            } else {
                showReview.postValue(null)
                error.postValue(it.message)
            }
        }
    }
}
