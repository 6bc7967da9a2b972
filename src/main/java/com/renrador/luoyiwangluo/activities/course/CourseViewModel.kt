/*
 * Holds the UI state of the course screen as LiveData and passes image uploads on to CourseModel.
 * The init block seeds defaults with postValue, so observers get them only after the main thread
 * dispatches them. downloadAndGous loads courseBean's photo on a worker thread, blurs it twice
 * with RenderScript and posts it to bgImg. changeCurrentManager sets the bottom button's text and
 * visibility from the selected tab and the teacher flags. showImage opens the preview, and
 * uploadImageToCourse forwards a local image to the model. courseBean should be set before these
 * calls, because with no bean they hide the button or return early.
 */
package com.renrador.luoyiwangluo.activities.course

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.activities.course.fragments.Fragments
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ImageViewUploaderAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import java.util.concurrent.ConcurrentHashMap

class CourseViewModel : BaseViewModel() {
    /**
     * 创建成功
     * */
    val listAdded: MutableLiveData<Boolean> = MutableLiveData()
    val addSuc: Int = 1177
    val createRequest: Int  = 1237
    val homeworkCreated: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The view model is passed to the model as its OnEvent receiver.
     */
    private val model: CourseModel = CourseModel(this)
    /**
     * 透明度
     * */
    val alpha = MutableLiveData<Float>()
    /**
     * 导航栏高度
     * */
    val height: MutableLiveData<Int> = MutableLiveData()
    /**
     * 更多是否可见
     * */
    val showMore = MutableLiveData<DataBinding.Visible>()
    /**
     * 底部可以是否可见
     * */
    val showManager = MutableLiveData<DataBinding.Visible>()
    /**
     * 课程名称
     * */
    val name = MutableLiveData<String>()
    /**
     * 教师名称
     * */
    val teachers = MutableLiveData<String>()
    /**
     * 当前课程是否是自己教的
     * 这个值仅仅作为是否是老师的补充参数。只有当这个值为true的时候，才有效
     * */
    var isManager = false
    /**
     * 管理文案
     * */
    val managerText = MutableLiveData<String>()
    /**
     * 课程
     * */
    var courseBean: Entity1605.CourseListBean? = null
    /**
     * 是否显示图片预览
     * */
    val showImages = MutableLiveData<DataBinding.Visible>()
    /**
     * 是否显示保存按钮
     * */
    val showSave = MutableLiveData<DataBinding.Visible>()
    /**
     * 是否保存屏幕备用
     * */
    val showOrient = MutableLiveData<DataBinding.Visible>()
    /**
     * 横屏切换
     * */
    val orientMap = ConcurrentHashMap<Int,Boolean>()
    /**
     * 图片滚动的当前位置
     * */
    var position: Int = 0
    /**
     * 图片的展示样式
     * */
    var vpPager: PagerAdapter? = null
    /**
     * 背景图
     * */
    var bgImg = MutableLiveData<Bitmap?>()

    /**
     * 当前选中的图片信息
     * */
    var currentImage: Entity1921.AppResourceListItem? = null
    /**
     * 点击的控件
     * */
    var clickView: View? = null
    /**
     * 上传图片请求的标志位
     * */
    val uploadImage = 1815

