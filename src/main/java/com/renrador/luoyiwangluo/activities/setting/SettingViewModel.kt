/*
 * Drives the settings screen: it asks SettingModel for verification codes, password changes and
 * version checks, and republishes each reply as a simple LiveData result for the view. A 60-second
 * countdown for the code button runs on its own thread. Failed replies also raise a toast with the
 * server's message.
 */
package com.renrador.luoyiwangluo.activities.setting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.encryption.MD5Utils
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1104
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class SettingViewModel : BaseViewModel() {
    private val model: SettingModel = SettingModel(this)
    /**
     * Length of the countdown in seconds, used as its starting value.
     */
    val countMax = 60
    val topHeight: MutableLiveData<Int> = MutableLiveData()
    val disCount: MutableLiveData<Int> = MutableLiveData()
    val cacheSize: MutableLiveData<String> = MutableLiveData()
    val veriGet: MediatorLiveData<Boolean> = MediatorLiveData()
    val changeSuc: MediatorLiveData<Boolean> = MediatorLiveData()
    val versionChecked: MediatorLiveData<Entity1104.AppVersionBean> = MediatorLiveData()
    val needDownload: MutableLiveData<String> = MutableLiveData()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        // Starts at 0 so the view sees no countdown before startCount runs.
        disCount.postValue(0)
    }

    /**
     * Posts 60 at once, then 59 straight away, then one lower each second, reaching 0 after about
     * 59 seconds; after a final one-second sleep, 0 is posted again.
     */
    fun startCount() {
        var i = countMax
        disCount.postValue(i)
        // The loop sleeps, so it runs off the main thread and uses postValue rather than setValue.
        object : Thread() {
            override fun run() {
                super.run()
                while (i > 0) {
                    i--
                    disCount.postValue(i)
                    sleep(1000)
                }
                disCount.postValue(0)
            }
        }.start()
    }

    fun getVeri(phone: String) {
        // Type 2 is passed with the phone number; veriGet becomes true only when the reply code is
        // 0.
        veriGet.addSource(model.getVeri(phone, 2),
                object :Observer<APIResponse<EntitySimple>> {
                    override fun onChanged(response: APIResponse<EntitySimple>) {
                        veriGet.postValue(response.code == 0)
                        if (response.code != 0) {
                            showToast(response.message)
                        }
                    }
                })

    }

    fun changePassword(mobile: String, password: String, verificationCode: String) {
        // The password is MD5 hashed here, so the server receives only the hash.
        changeSuc.addSource(model.changePass(mobile, MD5Utils.encrypt(password), verificationCode),
                object :Observer<APIResponse<EntitySimple>> {

                    override fun onChanged(response: APIResponse<EntitySimple>) {
                        changeSuc.postValue(response.code == 0)
                        if (response.code != 0) {
                            showToast(response.message)
                        }

                    }

                })

    }

    fun checkVersion() {
        versionChecked.addSource(model.checkVersion(),
                object :Observer<APIResponse<Entity1104>> {
                    override fun onChanged(response: APIResponse<Entity1104>) {
                        // Null means no usable version: it is posted on a nonzero code, with a
                        // toast, and again when data or appVersion is missing.
                        if (response.code != 0) {
                            versionChecked.postValue(null)
                            showToast(response.message)
                            return
                        }

                        val data = response.data

                        if (data == null || data.appVersion == null) {
                            versionChecked.postValue(null)
                            return
                        }

                        versionChecked.postValue(data.appVersion)
                    }
                })
    }
}
