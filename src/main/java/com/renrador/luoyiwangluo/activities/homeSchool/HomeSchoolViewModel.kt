/*
 * Holds the state for the home-school screen: the status-bar height, a resend countdown, and the
 * results of the list, code and binding requests. Each request method adds the model's LiveData as
 * a source of a `MediatorLiveData` and maps the `APIResponse` to a flag or a list. When `code` is
 * not 0, it also shows a toast with the server message. Every call adds one more source, and none
 * are removed here.
 */
package com.renrador.luoyiwangluo.activities.homeSchool

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2802
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class HomeSchoolViewModel : BaseViewModel(){

    private val model = HomeSchoolModel(this)

    /**
     * The countdown steps once per second, so 60 gives about a minute.
     */
    val countMax = 60

    val topHeight = MutableLiveData<Int>()
    val disCount = MutableLiveData<Int>()
    val veriGet = MediatorLiveData<Boolean>()
    val sonsGet = MediatorLiveData<ArrayList<Entity2802.SonListItem>>()
    val releated = MediatorLiveData<Boolean>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        disCount.postValue(0)
    }

    /**
     * Posts 60 at once, then a background thread posts 59, 58 … 0, one per second. `postValue` is
     * needed because the thread is not the main thread. A second call starts another thread
     * writing to the same `disCount`.
     */
    fun startCount() {
        var next = countMax
        disCount.postValue(countMax)
        object : Thread() {
            override fun run() {
                super.run()
                while (next > 0) {
                    next--
                    disCount.postValue(next)
                    sleep(1000)
                }
                // By now `next` is 0, so this posts 0 once more.
                disCount.postValue(0)
            }
        }.start()
    }

    fun getVeri(phone:String){
        veriGet.addSource(model.getVeri(phone,5)){
            veriGet.postValue(it.code == 0)
            if(it.code != 0) showToast(it.message)
        }
    }

    /**
     * On success, a null `data` or `sonList` gives an empty list. On failure, null is posted, so
     * observers must treat null as an error and an empty list as no children.
     */
    fun getSonList() {
        sonsGet.addSource(model.getSonList()) {
            if (it.code == 0) {
                val sons = arrayListOf<Entity2802.SonListItem>()
                it.data?.sonList?.let { its ->
                    sons.addAll(its)
                }
                sonsGet.postValue(sons)
            } else {
                sonsGet.postValue(null)
                showToast(it.message)
            }
        }
    }

    fun releteSon(mobile:String,verificationCode:String){
        releated.addSource(model.releat(mobile,verificationCode)){
            releated.postValue(it.code == 0)
            // The toast puts a "binding failed" label before the server message.
            if(it.code != 0) showToast("绑定失败:" + it.message)
        }
    }


}
