/*
 * Runs the open-class-type management screen. For each operation it picks a trade code from
 * isOnline, calls the matching OpenClassTypeManagerModel method and turns the response into
 * LiveData that the view observes. The list fetch feeds dicGet. Reorder, rename, delete and create
 * all report into needRefresh: true when the code is zero, false otherwise, and on failure the
 * server message appears as a toast. Set isOnline before calling, because each call reads it only
 * at the moment it is made.
 */
package com.renrador.luoyiwangluo.activities.openClassTypes

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3402
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class OpenClassTypeManagerViewModel: BaseViewModel() {
    private val model = OpenClassTypeManagerModel(this)
    val topHeight = MutableLiveData<Int>()
    val dicGet = MediatorLiveData<ArrayList<Entity3402.CommonDictionaryListItem>>()
    val needRefresh = MediatorLiveData<Boolean>()
    var isOnline = false
    /**
     * The JvmName is required because the isOnline property already compiles to a JVM setter named
     * setOnline with the same signature, and the rename avoids that clash.
     */
    @JvmName("setOnlineValue")
    fun setOnline(value: Boolean) {
        isOnline = value
    }
    init {
        // Set once, when the object is created; nothing in this class updates it afterwards.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    fun getDicList(){
        dicGet.addSource(model.getDicList(if(isOnline) "3301" else "3402"),object : Observer<APIResponse<Entity3402?>> {
            override fun onChanged(t: APIResponse<Entity3402?>) {
                if(t.code == 0){
                    val orders  = arrayListOf<Entity3402.CommonDictionaryListItem>()
                    // A successful response with no data or no list still posts an empty list;
                    // null is posted only when the code is nonzero.
                    orders.addAll(t?.data?.commonDictionaryList?: arrayListOf())
                    dicGet.postValue(orders)
                }else{
                    dicGet.postValue(null)
                    showToast(t.message)
                }
            }
        })
    }

    fun changeOrder(orderedList:ArrayList<Entity3402.CommonDictionaryListItem>){
        var ids = ""
        var sortIndexxes = ""
        // Each string gets a leading comma per item; for example, ids 7 and 3 give ",7,3" and
        // ",0,1".
        for (item in orderedList){
            ids = ids.plus(",").plus(item.id)
            sortIndexxes = sortIndexxes.plus(",").plus(orderedList.indexOf(item))
        }
        // An empty list leaves both strings empty, so no request is sent and needRefresh is not
        // posted.
        if(ids.length > 1 && sortIndexxes.length > 1){
            // drop the leading comma
            ids = ids.removeRange(0,1)
            sortIndexxes = sortIndexxes.removeRange(0,1)
            needRefresh.addSource(model.changeItemSorts(ids, sortIndexxes),object: Observer<APIResponse<EntitySimple?>>{
                override fun onChanged(t: APIResponse<EntitySimple?>) {
                    if(t.code != 0){
                        showToast(t.message)
                    }
                    needRefresh.postValue(t.code == 0)
                }
            })
        }
    }

    fun changeName(id:Int,name:String){
        needRefresh.addSource(model.changeName(if(isOnline) "3303" else "3406",id,name),object: Observer<APIResponse<EntitySimple?>>{
            override fun onChanged(t: APIResponse<EntitySimple?>) {
                if(t.code != 0){
                    showToast(t.message)
                }
                needRefresh.postValue(t.code == 0)
            }
        })
    }

    fun delete(id:Int){
        needRefresh.addSource(model.delete(if(isOnline) "3304" else "3405",id),object: Observer<APIResponse<EntitySimple?>>{
            override fun onChanged(t: APIResponse<EntitySimple?>) {
                if(t.code != 0){
                    showToast(t.message)
                }
                needRefresh.postValue(t.code == 0)
            }
        })
    }

    fun createType(name: String){
        needRefresh.addSource(model.createType(if(isOnline) "3302" else "3404",name), object: Observer<APIResponse<EntitySimple?>>{
            override fun onChanged(t: APIResponse<EntitySimple?>) {
                if(t.code != 0){
                    showToast(t.message)
                }
                needRefresh.postValue(t.code == 0)
            }
        })
    }
}
