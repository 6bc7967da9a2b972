/*
 * Holds the display state for one broadcast's detail screen and keeps a countdown to its start.
 * The screen sets item, id and isMaster, then calls initView. initView copies the broadcast into
 * the LiveData fields and starts a DisCountTimeThread, which posts the remaining time every
 * second. Each network call goes through LiveDetailModel and returns a new LiveData. onCleared
 * interrupts the thread so it stops posting once the ViewModel is gone.
 */
package com.renrador.luoyiwangluo.activities.liveDetail

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.mvvm.BaseViewModel
import com.renrador.network.commonRetrofit.APIResponse

class LiveDetailViewModel : BaseViewModel() {
    private val model = LiveDetailModel(this)

    var id = Long.MAX_VALUE
    var isMaster = false
    /**
     * The JVM names are needed because isMaster already produces a setter named setMaster, so
     * without them the two properties would clash.
     */
    var master: Boolean
        @JvmName("masterValue") get() = isMaster
        @JvmName("setMasterValue") set(value) {
            isMaster = value
        }

    val time = MutableLiveData<String>()
    val startTime = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val showManager = MutableLiveData<Boolean>()
    val isLocked = MutableLiveData<Boolean>()

    val broadcasterName = MutableLiveData<String>()
    val broadcasterTitle = MutableLiveData<String>()
    val showDisCount = MutableLiveData<Boolean>()
    val coverView = MutableLiveData<String>()
    val userIcon = MutableLiveData<String>()

    var item: Entity2903.BroadCastBean? = null

    private var disCountThread: DisCountTimeThread? = null

    /**
     * Placeholder values, posted so observers have something to show before initView runs.
     */
    init {
        time.postValue("00:00:00")
        showDisCount.postValue(true)
        showManager.postValue(false)
        startTime.postValue("2020-1-11 13:36:53")
        descriptionText.postValue("")
        broadcasterName.postValue("")
        broadcasterTitle.postValue("")
        isLocked.postValue(false)
    }

    fun initView() {
        showManager.postValue(isMaster)

        coverView.postValue(item?.coverUrl)
        item?.broadcastTime?.apply {
            // The year field is offset by 1900 and the month counts from 0, so year 120, month 0,
            // date 5 at 9:07 becomes "2020-01-05 09:07".
            startTime.postValue(
                "${this.year + 1900}-" +
                        "${String.format("%02d", this.month + 1)}-" +
                        "${String.format("%02d", this.date)} " +
                        "${String.format("%02d", this.hours)}:" +
                        "${String.format("%02d", this.minutes)}"
            )

            // Interrupting any earlier thread first stops a repeated initView call from leaving
            // two threads posting to time.
            disCountThread?.interrupt()
            disCountThread = DisCountTimeThread(item?.broadcastTime?.time ?: System.currentTimeMillis())
            disCountThread?.start()
        }

        isLocked.postValue(!TextUtils.isEmpty(item?.password))
        broadcasterTitle.postValue(item?.title ?: "")
        broadcasterName.postValue(item?.broadcasterName)
        userIcon.postValue(item?.broadcasterPhotoUrl ?: null)
        descriptionText.postValue(item?.description ?: "")
    }

    /**
     * The renamed getter avoids a JVM clash with getCurrentLive(), and each read starts a new
     * request.
     */
    @get:JvmName("currentLiveValue")
    val currentLive get() = getCurrentLive()
    fun getCurrentLive(): LiveData<APIResponse<Entity2918>> {
        return model.getCurrentLive(id)
    }

    fun deleteCurrentLive(): LiveData<APIResponse<EntitySimple>> {
        return model.deleteCurrentLive(item?.id ?: Long.MAX_VALUE)
    }

    override fun onCleared() {
        super.onCleared()
        disCountThread?.interrupt()
        disCountThread = null
    }

    // Posts the remaining time until itemTime as hh:mm:ss once per second until it has passed
    inner class DisCountTimeThread(val itemTime: Long) : Thread() {
        /**
         * Runs on its own thread and exits once the target time has passed or it is interrupted, so LiveData must
         * be updated with postValue.
         */
        override fun run() {
            super.run()
            while (!isInterrupted) {
                var disCount = itemTime - System.currentTimeMillis()

                if (disCount < 0) {
                    showDisCount.postValue(false)
                    return
                }

                showDisCount.postValue(true)

                disCount /= 1000

                // For 3725 seconds this gives 01, 02 and 05, posted as "01:02:05". Hours do not
                // wrap at 24, so 100 hours show as "100".
                val hours = String.format("%02d", disCount / 3600)
                val miners = String.format("%02d", disCount / 60 % 60)
                val second = String.format("%02d", disCount % 60)

                time.postValue("$hours:$miners:$second")
                try {
                    // When interrupted, sleep throws and clears the interrupt flag, so the catch
                    // must return or the loop would keep running.
                    sleep(1000)
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
