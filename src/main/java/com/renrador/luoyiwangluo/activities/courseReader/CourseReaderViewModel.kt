/*
 * Holds the UI state of a paged courseware reader as LiveData and as per-page maps keyed by page
 * index. initView builds the pager fragments and thumbnail list from courseItem and fills the
 * per-page maps. courseItem is either set directly or loaded from the cache by initLocal.
 * checkView must run on every page change, since it refreshes the toolbar icons, description, grid
 * and black-white state for that index and releases any playing audio. Audio goes through one
 * shared MediaPlayer whose url is kept in displayUrl, and the matching marker view in marksView
 * spins while it plays. Course lists and add-to-course requests come from CourseReaderModel and
 * are relayed through MediatorLiveData.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.graphics.RectF
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.generalutils.LogerUtils
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.courseReader.fragment.CourseReaderFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.luoyiwangluo.tools.adapter.CatalogAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.SetGridView

import java.util.concurrent.ConcurrentHashMap

class CourseReaderViewModel : BaseViewModel() {
    /**
     * The model is given this view model; its methods return the LiveData sources observed in
     * loadCourseList and the two add methods.
     */
    private val model = CourseReaderModel(this)
    //设置顶部高度
    val topHeight = MutableLiveData<Int>()

    //展开目录
    val showCatalog = MutableLiveData<Visible>()

    //展开简要描述
    val showDescription = MutableLiveData<Visible>()

    //简要描述文字
    val descriptionText = MutableLiveData<String>()

    //目录icon颜色
    val catalogColor = MutableLiveData<Int>()

    //简要描述icon颜色
    val descriptionColor = MutableLiveData<Int>()

    //黑白icon颜色
    val blackWhiteColor = MutableLiveData<Int>()

    //网格icon颜色
    val gridColor = MutableLiveData<Int>()

    //查看原图是否显示
    val showViewOrient = MutableLiveData<Visible>()

    //查看原图文字
    val orientText = MutableLiveData<String>()

    /**
     * Per page, set to isLocal by initView; checkView shows the original-image button only for an
     * entry exactly equal to false, so a missing entry hides it.
     */
    val viewOrientStatus = ConcurrentHashMap<Int, Boolean>()

    /**
     * Per-page LiveData created by initView and seeded with isLocal.
     */
    val viewOrientClicked = ConcurrentHashMap<Int, MutableLiveData<Boolean>>()

    //顶部控件是否显示
    val showTopView = MutableLiveData<Visible>()

    //是否显示音视频图标
    val showEyes = MutableLiveData<Visible>()

    //显示更多图片
    val showMore = MutableLiveData<Visible>()

    //设置眼睛图标
    val setEyeSrc = MutableLiveData<Int>()

    //音视频状态 - -1没有音视频 0有未打开  1有已经打开
    val eyeStatus = ConcurrentHashMap<Int, Int>()

    //展示播放标记
    val showMarks = MutableLiveData<Boolean>()

    //播放控件
    val marksView = ConcurrentHashMap<String, View>()

    //矩阵缩放
    val imgMatrixChange = MutableLiveData<ImageChange>()

    //网格状态
    val gridMaps = ConcurrentHashMap<Int, Int>()

    //黑白状态
    val blackWhiteMaps = ConcurrentHashMap<Int, Float>()

    //黑白是否点击
    val blackWhiteClicked = ConcurrentHashMap<Int, MutableLiveData<Float>>()

    // Java-style getters, as the reader fragment calls them
    @JvmName("getCourseItemValue") fun getCourseItem() = courseItem
    @JvmName("getViewOrientClickedValue") fun getViewOrientClicked() = viewOrientClicked
    @JvmName("getViewOrientStatusValue") fun getViewOrientStatus() = viewOrientStatus
    @JvmName("getImgMatrixChangeValue") fun getImgMatrixChange() = imgMatrixChange
    @JvmName("getBlackWhiteClickedValue") fun getBlackWhiteClicked() = blackWhiteClicked
    //是否显示网格
    val needShowGrid = MutableLiveData<Boolean>()
    /**
     * Both adapters are assigned from outside; while one is null initView skips its part, and
     * eyeStatus is only filled when pagerAdapter has a data list.
     */
    var pagerAdapter: PagerAdapter? = null
    var imageAdapter: CatalogAdapter? = null

    //正在播放的地址
    var displayUrl: String? = null

    //音频播放器
    var mediaPlayer: MediaPlayer? = null

    /**
     * Course and its courseware list; every per-page map is keyed by the index into courseware.
     */
    var courseItem: Entity1916? = null

    var gridView: SetGridView? = null

    /**
     * Receives a fresh copy of the course list each time loadCourseList gets code 0.
     */
    val courseList = MediatorLiveData<ArrayList<Entity2520.CourseListItem>>()

    //添加到课程
    val addToCourse = MediatorLiveData<Boolean>()

    //添加到课程专辑
    val addToCourseAlbum = MediatorLiveData<Boolean>()

    init {
        // Top bar offset equals the status bar height. postValue is used throughout, so observers
        // get values later on the main thread, not at once.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showViewOrient.postValue(Visible.Visible)
        showTopView.postValue(Visible.Visible)
        showCatalog.postValue(Visible.Gone)
        showDescription.postValue(Visible.Gone)
        descriptionText.postValue("")
        catalogColor.postValue(R.color.white)
        descriptionColor.postValue(R.color.white)
        blackWhiteColor.postValue(R.color.white)
        gridColor.postValue(R.color.white)
    }

    /**
     * 获取课件
     */
    fun initView(isLocal : Boolean = false) {
        // Nothing happens when courseItem or its courseware is null. Map entries from an earlier
        // build are not removed; only indexes in the new list are overwritten.
        courseItem?.courseware?.let { list ->
            pagerAdapter?.data?.clear()
            imageAdapter?.data?.clear()
            list.forEach {
                pagerAdapter?.data?.let { fragments ->
                    fragments.add(
                        CourseReaderFragment().apply {
                            arguments = Bundle().apply {
                                // The fragment learns its page index and mode only through these
                                // arguments; the index comes from indexOf on the list.
                                putInt("position", list.indexOf(it))
                                putBoolean("isLocal", isLocal)
                            }
                        }
                    )
                    //检查有没有音视频
                    eyeStatus[list.indexOf(it)] = if (it.audio!= null && it.audio.isNullOrEmpty().not())
                        1
                    else if (it.video != null && it.video.isNullOrEmpty().not() )
                        1
                    else
                        -1
                }
                // Local pages start as already showing the original, so checkView hides the button
                // for them.
                viewOrientStatus[list.indexOf(it)] = isLocal
                viewOrientClicked[list.indexOf(it)] = MutableLiveData()
                viewOrientClicked[list.indexOf(it)]?.postValue(isLocal)
                // 1f is the normal state; the page's blackWhiteClicked LiveData gets no value
                // until checkBlackWhite posts one.
                blackWhiteMaps[list.indexOf(it)] = 1f
                blackWhiteClicked[list.indexOf(it)] = MutableLiveData()
                //加载到适配器
                imageAdapter?.data?.add(it.url)
                //网格显示
                gridMaps[list.indexOf(it)] = 0

            }
            //查看要不要显示
            LogerUtils.e("isLocal = $isLocal")
            // Local courseware hides both the original-image button and the more-images control;
            // online courseware shows both.
            if (isLocal){
                showViewOrient.postValue(Visible.Gone)
                showMore.postValue(Visible.Gone)

            }else{
                showViewOrient.postValue(Visible.Visible)
                showMore.postValue(Visible.Visible)
            }
            // Adapters are refreshed once after all pages are added, so they see the full list at
            // once.
            pagerAdapter?.notifyDataSetChanged()
            imageAdapter?.notifyDataSetChanged()
        }
    }

    fun initLocal(courseWareId : Long){
        // Loads the cached record by id and converts its linked courseware into an Entity1916
        // before building the pages in local mode.
        val cacheSource = CacheSource.box.get(courseWareId)
        courseItem = cacheSource.courseWare.target.getLocalEntity1916()
        initView(true)
    }

    //判断眼睛锁状态
    fun findOutEyeState(position: Int) {
        // -1没有音视频 0有未打开  1有已经打开
        when (eyeStatus[position]) {
            // 0 gives a closed eye with marks hidden; 1 gives an open eye with marks shown; -1 or
            // a missing entry hides the eye and the marks.
            0 -> {
                showEyes.postValue(Visible.Visible)
                setEyeSrc.postValue(R.drawable.eye_close)
                showMarks.postValue(false)
            }
            1 -> {
                showEyes.postValue(Visible.Visible)
                setEyeSrc.postValue(R.drawable.eye_open)
                showMarks.postValue(true)
            }
            else -> {
                showEyes.postValue(Visible.Gone)
                showMarks.postValue(false)
            }
        }
    }

    //眼睛点击
    fun eyeClicked(position: Int) {
        // Toggles 1 to 0; every other value, including -1 or no entry, becomes 1, then the icon is
        // redrawn.
        when (eyeStatus[position]) {
            1 -> {
                eyeStatus[position] = 0
            }
            else -> {
                eyeStatus[position] = 1
            }
        }
        findOutEyeState(position)
    }

    //判断是否有查看原图
    fun checkView(position: Int) {
        // Only an entry equal to false shows the button; its label carries the size from
        // SizeUtils.getSize, using 0 when size is null, and an exception while building it leaves
        // the old label.
        if (viewOrientStatus[position] == false) {
            showViewOrient.postValue(Visible.Visible)
            try {
                orientText.postValue(
                    "查看原图(${SizeUtils.getSize(
                        courseItem?.courseware?.get(position)?.size ?: 0L
                    )})"
                )
            } catch (e: Exception) {
            }
        } else {
            showViewOrient.postValue(Visible.Gone)
        }
        //音视频锁状态
        findOutEyeState(position)
        //文字描述
        val descriptionStr =
            "<p><big>${courseItem?.name}(${position + 1}/${courseItem?.courseware?.size})</big></p><p>${courseItem?.courseware?.get(
                position
            )?.context}</p>"
        // fromHtml(...).toString() drops the tags, leaving the name with a page counter and then
        // the page text; page index 2 of 5 pages gives "(3/5)". The FROM_HTML_MODE_LEGACY overload
        // exists only from API 24 (N).
        descriptionText.postValue(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(descriptionStr, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(descriptionStr).toString()
            }
        )
        // Highlights the thumbnail and redraws the grid icon for the new page.
        imageAdapter?.select(position)
        checkShowGrid(position)
        //音频重置
        mediaPlayer?.let {
            // Audio from the previous page is stopped and released so it does not keep playing
            // after a page change; release errors are ignored.
            if (it.isPlaying) {
                it.stop()
            }
            try {
                it.release()
            } catch (e: Exception) {

            }
            displayUrl = null
            mediaPlayer = null
        }
        //检查黑白
       checkBlackWhite(position)
    }

    //内容点击
    fun contentClicked() {
        // Reads value, which reflects a postValue only after the main thread has applied it.
        if (showTopView.value == Visible.Visible) {
            showTopView.postValue(Visible.Gone)
        } else {
            showTopView.postValue(Visible.Visible)
        }
    }

    //判断当前是否播放
    fun displayOrStop(url: String) {
        // The same url as the one playing stops it; another url stops the current one and starts
        // the new one; with no player the url simply starts.
        val current = mediaPlayer
        if (current != null) {
            if (current.isPlaying) {
                current.stop()
            }
            try {
                current.release()
            } catch (e: Exception) {
            }
            mediaPlayer = null
            // Stops the spin on the previous url's marker before displayUrl changes.
            displayUrl?.let {
                val view = marksView[it]
                view?.findViewById<AppCompatImageView>(R.id.audio)?.clearAnimation()
            }
            // The same url means this call was a stop request, so nothing new is started.
            if (displayUrl == url) displayUrl = null
            else {
                displayUrl = url
                val player = MediaPlayer()
                try {
                    // A bad url releases the new player and returns, leaving nothing playing.
                    player.setDataSource(url)
                } catch (e: Exception) {
                    abandonPlayer(player)
                    return
                }
                //准备监听
                player.setOnPreparedListener { m ->
                    marksView[url]?.apply {
                        // Spins the audio icon about its centre from 0 to 359 degrees once per
                        // 2400 ms, repeating until completion or a stop clears it.
                        val rotateAnimation = RotateAnimation(
                            0f,
                            359f,
                            findViewById<AppCompatImageView>(R.id.audio).width * 0.5f,
                            findViewById<AppCompatImageView>(R.id.audio).height * 0.5f
                        ).apply {
                            duration = 2400L
                            repeatMode = Animation.RESTART
                            repeatCount = Animation.INFINITE
                            interpolator = LinearInterpolator()
                            fillAfter = true
                        }
                        findViewById<AppCompatImageView>(R.id.audio).startAnimation(rotateAnimation)
                    }
                    m.start()
                }
                //完成播放
                player.setOnCompletionListener {
                    // On completion the player releases itself and clears the shared state, so the
                    // next call takes the no-player branch whatever its url.
                    it.stop()
                    it.release()
                    mediaPlayer = null
                    displayUrl = null
                    marksView[url]?.apply {
                        findViewById<AppCompatImageView>(R.id.audio)?.clearAnimation()
                    }
                }
                // Stored before prepare so abandonPlayer can match it by identity if prepare
                // throws.
                mediaPlayer = player
                //准备
                try {
                    // prepare() is synchronous and blocks the calling thread until the source is
                    // ready.
                    player.prepare()
                } catch (e: Exception) {
                    abandonPlayer(player)
                }
            }
        } else {
            // Same start sequence as above, used when no player exists.
            displayUrl = url
            val player = MediaPlayer()
            try {
                player.setDataSource(url)
            } catch (e: Exception) {
                abandonPlayer(player)
                return
            }
            //准备监听
            player.setOnPreparedListener { m ->
                marksView[url]?.apply {
                    val rotateAnimation = RotateAnimation(
                        0f,
                        359f,
                        findViewById<AppCompatImageView>(R.id.audio).width * 0.5f,
                        findViewById<AppCompatImageView>(R.id.audio).height * 0.5f
                    ).apply {
                        duration = 2400L
                        repeatMode = Animation.RESTART
                        repeatCount = Animation.INFINITE
                        interpolator = LinearInterpolator()
                        fillAfter = true
                    }
                    findViewById<AppCompatImageView>(R.id.audio).startAnimation(rotateAnimation)
                }
                m.start()
            }
            //完成播放
            player.setOnCompletionListener {
                it.stop()
                it.release()
                mediaPlayer = null
                displayUrl = null
                marksView[url]?.apply {
                    findViewById<AppCompatImageView>(R.id.audio)?.clearAnimation()
                }
            }
            mediaPlayer = player

            //准备
            try {
                player.prepare()
            } catch (e: Exception) {
                abandonPlayer(player)
            }
        }
    }


    //释放未能准备的播放器
    private fun abandonPlayer(player: MediaPlayer) {
        try {
            player.release()
        } catch (e: Exception) {
        }
        // The shared field is cleared only if it still points at this player, so a newer player is
        // left alone.
        if (mediaPlayer === player) mediaPlayer = null
        displayUrl = null
    }

    //目录点击
    fun catalogClicked() {
        // The catalog and description panels exclude each other: opening one closes the other, and
        // the icon colour serves as the open flag.
        if (catalogColor.value == R.color.white) {
            catalogColor.postValue(R.color.colorPrimary)
            descriptionColor.postValue(R.color.white)
            showDescription.postValue(Visible.Gone)
            showCatalog.postValue(Visible.Visible)
        } else {
            catalogColor.postValue(R.color.white)
            showCatalog.postValue(Visible.Gone)
        }
    }

    //简要描述点击
    fun descriptionClicked() {
        // Mirror of catalogClicked with the two panels swapped.
        if (descriptionColor.value == R.color.white) {
            descriptionColor.postValue(R.color.colorPrimary)
            catalogColor.postValue(R.color.white)
            showCatalog.postValue(Visible.Gone)
            showDescription.postValue(Visible.Visible)
        } else {
            descriptionColor.postValue(R.color.white)
            showDescription.postValue(Visible.Gone)
        }
    }

    //检查是否显示网格
    fun checkShowGrid(position: Int) {
        //获取是否显示
        gridMaps[position].let {
            // A missing entry is not 0, so it takes the grid-on branch.
            if (it == 0) {
                gridColor.postValue(R.color.white)
                needShowGrid.postValue(false)
            } else {
                gridColor.postValue(R.color.colorPrimary)
                needShowGrid.postValue(true)
            }
        }
    }

    //检查黑白
    fun checkBlackWhite(position: Int) {
        // 1f posts 1f (normal) with a white icon; any other value, or no entry, posts 0f with a
        // highlighted icon. The post goes to that page's LiveData and is skipped if initView made
        // none.
        if (blackWhiteMaps[position] == 1f) {
            blackWhiteColor.postValue(R.color.white)
            blackWhiteClicked[position]?.postValue(1f)
        } else {
            blackWhiteColor.postValue(R.color.colorPrimary)
            blackWhiteClicked[position]?.postValue(0f)
        }
    }

    //黑白点击
    fun blackWhiteClicked(position: Int) {
        // Toggles between 1f and 0f; a missing entry becomes 1f.
        if (blackWhiteMaps[position] == 1f) {
            blackWhiteMaps[position] = 0f
        } else {
            blackWhiteMaps[position] = 1f
        }
        checkBlackWhite(position)
    }

    //播放视频
    fun displayVideo(url: String) {
    }

    /**
     * 获取课程数据
     */
    fun loadCourseList() {
        // Each call adds the model's LiveData as a source; code 0 with a list posts a copy of it,
        // code 0 without one shows the no-course toast, and any other code shows the server
        // message.
        courseList.addSource(model.getCourseList()) {
            if (it.code == 0) {
                it.data?.courseList?.let {
                    courseList.postValue(ArrayList<Entity2520.CourseListItem>().apply { addAll(it) })
                } ?: showToast("您没有管理课程")
            } else {
                showToast(it.message)
            }
        }
    }

    /**
     * 添加到课程
     */
    fun addToCourse(
        selected: ArrayList<Entity2520.CourseListItem>,
        courseWareId: Long,
        type: Int
    ) {
        //拼接课程id
        var courseIds = ""
        // Joins ids with commas by prefixing each and dropping the first character: ids 3 and 7
        // give ",3,7" and then "3,7". An empty selection stays empty.
        selected.forEach {
            courseIds += ",${it.id}"
        }
        if (courseIds.length > 1) courseIds = courseIds.removeRange(0, 1)
        addToCourse.addSource(model.addToSource(courseIds, courseWareId, type)) {
            // Posts true only for code 0; failures also show the message.
            addToCourse.postValue(it.code == 0)
            if (it.code != 0) showToast(it.message)
        }
    }

    /**
     * 添加到课程专辑
     */
    fun addToCourseAlbum(selected: ArrayList<Entity2520.CourseListItem>, url: String) {
        // Same comma join as addToCourse.
        var ids = ""
        selected.forEach {
            ids += ",${it.id}"
        }
        if (ids.length > 1) ids = ids.removeRange(0, 1)

        addToCourseAlbum.addSource(model.addToCourseAlbum(ids, url)) {
            addToCourseAlbum.postValue(it.code == 0)
            if (it.code != 0) showToast(it.message)
        }
    }

    /**
     * Page index and rectangle carried by imgMatrixChange.
     */
    data class ImageChange(val position: Int, val rectF: RectF)
}
