/*
 * Holds the live room screen's state as LiveData that the view observes, and forwards network
 * requests to a LiveRoomModel built with this view model. initView fills the broadcast and anchor
 * fields from a fetched response, and the pusher, play and stop requests then read the broadcast
 * id stored there. The shared scrolled flag coordinates chat scrolling: DisCountThread sets it
 * while a countdown runs, and newMessageReceived asks for a scroll only when it is clear. Clicks
 * arrive through LiveRoomEvent, and delayed actions run on short-lived threads, so updates use
 * postValue.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.network.commonRetrofit.APIResponse

class LiveRoomViewModel : BaseViewModel() {

    private val model = LiveRoomModel(this)

    var item: Entity2903.BroadCastBean? = null//当前直播间信息
    var currentLive: Entity2903.BroadCastBean? = null
    /**
     * Assigning this property, directly or through setMemebers, posts the count with the 人 suffix
     * to countString; for example, 5 becomes "5 人".
     */
    var memebers = 1//在线人数
        set(value) {
            field = value
            countString.postValue("$value 人")
        }
    /**
     * The property's own setter already has the JVM name setMemebers, so this function is renamed
     * to avoid a signature clash.
     */
    @JvmName("setMemebersValue")
    fun setMemebers(count: Int) {
        memebers = count
    }
    val isScreenOn = MutableLiveData<Boolean>()
    private var scrolled = false
    private var discountThread: DisCountThread? = null//历史消息滚动计时器

    val showPlayer: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    val needPush: MutableLiveData<String> = MutableLiveData()//主播需要开始推流
    val anchorName: MutableLiveData<String> = MutableLiveData()//主播的名称
    val countString: MutableLiveData<String> = MutableLiveData()//在线人数的字符串形式
    val playUrl: MutableLiveData<String> = MutableLiveData()//播放器需要播放的地址
    val needCheckStatus: MutableLiveData<Boolean> = MutableLiveData()//需要检查状态
    val isLoading: MutableLiveData<Int> = MutableLiveData()//播放器缓冲状态改变
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()//播放器蒙层状态改变-是否显示加载
    val showError: MutableLiveData<Boolean> = MutableLiveData()//播放器蒙层状态改变-是否显示失败
    val errorText : MutableLiveData<String>  = MutableLiveData()
    val periscoped: MutableLiveData<Boolean> = MutableLiveData()//是否关注点击
    /**
     * Long.MAX_VALUE means no id yet; it must be set before getLiveInfo, which passes it straight
     * to the model.
     */
    var liveId:Long = Long.MAX_VALUE//直播id
    val exitClicked : MutableLiveData<Boolean> = MutableLiveData()//退出按钮点击
    val groupId : MutableLiveData<String> = MutableLiveData()//群组id
    val chatClicked : MutableLiveData<Boolean> = MutableLiveData()//发表评论点击
    val shareClicked : MutableLiveData<Boolean> = MutableLiveData()//分享点击
    val isAnchor : MutableLiveData<Boolean> = MutableLiveData()//是否为主播
    val anchorPhotoUrl : MutableLiveData<String> = MutableLiveData()//主播的头像
    val needScrollToBottom : MutableLiveData<Boolean> = MutableLiveData()//需要滚到底部
    val shouldTranslate : MutableLiveData<Array<Int>> = MutableLiveData()//需要移动频幕
    val shouldAlpha : MutableLiveData<Boolean> = MutableLiveData()//渐现渐隐
    val doRetry : MutableLiveData<Boolean> = MutableLiveData()//重试
    val showOther : MutableLiveData<Boolean> = MutableLiveData()

    init {
        showOther.postValue(true)
        anchorName.postValue("")
        countString.postValue("1人")
        showLoading.postValue(false)
        showError.postValue(false)
        errorText.postValue("")
        showPlayer.postValue(DataBinding.Visible.Gone)
    }


    fun getLiveInfo() = model.getLiveInfo(liveId)

    /**
     * A code of 0 counts as success, and the broadcast is then copied into item and the anchor
     * LiveData. isAnchor is true only when the broadcast's userId equals the logged-in user's. Any
     * other code calls finishThis().
     */
    fun initView(response: APIResponse<Entity2918>){
        if(response.code == 0){
            //解析成功
            currentLive = response.data?.broadcast
            if(response.data?.broadcast != null){
                with(response.data?.broadcast!!){
                    item = this
                    anchorName.postValue(broadcasterName)
                    groupId.postValue(chattingRoomId)
                    anchorPhotoUrl.postValue(broadcasterPhotoUrl)
                    isAnchor.postValue(userId == AppHolder.currentUser?.userId)
                }
            }
        }else{
            finishThis()
        }
    }

    /**
     * While a countdown from startTimeCount is running, no scroll request is posted, so the list
     * is not pulled to the bottom.
     */
    fun newMessageReceived(){
        if(!scrolled){
            needScrollToBottom.postValue(true)
        }
    }

    /**
     * A countdown lasts about 3 seconds (30 ticks of 100 ms). A call during a running countdown
     * resets it to 30 ticks instead of starting another thread. Once the count has reached zero, a
     * new thread is started.
     */
    fun startTimeCount(){
        if(discountThread != null){
            if(discountThread!!.count > 0){
                //如果还正在计时
                with(discountThread!!){
                    count = 30
                }
            }else{
                discountThread!!.count = 30
                discountThread = DisCountThread()
                discountThread!!.count = 30
                discountThread!!.start()
            }
        }else{
            discountThread = DisCountThread()
            discountThread!!.count = 30
            discountThread!!.start()
        }
    }

    fun viewTranslete(left: Int , right : Int , top : Int){
        shouldTranslate.postValue(arrayOf(left,right,top))
    }

    /**
     * item must already be set by a successful initView, otherwise this throws
     * NullPointerException; getLiveUrl has the same requirement.
     */
    fun getPusherUrl() = model.getPusherUrl(item?.id ?: throw NullPointerException())

    fun getLiveUrl() = model.getLiveUrl(item?.id ?: throw NullPointerException())

    /**
     * Posts doRetry after a 3-second delay on a separate thread.
     */
    fun needRetry(){
        object : Thread(){
            override fun run() {
                super.run()
                sleep(3000)
                doRetry.postValue(true)
            }
        }.start()
    }

    /**
     * Posts the publish URL to needPush after 500 ms on a separate thread.
     */
    fun push(publishUrl : String){
        object : Thread(){
            override fun run() {
                super.run()
                sleep(500)
                needPush.postValue(publishUrl)
            }
        }.start()
    }

    //停止直播
    fun stopLive() = model.stopLive(currentLive?.id ?: throw NullPointerException())


    /**
     * Holds scrolled true for the whole countdown, then posts a final scroll-to-bottom request and
     * clears it; startTimeCount reads and resets count from another thread.
     */
    inner class DisCountThread: Thread() {
        var count = 30
        override fun run() {
            super.run()
            scrolled = true
            while (count > 0){
                sleep(100)
                count--
            }
            needScrollToBottom.postValue(true)
            scrolled = false
        }
    }

    /**
     * Bound as a click handler; ids not listed here are ignored, and card_close and card_show
     * toggle showOther between false and true.
     */
    inner class LiveRoomEvent{
        fun onEvent(v : View){
            when(v.id){
                R.id.card_close -> showOther.postValue(false)
                R.id.card_show -> showOther.postValue(true)
                R.id.card_periscope -> periscoped.postValue(true)
                R.id.card_exit ->exitClicked.postValue(true)
                R.id.card_chat -> chatClicked.postValue(true)
                R.id.card_share ->shareClicked.postValue(true)
            }
        }
    }
}
