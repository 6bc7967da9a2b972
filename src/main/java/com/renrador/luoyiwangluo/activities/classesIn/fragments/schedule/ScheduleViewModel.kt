/*
 * Holds the schedule screen's state. getSchedule feeds the model's response into imageGet. A
 * failure posts null there and the message to error. downloadBitmap loads a URL into a Bitmap on a
 * background thread and posts it to bgImg. showNone starts as Visible.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2730
import com.renrador.luoyiwangluo.tools.DataBinding

class ScheduleViewModel:ViewModel() {
    private val model = ScheduleModel()
    val showNone = MutableLiveData<DataBinding.Visible>()
    val imageGet = MediatorLiveData<Entity2730>()
    val error = MediatorLiveData<String>()
    val bgImg = MediatorLiveData<Bitmap>()
    init {
        // The value is posted, so observers see it only after the main thread handles it.
        showNone.postValue(DataBinding.Visible.Visible)
    }
    fun getSchedule(classId:Long){
        // Each call, including each refresh, adds another source to imageGet.
        imageGet.addSource(model.getSchedule(classId)){
            if (it.code==0){
                imageGet.postValue(it.data)
            }else{
                // The null tells the fragment that no image URL exists, so no download starts.
                imageGet.postValue(null)
                error.postValue(it.message)
            }
        }
    }
    fun downloadBitmap(url:String?){
        if (!url.isNullOrEmpty()){
            // futureTarget.get() blocks until Glide finishes the load, so it runs on its own
            // thread and not the main thread.
            object :Thread(){
                override fun run() {
                    super.run()
                    val futureTarget = Glide.with(LywlApplication.getAppContext())
                        .asBitmap()
                        .load(url)
                        .submit()
                    // get() throws if the load fails; the failure is caught here and no image is posted.
                    try {
                        // postValue is used because this runs off the main thread.
                        bgImg.postValue(futureTarget.get())
                    } catch (e: Exception) {
                    }
                }
            }.start()

        }
    }
}
