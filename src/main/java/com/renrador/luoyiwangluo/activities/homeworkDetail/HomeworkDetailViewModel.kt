/*
 * Holds the state of a homework detail screen in LiveData fields for data binding. init(json)
 * parses the job and fills the text fields. It also builds the image grid, asking OSS for the
 * image size when there is exactly one image, and works out the time left and which button, status
 * and count views show. Those choices read sonId and the current user's roleType, so sonId must be
 * set before init runs. getStudentList reads job, so it needs init first, and showImage opens the
 * image overlay with the clicked position and view.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.renrador.selfview.NineGridLayout
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class HomeworkDetailViewModel : BaseViewModel() {
    /**
     * Set only by init; getStudentList throws UninitializedPropertyAccessException if it runs
     * earlier.
     */
    lateinit var job: TeacherCourseJobListItem
    var position: Int = 0
    var clickView: View? = null
    var currentImage: Entity1921.AppResourceListItem? = null
    /**
     * Zero means no sonId; any other value makes init show only the submit status, with no button
     * or counts.
     */
    var sonId: Long = 0L
    val studentSelected = MutableLiveData<Entity2517.UserListItem>()
    /**
     * The model reports events back through this view model as its OnEvent.
     */
    private val model: HomeworkDetailModel = HomeworkDetailModel(this)
    val topHeight = MutableLiveData<Int>()
    val startTime = MutableLiveData<String>()
    val teacherName = MutableLiveData<String>()
    val contentText = MutableLiveData<String>()
    val showGrid = MutableLiveData<DataBinding.Visible>()
    val nineGridList = MutableLiveData<List<NineGridLayout.NineGridData>>()
    val timeLeft = MutableLiveData<String>()
    val showBtn = MutableLiveData<DataBinding.Visible>()
    val showStatus = MutableLiveData<DataBinding.Visible>()
    val showCount = MutableLiveData<DataBinding.Visible>()
    val btnText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val statusMember = MutableLiveData<String>()
    val statusCount = MutableLiveData<String>()
    val showChosen = MutableLiveData<DataBinding.Visible>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    val orientMap = ConcurrentHashMap<Int, Boolean>()

    /**
     * Values are posted, not set, so they reach observers later on the main thread; the four
     * overlay views start hidden until init or showImage changes them.
     */
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showChosen.postValue(DataBinding.Visible.Gone)
        showImages.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
    }

    fun init(json: String) {
        GsonBuilder().create().fromJson<TeacherCourseJobListItem>(
            json,
            TeacherCourseJobListItem::class.java
        ).also {
            job = it
            startTime.postValue(it.startDate)
            teacherName.postValue(it.teacher.name)
            contentText.postValue(it.content)
            // The grid starts hidden and stays hidden when userResourceList is null.
            showGrid.postValue(DataBinding.Visible.Gone)
            it.userResourceList?.apply {
                if (this.size == 1) {
                    showGrid.postValue(DataBinding.Visible.Visible)
                    // A single image is shown at its real size, so ask OSS for its dimensions first
                    RetrofitDownloadManager.getInstance()
                        .getService(Apis::class.java, this[0].photoUrl)
                        .getImageInfo("${this[0].photoUrl.split("?").first()}?x-oss-process=image/info")
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                // A null body posts nothing, and neither does onFailure, so in
                                // both cases nineGridList keeps its previous value.
                                response.body()?.let { body ->
                                    val imgInfo = GsonBuilder().create().fromJson(body.string(),EntityImage::class.java)
                                    // Width falls back from imageWidth to pixelXDimension and then
                                    // to "0"; height does the same with the Y fields.
                                    val imageWidth = imgInfo.imageWidth?.value?: imgInfo.pixelXDimension?.value?:"0"
                                    val imageHeight = imgInfo.imageHeight?.value?:imgInfo.pixelYDimension?.value?:"0"
                                    // The display URL drops the photo's own query and asks OSS to
                                    // fit the image within 400 by 400; the measured size, score
                                    // and source item go along with it.
                                    val data = NineGridLayout.NineGridData(
                                        "${this@apply[0].photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                        imageWidth.toInt(),
                                        imageHeight.toInt(),
                                        NineGridLayout.Type.Image,this@apply[0].score,this@apply[0])

                                    nineGridList.postValue(arrayListOf(data))
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            }
                        })
                } else {
                    showGrid.postValue(DataBinding.Visible.Visible)
                    // With several images (or an empty list) the dimensions are left at 0, and the
                    // photo URL's own query string is dropped before the resize is appended.
                    nineGridList.postValue(this.map {
                        NineGridLayout.NineGridData(
                            "${it.photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_400,w_400"
                            ,0,0,NineGridLayout.Type.Image,it.score,it)
                    })
                }
            }
            val leftDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val endDate = it.endDate
            // An unparseable or null endDate becomes 0, so leftTime is negative and the job is
            // treated as past its deadline.
            val leftTime = ((try { leftDateFormat.parse(endDate)?.time } catch (e: Exception) { null }) ?: 0L) - System.currentTimeMillis()
            if (leftTime > 0) {
                val leftStringBuilder = StringBuilder()

                // Seconds are dropped, and hours and minutes are zero-padded: a leftTime of
                // 90,061,000 ms gives 1 day, 01 hours, 01 minutes.
                leftStringBuilder.append(
                    "剩余:${leftTime / 1000 / 60 / 60 / 24}天" +
                            "${String.format(
                                "%02d",
                                (leftTime / 1000 / 60 / 60) % 24
                            )}小时" +
                            "${String.format(
                                "%02d",
                                (leftTime / 1000 / 60) % 60
                            )}分"
                )

                timeLeft.postValue(leftStringBuilder.toString())
                // There are three cases while time remains. A nonzero sonId gets status only,
                // roleType 1 gets status plus a submit button, and everyone else gets the
                // submitted counts and the chosen view.
                if (sonId != 0.toLong()) {
                    showBtn.postValue(DataBinding.Visible.Gone)
                    showStatus.postValue(DataBinding.Visible.Visible)
                    showCount.postValue(DataBinding.Visible.Gone)
                    showChosen.postValue(DataBinding.Visible.Gone)
                    if (it.selfSubmit)
                        statusText.postValue("已交")
                    else
                        statusText.postValue("未交")
                } else if (AppHolder.currentUser?.roleType == 1) {
                    showBtn.postValue(DataBinding.Visible.Visible)
                    showStatus.postValue(DataBinding.Visible.Visible)
                    showCount.postValue(DataBinding.Visible.Gone)
                    showChosen.postValue(DataBinding.Visible.Gone)
                    // The button label changes with selfSubmit, and so does the status text.
                    if (it.selfSubmit) {
                        statusText.postValue("已交")
                        btnText.postValue("继续交作业")
                    } else {
                        statusText.postValue("未交")
                        btnText.postValue("交作业")
                    }
                } else {
                    showBtn.postValue(DataBinding.Visible.Gone)
                    showStatus.postValue(DataBinding.Visible.Gone)
                    showCount.postValue(DataBinding.Visible.Visible)
                    showChosen.postValue(DataBinding.Visible.Visible)
                    // Shows submitted students over total students, so 12 submitted and 3 not
                    // gives "12/15"; statusCount is the separate submitCount.
                    statusMember.postValue("${it.submitStudentNumber}/${it.submitStudentNumber + it.noSubmitCount}")
                    statusCount.postValue(it.submitCount.toString())
                }
            } else {
                // After the deadline the button, chosen and count views are hidden first. The
                // counts and chosen views are turned back on only for users who are not roleType 1
                // and have no sonId.
                timeLeft.postValue("已截止")
                showBtn.postValue(DataBinding.Visible.Gone)
                showChosen.postValue(DataBinding.Visible.Gone)
                showCount.postValue(DataBinding.Visible.Gone)
                if (AppHolder.currentUser?.roleType == 1 || sonId != 0.toLong()) {
                    if (it.selfSubmit)
                        statusText.postValue("已交")
                    else
                        statusText.postValue("未交")
                } else {
                    showCount.postValue(DataBinding.Visible.Visible)
                    if (sonId == 0.toLong()) {
                        showChosen.postValue(DataBinding.Visible.Visible)
                    } else
                        showChosen.postValue(DataBinding.Visible.Gone)
                    statusMember.postValue("${it.submitStudentNumber}/${it.submitStudentNumber + it.noSubmitCount}")
                    statusCount.postValue(it.submitCount.toString())
                }
            }
        }
    }

    /**
     * Receives null for a failed request or an empty list, and the students otherwise.
     */
    val studentListGet = MediatorLiveData<List<Entity2517.UserListItem>?>()
    fun getStudentList() {
        // Each call adds a fresh request LiveData as a source; when its result arrives, the
        // loading indicator is dismissed before anything is posted.
        studentListGet.addSource(model.getStudentList(job.courseId)) {
            dismissLoading()
            if (it.code == 0) {
                // isEmpty() != false is true when data is null, when userList is null, or when the
                // list is empty, so all three cases post null.
                if (it.data?.userList?.isEmpty() != false) {
                    studentListGet.postValue(null)
                } else
                    studentListGet.postValue(it.data!!.userList)
            } else {
                studentListGet.postValue(null)
                showToast(it.message)
            }
        }
    }

    /**
     * Carries the image list for the overlay that showImage opens.
     */
    val showImg = MediatorLiveData<ArrayList<Entity1921.AppResourceListItem>>()
    /**
     * position and clickView are stored before the list is posted, so an observer of showImg can
     * read them when it fires.
     */
    fun showImage(position: Int, items: ArrayList<Entity1921.AppResourceListItem>, view: View?) {
        showImages.postValue(DataBinding.Visible.Visible)
        this.position = position
        clickView = view
        showImg.postValue(items)
    }
}
