/*
 * Drives the chat message screen: it exposes the title and visibility LiveData, loads the user's
 * class groups through the 2911 request into groupList, and acts on messages through the Tencent
 * IM SDK. initView must run after chatInfo is assigned, because it reads chatInfo.chatName and
 * then starts the relationship load. That load fills groupList before relationGet is posted.
 * sendMessageTo forwards a copy of a message to each selected group. rollBack revokes a message in
 * the current group. savePic downloads an image on a background thread and copies it to a path
 * taken from a stored DownloadUrlSource record.
 */
package com.renrador.luoyiwangluo.activities.chatMessage

import android.text.TextUtils

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.renrador.generalutils.FileUtils
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.SeletctedAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import java.io.File

class ChatMessageViewModel : BaseViewModel() {
    /**
     * Must be assigned before initView or rollBack is called, since both read it.
     */
    lateinit var chatInfo: ChatInfo
    private val model: ChatMessageModel = ChatMessageModel(this)
    val topHeight: MutableLiveData<Int> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val showVp: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    val showSave: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    /**
     * Filled only by getRelationship and cleared on every response, so it holds just the groups
     * from the latest result.
     */
    val groupList: ArrayList<Entity2911.ClassGroupListItem>
    val relationGet: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        title.postValue("")
        showVp.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Visible)
        groupList = ArrayList()
    }

    fun initView() {
        title.postValue(chatInfo.chatName)
        //获取数据
        getRelationship()
    }

    private fun getRelationship() {
        relationGet.addSource(
            model.getRelation(),
            object : Observer<APIResponse<Entity2911>> {
                override fun onChanged(response: APIResponse<Entity2911>) {
                    // Clearing first means a failed response, or one with no group list, leaves
                    // the list empty instead of keeping stale groups.
                    groupList.clear()
                    response.data?.classGroupList?.let {
                        groupList.addAll(it)
                    }
                    // Posted after groupList is updated, so an observer reacting to this flag
                    // reads the new groups.
                    relationGet.postValue(response.code == 0)
                }

            })
    }


    fun sendMessageTo(data1: TIMMessage, data: ArrayList<SeletctedAdapter.ShowItem>) {
        for (item in data) {
            // Every selected item's data must be a ClassGroupListItem, otherwise the cast throws.
            val classGroupListItem = item.data as Entity2911.ClassGroupListItem
            val conversation = TIMManager.getInstance()
                .getConversation(TIMConversationType.Group, classGroupListItem.txgroupId)

            // A fresh TIMMessage copied from data1 is sent to each group. Each send reports its
            // own toast, so selecting three groups can show three toasts.
            val message = TIMMessage()
            message.copyFrom(data1)
            //发送消息
            conversation.sendMessage(message, object : TIMValueCallBack<TIMMessage?> {
                override fun onSuccess(t: TIMMessage?) {
                    showToast("转发成功")
                }

                override fun onError(code: Int, desc: String?) {
                    showToast("转发失败")

                }

            })
        }
    }

    fun savePic(url: String) {
        // Runs on its own thread because Glide's submit().get() blocks until the download
        // finishes.
        object : Thread() {
            override fun run() {
                super.run()
                var path = ""
                // The target path is built from the stored record for this url, for example
                // recordUrl "/files" and id 7 give "/files/7.jk". With no record the path stays
                // empty and nothing is copied.
                var first =DownloadUrlSource.box.query().equal(DownloadUrlSource_.url,url).build().findUnique()
                if(first!=null){
                     path = first.recordUrl+"/"+ first.id +".jk"
                }
                // Any download exception becomes null, which skips the copy without a message.
                val unique = try {
                    Glide.with(LywlApplication.appContext).downloadOnly().load(url).submit().get()
                } catch (e: Exception) {
                    null
                }
                if (unique != null && !TextUtils.isEmpty(path)) {
                    FileUtils.copy(unique, File(path), object : FileUtils.OnFileInter {
                        override fun onFileSuc(uri: String) {
                            // The record is queried again after the copy so that its state (set to
                            // 3) is saved through refresh.
                            val first = DownloadUrlSource.box.query()
                                .equal(DownloadUrlSource_.url, url)
                                .build().findUnique()
                            first?.let {
                                first.state = 3
                                first.refresh()
                            }

                            showToast("保存成功")
                        }

                        override fun onFileFail() {
                            // A failed copy shows the save control again.
                            showSave.postValue(DataBinding.Visible.Visible)
                        }

                    })
                }
            }
        }.start()
    }

    fun rollBack(currentMessageInfo: MessageInfo) {
        // The revoke goes to the group conversation named by chatInfo.id, so it only works for
        // messages in the current group chat.
        val conversation =
            TIMManager.getInstance().getConversation(TIMConversationType.Group, chatInfo.id)
        conversation.revokeMessage(currentMessageInfo.getTIMMessage(), object : TIMCallBack {
            override fun onSuccess() {
                showToast("撤回成功")
            }

            override fun onError(code: Int, desc: String?) {
                showToast("撤回失败")
            }


        })
    }
}
