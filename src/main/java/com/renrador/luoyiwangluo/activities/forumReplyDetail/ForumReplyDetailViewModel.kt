/*
 * Backs the reply-detail screen. It holds the status-bar height and the visibility flags for the
 * input area, and turns each request from ForumReplyDetailModel into a result LiveData that the
 * screen observes. Every action registers the model's LiveData as a source of a MediatorLiveData,
 * and a response code of 0 counts as success. The lateinit `data` must be assigned before
 * getReplies, because it supplies the comment id. pageNo and pageSize are read when the call is
 * made, so set them before asking for the next page.
 */
package com.renrador.luoyiwangluo.activities.forumReplyDetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.dataBeans.Entity3204.CommentDetailListItem
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter.ForumManagerType
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerItem
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class ForumReplyDetailViewModel : BaseViewModel() {
    private val model = ForumReplyDetailModel(this)
    lateinit var data: Entity3203.PostComment
    var pageNo = 1
    var pageSize = 10
    /**
     * Starts at 0 and is updated on each successful load. For example, a pageTotal of 3 gives 3,
     * and a missing data block gives 1.
     */
    var totalPage = 0
    val title = MutableLiveData<String?>()
    val topHeight = MutableLiveData<Int>()
    val showInputImage = MutableLiveData<DataBinding.Visible>()
    val inputText = MutableLiveData<String?>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    /**
     * Each successful load posts a new list holding only that page's items, and a failed load
     * posts null.
     */
    val replyGet = MediatorLiveData<ArrayList<CommentDetailListItem>>()

    val addToBlack = MediatorLiveData<Boolean>()
    /**
     * Both silenceUser and doReply post here, so an observer sees either outcome without knowing
     * which call produced it.
     */
    val commentReply = MediatorLiveData<Boolean>()
    val delete = MediatorLiveData<Boolean>()


    /**
     * postValue delivers these values on the main thread later, so they are not visible
     * immediately after construction.
     */
    init {
        topHeight.postValue(
            StatusBarUtils.getStatusBarHeight(LywlApplication.appContext)
        )
        title.postValue("")
        showInputImage.postValue(DataBinding.Visible.Visible)
        inputText.postValue("")
        showImages.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Gone)
    }

    fun getReplies() {
        replyGet.addSource(
            model.getReplies(data.id, pageNo, pageSize)
        ) {
            if (it.code == 0) {
                totalPage = it.data?.pageTotal ?: 1
                val array = ArrayList<CommentDetailListItem>()
                // A null comment list yields an empty list rather than null, so null on replyGet
                // only ever means a failed request.
                array.addAll(it.data?.commentDetailList ?: ArrayList())
                replyGet.postValue(array)
            } else replyGet.postValue(null)
        }
    }

    fun doAddToBlackList(appUserId: Long) {
        addToBlack.addSource(model.doAddToBlackList(appUserId)) {
            addToBlack.postValue(it.code == 0)
        }
    }

    fun deleteReply(id: Long, type: Int) {
        // The type is stored before the request is made, so an observer of delete can read which
        // kind of item was removed.
        this.type = type
        delete.addSource(model.deleteReply(id, type)) {
            delete.postValue(it.code == 0)
        }
    }

    /**
     * Stays 1 until deleteReply overwrites it.
     */
    var type = 1

    // day == 0 means a permanent silence
    fun silenceUser(userId: Long, day: Int) {
        commentReply.addSource(model.silence(userId, day)) {
            if (it.code == 0)
                // The toast shows the day count, for example "7 天" for day 7, or the permanent
                // wording when day is 0.
                showToast("用户禁言:${if (day == 0) "永久" else "$day 天"}成功")
            else
                showToast("用户禁言失败: ${it.message}")
            commentReply.postValue(it.code == 0)
        }
    }

    // Own replies can be deleted; forum admins may silence or delete others; everyone else may only blacklist
    fun getBubbleList(id: Long): ArrayList<ForumManagerItem> {
        val list = ArrayList<ForumManagerItem>()
        // With no logged-in user, this check and the admin check both fail, so the blacklist item
        // is offered.
        if (AppHolder.currentUser != null && id == AppHolder.currentUser!!.userId) {
            list.add(
                ForumManagerItem(
                    R.drawable.icon_forum_delete, "删除", ForumManagerType.DELETE
                )
            )
        } else if (AppHolder.currentUser?.ifForumAdmin == 1) {
            // Items are added in menu order, so admins see silence before delete.
            list.add(
                ForumManagerItem(
                    R.drawable.icon_forum_set_selince, "禁言", ForumManagerType.SELENCE
                )
            )
            list.add(
                ForumManagerItem(
                    R.drawable.icon_forum_delete, "删除", ForumManagerType.DELETE
                )
            )
        } else {
            // The blacklist entry reuses the delete icon.
            list.add(
                ForumManagerItem(
                    R.drawable.icon_forum_delete, "拉黑", ForumManagerType.BLACKLIST
                )
            )
        }
        return list
    }

    fun doReply(content: String, id: Long, replyUserId: Long, replyUserName: String) {
        // The model takes the user name before the user id, which is the reverse of this method's
        // parameter order.
        commentReply.addSource(
            model.doReplay(content, id, replyUserName, replyUserId)
        ) {
            commentReply.postValue(it.code == 0)
        }
    }
}
