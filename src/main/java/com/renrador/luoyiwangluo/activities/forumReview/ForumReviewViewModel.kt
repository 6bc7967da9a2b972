/*
 * Tracks image uploads and sends a forum review. Upload callbacks store each image path's progress
 * or final URL in concurrent maps, then publish that path on a LiveData so observers can refresh
 * just that entry. send joins the picture list into one comma-separated string and passes it to
 * the model with prohibitId. It reports success through onCompleted.
 */
package com.renrador.luoyiwangluo.activities.forumReview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import java.util.concurrent.ConcurrentHashMap

class ForumReviewViewModel:BaseViewModel() {

    private val model = ForumReviewModel(this)

    /**
     * Sent as-is to submit unless a caller assigns a real id first.
     */
    var prohibitId : Long = Long.MAX_VALUE

    val topHeight = MutableLiveData<Int>().apply {
        postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    val imageGet = MutableLiveData<List<String>>()

    val needRefresh = MutableLiveData<String>()

    val isFinished = MutableLiveData<String>()

    val isError = MutableLiveData<String>()

    val imagePercent = ConcurrentHashMap<String,Int>()

    val imageUrl = ConcurrentHashMap<String,String>()

    fun setPercent(path:String, percent:Int){

            imagePercent[path] = percent
            // Assigning value directly requires the main thread; the emitted path tells observers
            // which map entry changed.
            needRefresh.value = path
    }

    fun uploaded(path:String,url:String){
        imageUrl[path] = url
        isFinished.value = path
    }

    fun setError(path:String){
        isError.value = path
    }

    val onCompleted = MediatorLiveData<Boolean>()

    /**
     * Example: ["a","b"] builds ",a,b" and becomes "a,b"; an empty list leaves "" unchanged.
     */
    fun send(text:String,picture:ArrayList<String>){
        var img = ""
        picture.forEach { url ->
            img += ",$url"
        }
        // drop the leading comma
        if (img.length > 1) {
            img = img.removeRange(0, 1)
        }

        onCompleted.addSource(model.submit(text, img,prohibitId)){
            // True only for code 0; any other code also toasts the server message.
            onCompleted.postValue(it.code == 0)
            if (it.code!= 0)
                showToast(it.message)
        }

    }

}