    val showAllImage = MutableLiveData<Int>()
    /**
     * 个数的动态更新
     * */
    val imageUpdata = ConcurrentHashMap<String, MutableLiveData<Int>>()
    /**
     * 本地图片集合
     * */
    val images = MutableLiveData<List<String>>()
    val cancelImages = MutableLiveData<List<ImageViewUploaderAdapter.ItemData>>()
    val uploaded = MutableLiveData<Array<String>>()
    /**
     * Because postValue delivers later, reading .value right after construction can still give
     * null.
     */
    init {
        alpha.postValue(0f)
        // The navigation bar height starts at the status bar height of the application context.
        height.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showMore.postValue(DataBinding.Visible.Gone)
        showManager.postValue(DataBinding.Visible.Gone)
        name.postValue("")
        teachers.postValue("")
        managerText.postValue("")
        showImages.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
    }
    /**
     * 下载并且模糊背景
     * */
    fun downloadAndGous(){
        // Returns with no work when there is no bean or it has no photo URL; the next check also
        // skips an empty URL.
        val photoUrl = courseBean?.photoUrl ?: return
        if (TextUtils.isEmpty(photoUrl)){
            return
        }
        // Glide's submit().get() blocks until the image is loaded, so the download and the blur
        // run on their own thread and not on the main thread.
        object : Thread(){
            override fun run() {
                super.run()
                try {
                val target = Glide.with(LywlApplication.appContext).asBitmap().load(photoUrl).submit()
                val bitmap = target.get()
                // 25 is the largest radius ScriptIntrinsicBlur accepts, so a second pass is the
                // way to blur more strongly than one pass allows.
                val radius = 25
                val blurredOnce = rsBlur(LywlApplication.appContext, bitmap, radius)
                val blurredTwice = rsBlur(LywlApplication.appContext, blurredOnce, radius)
                // The thread is not the main thread, so the result has to be posted; on any
                // exception bgImg keeps its last value.
                bgImg.postValue(blurredTwice)
                } catch (e: Exception) {
                    // 加载或模糊失败时保留原背景
                }
            }
        }.start()
    }

    /**
     * 背景高斯模糊
     * */
    private fun rsBlur(context: Context, source: Bitmap, radius: Int): Bitmap {
        // A new RenderScript context is created for each call and destroyed at the end, so no
        // RenderScript state lasts between calls.
        val rs: RenderScript = RenderScript.create(context)
        val input: Allocation = Allocation.createFromBitmap(rs, source)
        val output: Allocation = Allocation.createTyped(rs, input.type)
        val scriptIntrinsicBlur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.setRadius(radius.toFloat())
        scriptIntrinsicBlur.forEach(output)
        // The blurred pixels are copied back into source, and that same Bitmap is returned, so the
        // bitmap passed in is changed in place.
        output.copyTo(source)
        rs.destroy()
        return source
    }
    /**
     * 三个管理页面切换的时候使用
     * */
    var currentFragment = Fragments.List
    /**
     * The tab is stored first. List shows "添加课单" when ifTeacher is true or isManager is set. Album
     * and Homework need ifTeacher. For example, with ifTeacher false and isManager true, List
     * shows the button and Album hides it. managerText is not cleared when the button is hidden.
     */
    fun changeCurrentManager(course: Fragments) {
        this.currentFragment = course
        when (course) {
            Fragments.List -> {
                if (courseBean?.ifTeacher == true || isManager) {
                    managerText.postValue("添加课单")
                    showManager.postValue(DataBinding.Visible.Visible)
                }else{
                    showManager.postValue(DataBinding.Visible.Gone)
                }
            }
            Fragments.Album -> {
                if (courseBean?.ifTeacher == true){
                    managerText.postValue("添加图片")
                    showManager.postValue(DataBinding.Visible.Visible)
                }else{
                    showManager.postValue(DataBinding.Visible.Gone)
                }
            }
            Fragments.Homework -> {
                if (courseBean?.ifTeacher == true){
                    managerText.postValue("发布作业")
                    showManager.postValue(DataBinding.Visible.Visible)
                }else{
                    showManager.postValue(DataBinding.Visible.Gone)
                }
            }
            else -> {
            }
        }
    }
    /**
     * 点击了图片
     * */
    fun showImage(position: Int, no: List<Entity1921.AppResourceListItem>, clickView: View?){
        showImages.postValue(DataBinding.Visible.Visible)
        this.position = position
        this.clickView = clickView
        // A copy of the list is posted, so later changes to the caller's list do not reach the
        // preview.
        showImg.postValue(ArrayList(no))
    }
    val doManager = MutableLiveData<Fragments>()
    /**
     * 上传图片到当前课程
     * */
    fun uploadImageToCourse(image:Array<String>):LiveData<APIResponse<EntitySimple>>{
        // image[0] is sent as the URL and image[1] as the key, so the array needs at least two
        // entries. Long.MAX_VALUE replaces a missing bean or id.
        return model.uploadImage(courseBean?.id?:Long.MAX_VALUE,image[1],7,1,image[0])
    }
    /**
     * Properties are initialized in declaration order, so showImg is still uninitialized while the
     * init block runs and must not be used there.
     */
    val showImg = MediatorLiveData<ArrayList<Entity1921.AppResourceListItem>>()
}
