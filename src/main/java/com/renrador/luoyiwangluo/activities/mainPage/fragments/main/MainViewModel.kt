/*
 * Holds the LiveData behind the home page: visibility switches, banner and icon lists, the unread
 * count and the results of several server checks. Each loader adds a model LiveData as a source of
 * a MediatorLiveData, checks code 0, posts data on success and sends the server message to the
 * shared errorFound otherwise. Banners and icons are cached as JSON in shared preferences after a
 * good load, so the cached loaders can fill the page before the network answers. A background
 * thread moves bannerPosition on after timeCountTimes seconds.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.main

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Banner
import com.renrador.luoyiwangluo.dataBeans.Entity1305
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1917
import com.renrador.luoyiwangluo.dataBeans.Entity3401
import com.renrador.luoyiwangluo.dataBeans.Icon
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.tencent.imsdk.TIMManager

/**
 * 首页VM，首页与精选页共用
 */
class MainViewModel : BaseViewModel() {
    private val model = MainModel()

    /*
    * 页面显示状态
    * */
    val showFindAll = MutableLiveData<DataBinding.Visible>()
    val showClose = MutableLiveData<DataBinding.Visible>()
    val showSendAndSearch = MutableLiveData<DataBinding.Visible>()
    val showManager = MutableLiveData<DataBinding.Visible>()
    val showBanner = MutableLiveData<DataBinding.Visible>()
    val showBackImage = MutableLiveData<DataBinding.Visible>()
    val topAlpha = MutableLiveData<Float>()
    val showMsgCount = MutableLiveData<DataBinding.Visible>()
    val showIcon = MutableLiveData<DataBinding.Visible>()
    val managerText = MutableLiveData<String>()
    val imageColor = MutableLiveData<Int>()

    /**
     * 1 控制台管理，2 论坛管理
     */
    var managerType = 1
    var openClassNote = "公开课"

    /**
     * True after a page load succeeded and false after it failed; the lists themselves arrive
     * through bannerData, iconData and chosenList.
     */
    val contentData = MediatorLiveData<Boolean>()
    val msgCount = MutableLiveData<String>()
    /**
     * Shared by every loader, so a message here does not say which request failed.
     */
    val errorFound = MutableLiveData<String>()
    val officeUrl = MediatorLiveData<String>()
    val toOpenClass = MediatorLiveData<Entity3401>()
    val canGoInto = MediatorLiveData<Entity1917>()
    val isOnLine = MediatorLiveData<Boolean>()
    /**
     * Kept private so callers only see it through onlineCourseChecked as a read-only LiveData.
     */
    private val onlineCourseCheck = MediatorLiveData<Bundle>()
    val iconData = MutableLiveData<ArrayList<Entity1305.IconBean>>()
    val bannerData = MutableLiveData<ArrayList<Entity1305.BannerBean>>()
    val bannerPosition = MutableLiveData<Int>()
    val chosenList = MutableLiveData<ArrayList<Entity1305.ClassifyChoiceBean>>()
    val classInfoGet = MediatorLiveData<Entity1604.SchoolClass>()
    val coursewareGet = MediatorLiveData<Entity1916>()

    /**
     * 轮播停留秒数
     */
    private var timeCountTimes = 10
    /**
     * The pending banner timer; each bannerNext interrupts it and replaces it.
     */
    private var bannerThread: Thread? = null

    /**
     * postValue lets construction run on any thread; observers get these defaults only once the
     * main thread runs the posted task, with showFindAll Visible and every other switch Gone.
     */
    init {
        showFindAll.postValue(DataBinding.Visible.Visible)
        showClose.postValue(DataBinding.Visible.Gone)
        showSendAndSearch.postValue(DataBinding.Visible.Gone)
        showManager.postValue(DataBinding.Visible.Gone)
        showBanner.postValue(DataBinding.Visible.Gone)
        showBackImage.postValue(DataBinding.Visible.Gone)
        topAlpha.postValue(1f)
        showMsgCount.postValue(DataBinding.Visible.Gone)
        showIcon.postValue(DataBinding.Visible.Gone)
        managerText.postValue("控制台管理")
    }

