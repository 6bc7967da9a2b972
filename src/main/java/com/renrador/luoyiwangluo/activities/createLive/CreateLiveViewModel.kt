/*
 * Holds the state of a create-or-edit live broadcast screen as LiveData that the view observes;
 * init posts defaults, and createView or modifyView then switches labels and visibility for the
 * mode. ModifyEvent turns clicked view ids into flag posts the screen reacts to. On submit,
 * checkIfNeedUpload either asks for a pending local cover to be uploaded or compares the edited
 * fields with item and posts needSubmit when something changed. modifyLive and createLive forward
 * to CreateLiveModel, with modifyLive preferring an uploaded coverUrl and a newly selected
 * broadcaster over the values in item.
 */
package com.renrador.luoyiwangluo.activities.createLive

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2902
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.mvvm.BaseViewModel
import com.renrador.network.commonRetrofit.APIResponse

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONException

class CreateLiveViewModel : BaseViewModel() {
    /**
     * The model receives this view model as its OnEvent.
     */
    private val model = CreateLiveModel(this)
    val title = MutableLiveData<String>()
    val textTitle = MutableLiveData<String>()
    val showTitleHelper = MutableLiveData<Boolean>()
    val showExchangeCover = MutableLiveData<Boolean>()
    val showExchangeAuthor = MutableLiveData<Boolean>()
    val txvExchangeAuthor = MutableLiveData<String>()
    val startTime = MutableLiveData<String>()
    val showPasswordInput = MutableLiveData<Boolean>()
    val showPasswordHelper = MutableLiveData<Boolean>()
    val authorName = MutableLiveData<String?>()
    val cover = MutableLiveData<String?>()
    val authorIcon = MutableLiveData<String?>()
    val txvDescription = MutableLiveData<String?>()
    val txvPassword = MutableLiveData<String?>()
    val userSelected = MutableLiveData<Entity2902.Broadcaster>()
    val needSubmit = MutableLiveData<Boolean>()

    val backSpacePressed = MutableLiveData<Boolean>()
    val submitIsClicked = MutableLiveData<Boolean>()
    val startTimePressed = MutableLiveData<Boolean>()
    val insertCoverPressed = MutableLiveData<Boolean>()
    val coverPressed = MutableLiveData<Boolean>()
    val exchangeAnchorPressed = MutableLiveData<Boolean>()
    /**
     * Carries the local cover path that checkIfNeedUpload asks the screen to upload before
     * anything is submitted.
     */
    val needUploadImage = MutableLiveData<String?>()






    /**
     * URL of a cover uploaded in this session; when set, modifyLive sends it instead of item's
     * coverUrl.
     */
    var coverUrl: String? = null




    /**
     * postValue dispatches later on the main thread, so a setValue made before that dispatch would
     * be overwritten by these defaults.
     */
    init {
        title.postValue("")
        textTitle.postValue("")
        showTitleHelper.postValue(false)
        showExchangeCover.postValue(false)
        showExchangeAuthor.postValue(false)


        // The default start time is now, formatted to minutes with the same pattern
        // checkIfNeedUpload compares against.
        startTime.postValue(
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(System.currentTimeMillis())
        )
        showPasswordInput.postValue(false)
        showPasswordHelper.postValue(false)
        authorName.postValue("")
    }


    /**
     * Inner, so click handling can post to this view model's flags; each flag is posted true and
     * the screen observes it.
     */
    inner class ModifyEvent {
        fun onEvent(v: View) {
            when (v.id) {
                R.id.back_view -> backSpacePressed.postValue(true)
                R.id.ensurecreate -> submitIsClicked.postValue(true)
                // The start_time and cover ids come from a different package's R class than the
                // others.
                com.renrador.www.bayimeishu.R.id.start_time -> startTimePressed.postValue(true)
                R.id.insert_cover -> insertCoverPressed.postValue(true)
                com.renrador.www.bayimeishu.R.id.cover -> coverPressed.postValue(true)
                R.id.exchange_author -> exchangeAnchorPressed.postValue(true)
            }
        }
    }

    fun onUserSelected(item :Entity2902.Broadcaster){
        userSelected.postValue(item)

    }


