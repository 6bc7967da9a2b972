/*
 * Holds the state for a class screen as LiveData that views bind to, and reaches the backend
 * through ClassInModel. Visibility flags and texts get defaults at construction. classInfo must be
 * set before downloadAndGous, loadMaster and uploadImageToClass do their work. The manager
 * button's label and visibility follow the current tab and the user's role, and a click
 * republishes that tab through btnManager. Image viewing, uploads, member refreshes and the
 * blurred header background are also exchanged through LiveData fields.
 */
package com.renrador.luoyiwangluo.activities.classesIn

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
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ImageViewUploaderAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import java.util.concurrent.ConcurrentHashMap

class ClassInViewModel : BaseViewModel() {
    private val model = ClassInModel(this)
    val showMore = MutableLiveData<DataBinding.Visible>()//显示更多
    val showChat = MutableLiveData<DataBinding.Visible>()//显示聊天
    val showErCode = MutableLiveData<DataBinding.Visible>()//显示二维码
    val showManager = MutableLiveData<DataBinding.Visible>()//显示管理按钮
    val name = MutableLiveData<String>()//班级名称
    val master = MutableLiveData<String>()//班级老师
    val managerText = MutableLiveData<String>()
    var classInfo: Entity1604.SchoolClass? = null
    val height = MutableLiveData<Int>()
    val alpha = MutableLiveData<Float>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    val orientMap = ConcurrentHashMap<Int, Boolean>()
    var bgImg = MutableLiveData<Bitmap>()
    val masterGet = MediatorLiveData<String>()
    var isManager: Boolean = false
    /**
     * Created as MediatorLiveData but exposed as MutableLiveData; managerClicked posts the active
     * tab here.
     */
    val btnManager: MutableLiveData<Fragments> = MediatorLiveData<Fragments>()
    var clickView:View?=null
    var position:Int=0
    var currentImage : Entity1921.AppResourceListItem?=null
    /**
     * Long.MAX_VALUE means no known teacher; loadMaster falls back to it when the reply has no
     * teacher id.
     */
    var masterId = Long.MAX_VALUE

    /**
     * postValue hands these defaults to the main thread, so observers see them after construction,
     * not during it; height starts at the status bar height.
     */
    init {
        showMore.postValue(DataBinding.Visible.Gone)
        showErCode.postValue(DataBinding.Visible.Gone)
        showManager.postValue(DataBinding.Visible.Gone)
        showChat.postValue(DataBinding.Visible.Visible)
        alpha.postValue(0f)
        name.postValue("")
        master.postValue("")
        managerText.postValue("")
        height.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showSave.postValue(DataBinding.Visible.Gone)
        showImages.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
    }

    /**
     * Returns without work when classInfo or its photoUrl is null or the url is empty. Otherwise
     * it loads and blurs on a new thread, because Glide's submit().get() blocks until the bitmap
     * is ready.
     */
    fun downloadAndGous() {
        val user = classInfo ?: return
        val url = user.photoUrl ?: return
        if (TextUtils.isEmpty(url)) return
        object : Thread() {
            override fun run() {
                super.run()
                try {
                //需要放在异步中
                val bitmap = Glide.with(LywlApplication.appContext)
                    .asBitmap()
                    .load(url).submit().get()
                // Blurs twice at radius 25, the largest radius ScriptIntrinsicBlur accepts, for a
                // stronger blur than one pass gives. rsBlur returns the bitmap it was given, so
                // both passes work on the same bitmap.
                val result = rsBlur(
                    LywlApplication.appContext,
                    rsBlur(
                        LywlApplication.appContext,
                        bitmap,
                        25
                    ),
                    25
                )
                // postValue is needed because this runs off the main thread.
                bgImg.postValue(result)
                } catch (e: Exception) {
                    // The background stays unblurred when the photo cannot be loaded.
                }
            }
        }.start()
    }

    //模糊
    @Suppress
    private fun rsBlur(context: Context?, source: Bitmap, radius: Int): Bitmap {
        //Create a RenderScript context
        val renderScript = RenderScript.create(context)
        //Creates an Allocation for use by scripts as a pipe for data in and out of a graphics script
        val input = Allocation.createFromBitmap(renderScript, source)
        // The output allocation takes the input's type, so its size and pixel format match the
        // source bitmap.
        val output = Allocation.createTyped(renderScript, input.type)
        //intrinsic stands for built-in function(内置函数的).
        val scriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        scriptIntrinsicBlur.setInput(input)
        scriptIntrinsicBlur.setRadius(radius.toFloat())
        scriptIntrinsicBlur.forEach(output)
        // The blurred pixels overwrite the source bitmap, which is then returned, so no new bitmap
        // is created.
        output.copyTo(source)
        // Each call creates and destroys its own RenderScript context, so the nested calls above
        // open two contexts one after the other.
        renderScript.destroy()
        return source
    }

