/*
 * Holds the user-settings screen state as LiveData filled from AppHolder.currentUser, and sends
 * avatar, name, sex and mobile changes through UserSettingModel. Each change method adds the
 * model's returned LiveData as a source of its own MediatorLiveData. That observer hides the
 * loading indicator and posts whether the response code was 0. On success it copies the returned
 * user into the current user; otherwise it shows the message. A 60-second countdown and a
 * verification-code request support the mobile change.
 */
package com.renrador.luoyiwangluo.activities.userSetting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class UserSettingViewModel : BaseViewModel() {
    private val model = UserSettingModel(this)

    val topHeight = MutableLiveData<Int>().apply {
        postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    val name = MutableLiveData<String>().apply {
        postValue(AppHolder.currentUser?.name)
    }
    /**
     * Sex codes 1 and 2 get their own labels; any other value, or no current user, gets the unset
     * label.
     */
    val sex = MutableLiveData<String>().apply {
        postValue(
            when (AppHolder.currentUser?.sex) {
                1 -> "男"
                2 -> "女"
                else -> "未设置"
            }
        )
    }
    val mobile = MutableLiveData<String>()
    /**
     * Setting this posts a masked copy to mobile: characters 3 through 6 become asterisks, so
     * 12300004567 shows as 123****4567. The value needs at least 7 characters or replaceRange
     * throws.
     */
    var realMobile = ""
        set(value) {
            field = value
            // show the number with its middle digits masked
            mobile.postValue(value.replaceRange(3, 7, "****").toString())
        }

    /**
     * This block must stay below the mobile declaration, since the setter posts to mobile and
     * initializers run in declaration order.
     */
    init {
        realMobile = AppHolder.currentUser?.mobile ?: "12345678901"
    }

    val showExchangeCover = MutableLiveData<String>()
    val needRefresh = MediatorLiveData<Boolean>()

    fun exchangeIcon(url: String?) {
        // A null url makes no request and only dismisses the loading indicator.
        if (url != null) {
            needRefresh.addSource(model.exchange(url)) {
                dismissLoading()
                needRefresh.postValue(it.code == 0)
                if (it.code == 0) it.data?.user?.let { user -> AppHolder.currentUser?.setAll(user) }
                else showToast(it.message)
            }
        } else dismissLoading()
    }

    val uploaded = MutableLiveData<String>()
    val needRefreshName = MediatorLiveData<Boolean>()

    fun changeName(content: String) {
        showLoading()
        needRefreshName.addSource(model.exchange(null, content)) {
            dismissLoading()
            needRefreshName.postValue(it.code == 0)
            if (it.code == 0) it.data?.user?.let { user -> AppHolder.currentUser?.setAll(user) }
            else showToast(it.message)
        }
    }

    val needRefreshSex = MediatorLiveData<Boolean>()
    fun changeSex(checkedSex: Int) {
        showLoading()
        needRefreshSex.addSource(model.exchange(null, null, checkedSex)) {
            dismissLoading()
            needRefreshSex.postValue(it.code == 0)
            if (it.code == 0) it.data?.user?.let { user -> AppHolder.currentUser?.setAll(user) }
            else showToast(it.message)
        }
    }

    val disCount = MutableLiveData<Int>().apply { postValue(0) }
    val countMax = 60

    /**
     * Posts 60, then a background thread posts 59 down to 0 once a second and finishes with an
     * extra 0; postValue is used because the updates come off the main thread.
     */
    fun startDisCount() {
        var count = countMax
        disCount.postValue(count)
        object : Thread() {
            override fun run() {
                super.run()
                while (count > 0) {
                    disCount.postValue(--count)
                    sleep(1000)
                }
                disCount.postValue(0)
            }
        }.start()
    }


    val veriGet = MediatorLiveData<Boolean>()
    fun getVeri(phone: String) {
        veriGet.addSource(model.getVeri(phone, 3)) {
            veriGet.postValue(it.code == 0)
            if (it.code != 0) showToast(it.message)
        }
    }

    val needRefreshMobile = MediatorLiveData<Boolean>()
    fun changeMobile(newPhone: String, veri: String) {
        showLoading()
        // On success the stored mobile is replaced and refreshed before the result is posted, so
        // observers of needRefreshMobile see the updated user.
        needRefreshMobile.addSource(model.changeMobile(newPhone, veri, 3)) {
            dismissLoading()
            if (it.code != 0) showToast(it.message)
            else {
                AppHolder.currentUser?.mobile = newPhone
                AppHolder.currentUser?.refresh()
            }
            needRefreshMobile.postValue(it.code == 0)
        }
    }

}