    /**
     * Local path of a cover picked but not yet uploaded; while non-null, checkIfNeedUpload
     * requests an upload instead of comparing fields.
     */
    var coverPath: String? = null
    /**
     * The broadcast being edited; when null, modifyView only changes the title and modifyLive
     * returns null.
     */
    var item: Entity2903.BroadCastBean? = null
    fun modifyView() {




        title.postValue("修改直播信息")
        item?.apply {

            textTitle.postValue(this.title)
            showTitleHelper.postValue(false)


            showExchangeCover.postValue(true)
            cover.postValue(this.coverUrl)

            showExchangeAuthor.postValue(true)
            authorName.postValue(this.broadcasterName)
            authorIcon.postValue(this.broadcasterPhotoUrl)
            txvExchangeAuthor.postValue("更换主播")

            // A null broadcastTime is shown as epoch 0 rather than the current time.
            startTime.postValue(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(broadcastTime?.time ?: 0L))
            txvDescription.postValue(description)
            // The password input is shown only when the existing broadcast has a non-empty
            // password.
            showPasswordInput.postValue(!TextUtils.isEmpty(this.password))
            showPasswordHelper.postValue(false)
            txvPassword.postValue(password)


            // Clears any pending local cover, so a selection made before switching to edit mode is
            // not uploaded.
            this@CreateLiveViewModel.coverPath = null
        }

    }




    fun createView() {
        title.postValue("创建直播")
        showTitleHelper.postValue(false)
        showExchangeCover.postValue(false)
        // The create-mode label differs from modifyView's, since no broadcaster is chosen yet.
        txvExchangeAuthor.postValue("选择主播")
        showPasswordHelper.postValue(false)
        showPasswordInput.postValue(false)
    }



    fun modifyLive(
        title: String,
        broadcastTime: String,
        passWord: String?,
        description: String
    ): LiveData<APIResponse<EntitySimple>>? {
        // Returns null when item is null or when neither an uploaded nor an existing cover URL is
        // available.
        var mCoverUrl: String? = null
        var mBroadcasterId: Long? = null
        item?.apply {
            // a newly uploaded cover takes precedence over the existing one
            mCoverUrl = this@CreateLiveViewModel.coverUrl ?: coverUrl

            // A broadcaster picked through onUserSelected wins; otherwise the item's userId is
            // kept.
            mBroadcasterId =  userSelected.value?.broadcasterId ?: userId
            // mCoverUrl is a captured var, so Kotlin cannot smart-cast it and the !! is needed
            // after the null check.
            if (mCoverUrl != null )return  model.createLive(
                this.id,
                title,
                mCoverUrl!!,
                mBroadcasterId!!,
                passWord,
                description,
                broadcastTime
            )
        }
        return null
    }


    fun createLive(
        title: String,
        coverUrl: String,
        broadcasterId: Long,
        broadcastTime: String,
        passWord: String?,
        description: String

    ): LiveData<APIResponse<EntitySimple>> {
        // The argument order is rearranged to the model's, and broadcastId is passed as null.
        return model.createLive(
            null,
            title, coverUrl, broadcasterId, passWord, description, broadcastTime
        )
    }

    @Throws(JSONException::class)
    fun getCurrentLive(id: Long): LiveData<APIResponse<Entity2918>> {
        return model.getCurrventLive(id)
    }


    fun checkIfNeedUpload(
        title: String,
        startTime: String,
        description: String,
        passWord: String?
    ) {

        // A pending local cover short-circuits the check: only the upload request is posted and
        // needSubmit is left alone.
        coverPath?.let {
            needUploadImage.postValue(it)
        } ?: run {
            // With no broadcaster selected, the account counts as unchanged.
            val isSameAccount: Boolean = userSelected.value?.let { it.broadcasterId == item?.userId } ?: true
            val isSameTitle = title == item?.title
            val isSameTime = startTime == SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                Locale.CHINA
            ).format(item?.broadcastTime?.time ?: System.currentTimeMillis())
            val isSameDescription = description == item?.description
            val isSamePassword = passWord == (item?.password ?: null)

            // Treats null and "" as the same password, e.g. input "" against a stored null gives
            // true.
            val isSameOfBlank = if (passWord.isNullOrEmpty()){
                item?.password.isNullOrEmpty()
            }else{
                passWord ==(item?.password)
            }

            // Any single difference posts needSubmit true; when nothing changed, nothing is posted
            // at all.
            val needPostInfo = !isSameTitle || !isSameTime || !isSameDescription || !isSamePassword || !isSameAccount || !isSameOfBlank
            if (
                needPostInfo
            ) {
                needSubmit.postValue(true)
            }

        }
    }


    /**
     * The JvmName avoids a JVM signature clash between this property's getter and getAnchorList();
     * each read starts a new request.
     */
    @get:JvmName("anchorListValue")
    val anchorList get() = getAnchorList()
    fun getAnchorList(): LiveData<APIResponse<Entity2902>> {
        return model.getBroadcasterList()
    }


}