    /**
     * 获取首页内容（轮播、图标、精选），成功后缓存轮播和图标
     */
    val pageContent: Unit
        get() {
            // Each read of pageContent starts a request by adding the model's LiveData as a new
            // source; contentData must have an active observer for this callback to run.
            contentData.addSource(model.getPageContent()) {
                if (it.code == 0) {
                    val data = it.data
                    // A null data or null list becomes an empty list, which postBanner and
                    // postIcon turn into a hidden row.
                    val banners = ArrayList<Entity1305.BannerBean>(data?.bannerList ?: listOf())
                    val icons = ArrayList<Entity1305.IconBean>(data?.iconList ?: listOf())
                    postBanner(banners)
                    postIcon(icons)
                    chosenList.postValue(ArrayList(data?.classifyChoiceList ?: listOf()))
                    // The lists cached are the same ones just posted, wrapped in Banner and Icon
                    // so the cached loaders can read them back with Gson; empty lists are cached
                    // too.
                    LywlSpOperator.instance.write(AppHolder.spMain, AppHolder.spBanner,
                        GsonBuilder().create().toJson(Banner().apply { datas = banners }))
                    LywlSpOperator.instance.write(AppHolder.spMain, AppHolder.spIcon,
                        GsonBuilder().create().toJson(Icon().apply { datas = icons }))
                    contentData.postValue(true)
                } else {
                    // On a non-zero code nothing is cached and no list is posted, so anything
                    // already shown from the cache stays.
                    errorFound.postValue(it.message)
                    contentData.postValue(false)
                }
            }
        }

