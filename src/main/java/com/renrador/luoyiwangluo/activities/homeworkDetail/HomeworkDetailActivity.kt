/*
 * Shows one homework job: it reads the job JSON and an optional sonId from the intent, fills a
 * tabbed ViewPager with one of three fragment sets, and shows the job's images in a nine-grid that
 * can open a full-screen pager. The view model's LiveData drives the screen through observers
 * registered in initViewModel: grid items, the image viewer, the student list and the chosen
 * student. initViewModel writes into dataBinding, so setDataBinding must already have run, and
 * initView reads viewModel, so initViewModel must come first. Picking a student runs from the
 * chosen button through getStudentList and a one-choice dialog into studentSelected, which adds or
 * removes a third tab.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.SonFragments
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.StudentFragments
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.TeacherFragments
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosen
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityHomeworkDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ChosenItem
import com.renrador.luoyiwangluo.tools.adapter.DialogUserListAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.NineGridLayout
import com.rengwuxian.materialedittext.MaterialEditText
import kotlinx.android.synthetic.main.activity_homework_detail.*
import java.util.UUID

class HomeworkDetailActivity:BaseActivity() {
    /**
     * Bound to the layout as the event handler; onEvent tells the clicked view apart by comparing
     * it by identity with the synthetic view references back, submit_btn and chosen, so other
     * views are ignored.
     */
    inner class DetailEvent{
        fun onEvent(v:View){
            when (v){
                back -> {
                    onBackPressed()
                }
                submit_btn -> {
                    val activity = ACTIVITIES.SubmitHomework.activity
                    val bundle = Bundle()
                    // The submit screen gets the current job id under the key
                    // "teacherCourseJobId".
                    bundle.putLong("teacherCourseJobId",viewModel.job.id)
                    viewModel.changeActivity(activity,bundle)
                }
                chosen -> {
                    showSelectedDialog()
                }
            }
        }
    }

    lateinit var viewModel: HomeworkDetailViewModel
    private lateinit var dataBinding:ActivityHomeworkDetailBinding

    override fun initViewModel() {
        viewModel = getViewModel(HomeworkDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = DetailEvent()
        viewModel.nineGridList.observe(this, Observer {
            others.setItemAll(it)
        })
        // The full-screen viewer opens only when the view model still holds the clicked view; the
        // start position is read from viewModel.position at the moment the list arrives.
        viewModel.showImg.observe(this, Observer {
            LogerUtils.e("imageList.size = ${it.size}")
            viewModel.clickView?.let { view->
                showAllImageView(viewModel.position,view,it)
            }
        })
        // Answers the request made in showSelectedDialog; dismissLoading here pairs with the
        // showLoading call there, and a null list shows a toast instead of the dialog.
        viewModel.studentListGet.observe(this, Observer {
            viewModel.dismissLoading()
            if (it != null) {
                createStudengChosenDialog(it)
            } else {
                viewModel.showToast("未查询到学生列表")
            }
        })
        // Created before the studentSelected observer is registered because that observer appends
        // this instance to the pager; the same fragment is reused for every selection and
        // refreshed through initData.
        chosenFragment = MemberInfoChosen()
        viewModel.studentSelected.observe(this, Observer {
            if (it != null) {
                val pagerAdapter = fragment_container.adapter as PagerAdapter
                // An adapter holding exactly three pages is treated as already showing a
                // chosen-student page, so its third page and title are dropped first, and a new
                // pick replaces the old one instead of stacking.
                if (pagerAdapter.data.size == 3) {
                    pagerAdapter.data.removeAt(2)
                    pagerAdapter.titles.removeAt(2)
                }
                fragment_container.adapter?.notifyDataSetChanged()
                pagerAdapter.data.add(chosenFragment)
                pagerAdapter.titles.add(it.name)
                pagerAdapter.notifyDataSetChanged()

                // The newly appended page is the last tab, so it gets a custom view with the
                // student's name and a close icon; tapping close posts null, which runs the else
                // branch below.
                val tab = tabs
                val view =
                    LayoutInflater.from(tab.context).inflate(R.layout.tab_user_selected,tabs,false)
                val textView = view.findViewById<AppCompatTextView>(R.id.txv_title)
                textView.text = it.name
                view.findViewById<AppCompatImageView>(R.id.close).setOnClickListener {
                    viewModel.studentSelected.postValue(null)
                }
                tab.getTabAt(tab.tabCount - 1)?.customView = view
                tab.selectTab( tab.getTabAt(tab.tabCount - 1) )
                //初始化数据
                chosenFragment.initData(viewModel.job.id, it)
            } else {
                // A null selection removes the third page if present and returns the user to the
                // first tab.
                val pagerAdapter = fragment_container.adapter as PagerAdapter
                if (pagerAdapter.data.size == 3) {
                    pagerAdapter.data.removeAt(2)
                    pagerAdapter.titles.removeAt(2)
                }
                pagerAdapter.notifyDataSetChanged()
                tabs.selectTab(tabs.getTabAt(0))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_homework_detail)
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    override fun initView() {
        val intent = this.intent
        // A missing "job" extra falls back to "{}", and a missing sonId becomes 0, which selects
        // the student or teacher fragment set below.
        val json = intent.extras?.getString("job") ?: "{}"
        viewModel.sonId = intent.extras?.getLong("sonId")?:0
        viewModel.init(json)
        // A tapped grid image is turned into a resource list mirroring every grid item, so the
        // viewer can page through all of them, not just the tapped one.
        others.setItemClicked(object : NineGridLayout.OnItemClicked{
            override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
                // indexOf returns the first equal item, or -1 if the tapped item is not in the
                // grid.
                val currentPosition = others.items.indexOf(which)

                val imageList = arrayListOf<Entity1921.AppResourceListItem>()
                others.items.forEach {
                    val appResourceListItem = Entity1921.AppResourceListItem()
                    appResourceListItem.coverUrl = it.url
                    appResourceListItem.fileSize = 0
                    appResourceListItem.id = 0
                    val randomUUID = UUID.randomUUID()
                    // Each image gets a generated name: a UUID string is 36 characters, and
                    // removing its 4 dashes leaves 32, appended after the "作业_" prefix.
                    val info = "作业_${randomUUID.toString().replace("-","")}"
                    appResourceListItem.name = info
                    appResourceListItem.pageNo = 1
                    appResourceListItem.collection = 1
                    appResourceListItem.resourceUrl = it.url
                    appResourceListItem.type = 1
                    imageList.add(appResourceListItem)
                }

                viewModel.showImage(currentPosition,imageList,view)
            }
        })

        // A fresh adapter is emptied before filling so the page and title lists start in step with
        // each other.
        fragment_container.adapter = PagerAdapter(supportFragmentManager).apply {
            data.clear()
            titles.clear()
        }
        // A non-zero sonId picks SonFragments and also passes sonId; otherwise roleType 1 picks
        // StudentFragments, and any other role, including no current user, picks TeacherFragments.
        // Every page receives the job id and courseId as arguments.
        if(viewModel.sonId!=0L) {
            SonFragments.values().forEach {
                (fragment_container.adapter as PagerAdapter).data.add((it.fragment.newInstance() as Fragment).apply {
                    arguments = Bundle().apply {
                        this.putLong("id", viewModel.job.id)
                        this.putLong("courseId", viewModel.job.courseId)
                        this.putLong("sonId", viewModel.sonId)
                    }
                })
                (fragment_container.adapter as PagerAdapter).titles.add(it.title)
            }
        }else if(AppHolder.currentUser?.roleType ==1){
            StudentFragments.values().forEach {
                (fragment_container.adapter as PagerAdapter).data.add((it.fragment.newInstance() as Fragment).apply {
                    arguments = Bundle().apply {
                        this.putLong("id", viewModel.job.id)
                        this.putLong("courseId", viewModel.job.courseId)
                    }
                })
                (fragment_container.adapter as PagerAdapter).titles.add(it.title)
            }
        }else{
            TeacherFragments.values().forEach {
                (fragment_container.adapter as PagerAdapter).data.add((it.fragment.newInstance() as Fragment).apply {
                    arguments = Bundle().apply {
                        this.putLong("id", viewModel.job.id)
                        this.putLong("courseId", viewModel.job.courseId)
                    }
                })
                (fragment_container.adapter as PagerAdapter).titles.add(it.title)
            }
        }
        // Notifying before setupWithViewPager lets the tabs be built from the titles just added.
        fragment_container.adapter?.notifyDataSetChanged()
        tabs.setupWithViewPager(fragment_container)
        tabs.selectTab( tabs.getTabAt(0) )
    }

    /**
     * Builds a second pager of photo pages over the screen; nothing happens when the list is
     * empty, and a null resourceUrl becomes an empty string.
     */
    private fun showAllImageView(currentPosition:Int,view: View,imageList:ArrayList<Entity1921.AppResourceListItem>) {
        val imgUrls = arrayListOf<String>()
        imageList.forEach {
            imgUrls.add(it.resourceUrl?:"")
        }
        if (imgUrls.isNotEmpty()){
            viewModel.showImages.postValue(DataBinding.Visible.Visible)
            // Orientation flags and old page listeners from an earlier viewing are cleared;
            // without clearListeners, each opening would add another listener that calls
            // checkIsDownloaded again.
            viewModel.orientMap.clear()
            vp_img.clearOnPageChangeListeners()
            vp_img.adapter = PagerAdapter(supportFragmentManager).apply {
                imgUrls.forEachIndexed { index, s ->
                    data.add(PhotoViewFragments().apply {
                        arguments = Bundle().apply {
                            putString("url",s)
                            val location = IntArray(2)
                            // Every page gets the centre of the tapped view as its start point;
                            // for example, a view at (100, 200) sized 80×60 gives (140, 230),
                            // along with size [80, 60].
                            view.getLocationOnScreen(location)
                            location[0] = (location[0] + view.width * 0.5).toInt()
                            location[1] = (location[1] + view.height * 0.5).toInt()
                            val size = intArrayOf(view.width, view.height)
                            putIntArray("location",location)
                            putIntArray("size",size)
                        }
                        // Leaving any photo page hides the whole viewer.
                        onExitListener = (object : OnImageExit {
                            override fun onExit() {
                                viewModel.showImages.postValue(DataBinding.Visible.Gone)
                            }
                        })
                    })
                }
            }
            vp_img.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    checkIsDownloaded(position,imageList)
                }

            })
            vp_img.adapter?.notifyDataSetChanged()
            vp_img.currentItem = currentPosition
            // Setting currentItem to the page already shown, such as 0 on a new adapter, does not
            // fire onPageSelected, so the check is run directly for the first page.
            checkIsDownloaded(currentPosition,imageList)
        }
    }

    /**
     * Marks the image at position as current and shows both the save and orient controls, then
     * hides both if CacheImage already holds a row for this URL and user. When there is no current
     * user, the query uses Long.MAX_VALUE as the user id. For an image that is not cached, only
     * orient is hidden, and only when orientMap marks this position true.
     */
    private fun checkIsDownloaded(
        position: Int,
        imageList: java.util.ArrayList<Entity1921.AppResourceListItem>
    ) {
        viewModel.currentImage = imageList[position]
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)
        val imageUrl = viewModel.currentImage?.resourceUrl?:""
        val userId = AppHolder.currentUser?.userId?:Long.MAX_VALUE
        val isDownloaded = CacheImage.box.query()
            .equal(CacheImage_.url,imageUrl)
            .and()
            .equal(CacheImage_.userId,userId)
            .build()
            .find()
            .isNotEmpty()
        if (isDownloaded){
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        }else{
            if (viewModel.orientMap[position] == true) viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        }
    }

    fun startDownload(item:Entity1921.AppResourceListItem){
        // Queues the image as a cache source of kind 2 through the application's download service,
        // then hides the save and orient controls for the current image.
        val cacheSource = CacheSource.initCacheSource(2, item)
        val downloadService = LywlApplication.instance.downloadService
        downloadService?.addDownload(cacheSource,true)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    /**
     * 学生选择框
     */
    private fun createStudengChosenDialog(studentList: List<Entity2517.UserListItem>) {
        // Reuses the add-teacher dialog layout with a new title and a three-column grid of
        // selectable users.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_teacher, null, false).apply {
            findViewById<AppCompatTextView>(R.id.title).text = "查询学生作业"
            findViewById<RecyclerView>(R.id.rc_dialog_teacher).apply {
                layoutManager = GridLayoutManager(context, 3, LinearLayout.VERTICAL, false)
                adapter = DialogUserListAdapter(context)
            }
        }
        // The dialog cannot be cancelled by back or an outside tap, so only the ensure and cancel
        // buttons close it.
        val dialog = AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create()
            dialog.show()
        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).let { view ->
            (view.adapter as DialogUserListAdapter).data.clear()
            (view.adapter as DialogUserListAdapter).maxChosen = 1
            val itemList = arrayListOf<ChosenItem>()
            studentList.forEach { student ->
                itemList.add(ChosenItem(student, viewModel.studentSelected.value?.id == student.id, student.name, student.photoUrl))
            }
            (view.adapter as DialogUserListAdapter).data.addAll(itemList)
            (view.adapter as DialogUserListAdapter).search("")
        }

        //确认按钮
        dialogView.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the dialog's window token before the dialog closes.
                dialog.window?.decorView?.let { decorView -> imm.hideSoftInputFromWindow(decorView.windowToken, 0) };
                val chosenItemList =
                    (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).chosenItem
                // Exactly one chosen item posts that student; zero, or any other count, clears the
                // selection. Every branch closes the dialog.
                when (chosenItemList.size) {
                    0 -> {
                        viewModel.studentSelected.postValue(null)
                        dialog.dismiss()
                    }
                    1 -> {
                        val student = chosenItemList[0].data as Entity2517.UserListItem
                        viewModel.studentSelected.postValue(student)
                        dialog.dismiss()
                    }
                    else -> {
                        viewModel.studentSelected.postValue(null)
                        dialog.dismiss()
                    }
                }
            }
        })

        //取消按钮
        dialogView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        //搜索框
        dialogView.findViewById<MaterialEditText>(R.id.input_search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty text shows the full list and hides the "none" label. Other text filters the
            // adapter and, when showData ends up empty, shows "none" and makes the list INVISIBLE
            // so it keeps its space in the layout.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).let { recyclerView ->
                        recyclerView.visibility = View.VISIBLE
                        dialogView.findViewById<AppCompatTextView>(R.id.none).visibility = View.GONE
                        (recyclerView.adapter as DialogUserListAdapter).search("")
                    }
                } else {
                    (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).let { adapter ->
                        adapter.search(s.toString())
                        if (adapter.showData.size == 0) {
                            dialogView.findViewById<AppCompatTextView>(R.id.none).visibility = View.VISIBLE
                            dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.INVISIBLE
                        } else {
                            dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.VISIBLE
                            dialogView.findViewById<AppCompatTextView>(R.id.none).visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Assigned in initViewModel before any selection can arrive; the studentSelected observer
     * reads it.
     */
    lateinit var chosenFragment:MemberInfoChosen

    /**
     * Starts the student-picking flow: loading stays visible until studentListGet delivers a
     * result and its observer dismisses it.
     */
    private fun showSelectedDialog() {
        viewModel.showLoading()
        viewModel.getStudentList()
    }

}
