/*
 * App-wide view model that turns download-service, audio-player and Tencent IM callbacks into
 * LiveData the UI can observe, and tracks open BaseActivity objects. The init block wires the
 * download network callback and the audio window flag; setTIM must be called separately before any
 * IM events are posted. Activities register through addActivity and removeActivity so that
 * finishAll can close all that remain.
 */
package com.renrador.luoyiwangluo.application

import android.content.ComponentName

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.services.MineDownloadService.OnNeedNetworkPermission
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.services.audio.common.NOTHING_PLAYING
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.BaseViewModel
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMMessage
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener

class AppViewModel : BaseViewModel() {
    //收到的最新消息合并推送，不区分房间
    val timMessage = MutableLiveData<TIMMessage>()

    //被挤下线会返回true
    val forceOfflineInfo = MutableLiveData<Boolean>()

    //tim实际是否已经登录
    val timLoginInfo = MutableLiveData<Boolean>()

    //所有BaseActivity对象的列表
    val activities = arrayListOf<BaseActivity>()

    val newMessageGet = MutableLiveData<MutableList<TIMMessage>>()

    //下载开始，param为下载任务的名称
    val needDownloaded = MutableLiveData<String>()

    val netWorkInfo = MutableLiveData<Boolean>()

    val showAudioWindow = MediatorLiveData<Boolean>()

    init {
        // If downloadService is null, neither assignment runs and no network prompt is ever
        // posted; otherwise this view model's callback replaces any earlier one.
        LywlApplication.instance.downloadService?.onNeedNetworkPermission = null
        LywlApplication.instance.downloadService?.onNeedNetworkPermission = object : OnNeedNetworkPermission {
            override fun onNeedNetwork() {
                netWorkInfo.postValue(true)
            }
        }


        // One-way mirror of nowPlaying: any value other than NOTHING_PLAYING posts true, but
        // nothing here posts false, so hiding the window is left to observers.
        showAudioWindow.addSource(
            AudioServiceConnection.getInstance(
                LywlApplication.appContext,
                ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)
            ).nowPlaying
        ) {
                if (it != NOTHING_PLAYING) {
                    showAudioWindow.postValue(true)
                }
            }
    }

    /**
     * 添加一个统计的activity
     */
    fun addActivity(activity: BaseActivity) {
        // No duplicate check, so adding the same activity twice keeps two entries.
        activities.add(activity)
    }

    /**
     * 移除一个统计的activity
     */
    fun removeActivity(activity: BaseActivity) {
        // Removes only the first matching entry.
        activities.remove(activity)
    }

    /**
     * 结束所有统计的activity
     */
    fun finishAll() {
        // Activities already finishing are skipped; the list is not cleared here, so entries stay
        // until removeActivity is called for each.
        activities.forEach {
            if (!it.isFinishing) {
                it.finish()
            }
        }
    }

    //tim连接状态的监控
    fun setTIM() {
        // Only force-offline and new-message events reach LiveData; the other overrides just call
        // the superclass.
        TUIKit.addIMEventListener(object : IMEventListener() {
            override fun onForceOffline() {
                super.onForceOffline()
                forceOfflineInfo.postValue(true)
            }

            override fun onConnected() {
                super.onConnected()
            }

            override fun onGroupTipsEvent(elem: TIMGroupTipsElem?) {
                super.onGroupTipsEvent(elem)
            }

            override fun onUserSigExpired() {
                super.onUserSigExpired()
            }

            override fun onDisconnected(code: Int, desc: String?) {
                super.onDisconnected(code, desc)
            }

            override fun onNewMessages(msgs: MutableList<TIMMessage>?) {
                super.onNewMessages(msgs)
                // msgs may be null and is posted as is; several quick posts can merge, so
                // observers may see only the latest list.
                newMessageGet.postValue(msgs)
            }

            override fun onWifiNeedAuth(name: String?) {
                super.onWifiNeedAuth(name)
            }

            override fun onRefreshConversation(conversations: MutableList<TIMConversation>?) {
                super.onRefreshConversation(conversations)
            }

        });
    }
}
