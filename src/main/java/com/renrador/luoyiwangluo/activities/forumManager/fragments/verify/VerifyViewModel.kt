/*
 * Keeps a paged list of forum post items and sends per-post status changes to VerifyModel,
 * reporting results through three MediatorLiveData streams. getList loads page pageNo with
 * pageSize items and records totalPage for the caller's paging. accept and refuse send status 1 or
 * 2 and report success on stateChange. Any response with a non-zero code has its message posted to
 * error.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.verify

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.network.commonRetrofit.APIResponse

class VerifyViewModel : ViewModel() {
    private val model = VerifyModel()
    var pageNo = 1
    val pageSize = 10
    var totalPage = 0

    val listGet = MediatorLiveData<ArrayList<Entity3220.ForumPostlistItem>>()
    val error = MediatorLiveData<String>()
    val stateChange = MediatorLiveData<Boolean>()

    fun getList() {
        // Each call attaches the LiveData that the model has just returned as a new source, and
        // this callback runs each time that source emits.
        listGet.addSource(model.getList(pageNo, pageSize), object : Observer<APIResponse<Entity3220>> {
            override fun onChanged(response: APIResponse<Entity3220>) {
                if (response.code == 0) {
                    val list = ArrayList<Entity3220.ForumPostlistItem>()
                    response.data?.let {
                        it.forumPostlist?.let { l ->
                            list.addAll(l)
                        }
                    }
                    // If data or pageTotal is missing, this falls back to 1, so paging sees a
                    // single page.
                    totalPage = response.data?.pageTotal ?: 1
                    listGet.postValue(list)
                } else {
                    // Posting null rather than an empty list lets observers tell a failed request
                    // apart from an empty page.
                    listGet.postValue(null)
                    error.postValue(response.message)
                }
            }
        })
    }

    fun accept(postId: Int) {
        stateChange.addSource(model.changeStatus(postId, 1), object : Observer<APIResponse<EntitySimple>> {
            override fun onChanged(reponse: APIResponse<EntitySimple>) {
                // This posts true only for code 0; any other code posts false and then posts the
                // message to error.
                stateChange.postValue(reponse.code == 0)
                if (reponse.code != 0) {
                    error.postValue(reponse.message)
                }
            }
        })
    }

    fun refuse(postId: Int) {
        stateChange.addSource(model.changeStatus(postId, 2), object : Observer<APIResponse<EntitySimple>> {
            override fun onChanged(reponse: APIResponse<EntitySimple>) {
                stateChange.postValue(reponse.code == 0)
                if (reponse.code != 0) {
                    error.postValue(reponse.message)
                }
            }
        })
    }
}