    /**
     * 先显示缓存的图标
     */
    fun showCachedIcons() {
        // A null or empty entry skips the parse; a corrupt one throws inside the try and is
        // dropped, leaving iconData as it was.
        val json = LywlSpOperator.instance.getData(String::class.java, AppHolder.spMain, AppHolder.spIcon)
        if (!TextUtils.isEmpty(json)) {
            try {
                postIcon(ArrayList(GsonBuilder().create().fromJson(json, Icon::class.java)?.datas ?: listOf()))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 先显示缓存的轮播
     */
    fun showCachedBanners() {
        // Same steps as showCachedIcons, for the banner key and bannerData.
        val json = LywlSpOperator.instance.getData(String::class.java, AppHolder.spMain, AppHolder.spBanner)
        if (!TextUtils.isEmpty(json)) {
            try {
                postBanner(ArrayList(GsonBuilder().create().fromJson(json, Banner::class.java)?.datas ?: listOf()))
            } catch (e: Exception) {
            }
        }
    }

    private fun postBanner(list: ArrayList<Entity1305.BannerBean>) {
        // Visibility and list are always posted together, so a row is hidden whenever its list is
        // empty, whether it came from the cache or the server.
        showBanner.postValue(if (list.isEmpty()) DataBinding.Visible.Gone else DataBinding.Visible.Visible)
        bannerData.postValue(list)
    }

    private fun postIcon(list: ArrayList<Entity1305.IconBean>) {
        showIcon.postValue(if (list.isEmpty()) DataBinding.Visible.Gone else DataBinding.Visible.Visible)
        iconData.postValue(list)
    }

    /**
     * 未读消息数
     */
    val unReadMessage: Unit
        get() {
            // Sums unreadMessageNum over the IM SDK's conversations; a null list leaves 0, and if
            // the SDK throws, the sum reached so far is kept.
            var count = 0L
            try {
                TIMManager.getInstance().conversationList?.forEach { count += it.unreadMessageNum }
            } catch (e: Exception) {
            }
            // Example: 150 unread shows 99+, 99 shows 99, and 0 shows 0 while showMsgCount hides
            // the badge.
            msgCount.postValue(if (count > 99) "99+" else count.toString())
            showMsgCount.postValue(if (count > 0) DataBinding.Visible.Visible else DataBinding.Visible.Gone)
        }

    /**
     * 获取官网地址
     */
    fun loadOfficeUrl() {
        officeUrl.addSource(model.getOfficeUrl()) {
            // The !! holds because the empty check passes only when data and url are both
            // non-null; a code 0 with no url gets a fixed message instead of the server's.
            if (it.code == 0 && !TextUtils.isEmpty(it.data?.url)) {
                officeUrl.postValue(it.data!!.url)
            } else {
                errorFound.postValue(if (it.code == 0) "暂无官网地址" else it.message)
            }
        }
    }

    /**
     * 内部资料权限
     */
    val innerPermission: Unit
        get() {
            canGoInto.addSource(model.getInnerPermission()) {
                if (it.code == 0) {
                    // Only the code is checked, so a null data is posted as it is.
                    canGoInto.postValue(it.data)
                } else {
                    errorFound.postValue(it.message)
                }
            }
        }

    /**
     * 公开课权限
     */
    fun checkIfOpenClassMember() {
        toOpenClass.addSource(model.checkPermission()) {
            if (it.code == 0) {
                val data = it.data
                // A success without authority 1, including a null data, is reported as no access
                // rather than with the server's message.
                if (data != null && data.authority == 1) {
                    toOpenClass.postValue(data)
                } else {
                    errorFound.postValue("无访问权限！！")
                }
            } else {
                errorFound.postValue(it.message)
            }
        }
    }

    /**
     * 在线课程：检查是否管理员后进入列表
     */
    fun checkIsOnlineManager() {
        isOnLine.addSource(model.checkManager(ONLINE_TYPE)) {
            // Any failure counts as not a manager, so isOnLine always gets a value and errorFound
            // is left alone.
            isOnLine.postValue(it.code == 0 && it.data?.admin == 1)
        }
    }

    /**
     * 在线课程单项：检查是否管理员后进入课程封面
     */
    fun checkIsOnlineManagerForCourse(id: Long) {
        onlineCourseCheck.addSource(model.checkManager(ONLINE_TYPE)) {
            // The course id travels with the result so the observer knows which course to open;
            // the check itself does not use the id.
            onlineCourseCheck.postValue(Bundle().apply {
                putLong("courseId", id)
                putBoolean("isManager", it.code == 0 && it.data?.admin == 1)
            })
        }
    }

    fun onlineCourseChecked(): LiveData<Bundle> = onlineCourseCheck

    /**
     * 获取班级详情
     */
    fun getInfo(classId: Long) {
        classInfoGet.addSource(model.getClassInfo(classId)) {
            // A code 0 with null data also sends the server message to errorFound.
            if (it.code == 0 && it.data != null) {
                classInfoGet.postValue(it.data)
            } else {
                errorFound.postValue(it.message)
            }
        }
    }

    /**
     * 获取课件/视频详情
     */
    fun getCourseware(id: Long, type: Int) {
        coursewareGet.addSource(model.getCourseware(id, type)) {
            if (it.code == 0 && it.data != null) {
                coursewareGet.postValue(it.data)
            } else {
                errorFound.postValue(it.message)
            }
        }
    }

    fun setTimeCountTimes(times: Int) {
        // Example: 0 and -3 both become 10, 5 stays 5, so a rotation always waits at least one
        // second.
        timeCountTimes = if (times > 0) times else 10
    }

    /**
     * 轮播停留 timeCountTimes 秒后切到下一张；新的调用取代旧的计时
     */
    fun bannerNext(current: Int, size: Int) {
        // With zero or one banner no new thread starts, and a timer left by an earlier call is not
        // interrupted here.
        if (size <= 1) return
        // Interrupting makes the old thread's sleep throw InterruptedException, which is caught
        // silently, so it ends without posting.
        bannerThread?.interrupt()
        bannerThread = object : Thread() {
            override fun run() {
                try {
                    sleep(timeCountTimes * 1000L)
                    // Example: current 2, size 3 posts 0 once the wait ends, wrapping back to the
                    // first banner.
                    bannerPosition.postValue((current + 1) % size)
                } catch (e: InterruptedException) {
                }
            }
        }.apply { start() }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending timer so no position is posted after the view model is cleared.
        bannerThread?.interrupt()
    }

    companion object {
        /**
         * 1307 的权限类型：在线课程
         */
        const val ONLINE_TYPE = 2
    }
}