    fun loadMaster() {
        val user = classInfo ?: return
        val id = user.id
        // The reply updates masterId and masterGet only when code is 0; any other code leaves both
        // unchanged.
        masterGet.addSource(model.getMaster(id)) {
            if (it.code == 0) {
                masterId = (it.data?.teacher?.id)?:Long.MAX_VALUE
                masterGet.postValue(
                    it.data?.teacher?.name
                )
            }
        }
    }

    var currentFragment:Fragments = Fragments.Course
    /**
     * Records the tab so managerClicked can report it, then sets the button from the role checks.
     * Course: class master, high-role user or roleType 2. ALBUM: master or high-role user. LEAVE:
     * roleType 1 only. ROLL_CALL: every role except roleType 1. MEMBER: master or isManager. Other
     * tabs hide the button. A null user or classInfo fails these checks, so with no user,
     * ROLL_CALL still shows the button.
     */
    fun changeCurrentManager(course: Fragments) {
        currentFragment = course
        when (course) {
            Fragments.Course -> {
                if (classInfo?.ifMaster == true || AppHolder.currentUser?.ifHighRole == true||AppHolder.currentUser?.roleType==2) {
                    managerText.postValue("添加课程")
                    showManager.postValue(DataBinding.Visible.Visible)
                }else{
                    showManager.postValue(DataBinding.Visible.Gone)

                }
            }
            Fragments.ALBUM->{
                if (classInfo?.ifMaster == true|| AppHolder.currentUser?.ifHighRole == true) {
                    managerText.postValue("添加图片")
                    showManager.postValue(DataBinding.Visible.Visible)
                }else{
                    showManager.postValue(DataBinding.Visible.Gone)

                }
            }
            Fragments.LEAVE->{
                if (AppHolder.currentUser?.roleType == 1) {
                    managerText.postValue("我要请假")
                    showManager.postValue(DataBinding.Visible.Visible)
                    }else{
                    showManager.postValue(DataBinding.Visible.Gone)

                }
            }
            Fragments.ROLL_CALL->{
                if (AppHolder.currentUser?.roleType == 1) {
                    showManager.postValue(DataBinding.Visible.Gone)

                }else{
                    showManager.postValue(DataBinding.Visible.Visible)
                    managerText.postValue("发起点名")
                }

            }
            Fragments.MEMBER->{
                if (classInfo?.ifMaster==true||isManager ) {
                    showManager.postValue(DataBinding.Visible.Visible)
                    managerText.postValue("添加班级成员")
                }else{
                    showManager.postValue(DataBinding.Visible.Gone)

                }
            }
            else -> {
                showManager.postValue(DataBinding.Visible.Gone)
            }
        }
    }

    val createRequest = 1605
    val uploadImage = 3333

    fun managerClicked() {
        btnManager.postValue(currentFragment)
    }
    val imageUpdata = ConcurrentHashMap<String, MutableLiveData<Int>>()
    val images = MutableLiveData<List<String>>()

    val cancelImages = MutableLiveData<List< ImageViewUploaderAdapter.ItemData>>()
    val uploaded = MutableLiveData<Array<String>>()
    /**
     * image[0] is sent as url and image[1] as key, so the array needs at least two entries.
     * Without classInfo, the business id falls back to Long.MAX_VALUE.
     */
    fun uploadImageToClass(image: Array<String>): LiveData<APIResponse<EntitySimple>> {
        return model.uploadImage(classInfo?.id ?: Long.MAX_VALUE, image[1], 8, 1, image[0])
    }
    val showInputBubble = MediatorLiveData<Boolean>()
    //新添加成员了
    val memberRefreshNeed = MutableLiveData<Boolean>()
    val rollCallRefreshNeed = MediatorLiveData<Boolean>()
    val showImg = MediatorLiveData<ArrayList<Entity1921.AppResourceListItem>>()

    /**
     * position and clickView are set right away, before the posted list arrives, so an observer of
     * showImg can read them when it reacts.
     */
    fun showImage(position: Int, items:  ArrayList<Entity1921.AppResourceListItem>, view: View?) {
        showImages.postValue(DataBinding.Visible.Visible)
        this.position = position
        this.clickView = view
        showImg.postValue(items )
    }
}
