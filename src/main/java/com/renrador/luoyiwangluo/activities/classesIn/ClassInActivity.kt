/*
 * Runs the screen for one class: it reads the class JSON and manager flag from the intent, builds
 * a tabbed pager with one page per `Fragments` entry, and pushes header and visibility state into
 * `ClassInViewModel`. A bound `UploadService` reports image upload progress into the view model's
 * `imageUpdata` map, and `doUpload` fills that map before it queues each task. Tapping an image
 * opens a full-screen photo pager whose save and orient buttons follow the local `CacheImage`
 * records and `orientMap`. `onActivityResult` routes results from child screens to refresh flags
 * or to the course page. `initView` reads `viewModel` and `initViewModel` reads `dataBinding`, so
 * `setDataBinding` and `initViewModel` must run before `initView`, or the lateinit access throws.
 */
package com.renrador.luoyiwangluo.activities.classesIn

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseFragment
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityClassInBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.CountView
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.xujiaji.happybubble.BubbleDialog

class ClassInActivity : BaseActivity() {
    private lateinit var dataBinding : ActivityClassInBinding
    /**
     * Stays null until `onServiceConnected` runs, and `onServiceDisconnected` never clears it.
     * Every use goes through `?.`, so cancel and add calls made before the connection arrives do
     * nothing.
     */
    var uploader : UploadService? = null
    lateinit var viewModel: ClassInViewModel
    /**
     * Turns upload callbacks into view model updates keyed by the local image uri: 0–100 for
     * progress, 100 on finish and -1 on failure.
     */
    private val connection = object : ServiceConnection{
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploader = (service as UploadService.UploaderBinder).getService()
            uploader?.setUploadListener(object : UploadService.UploadListener{
                override fun onProgress(uri: String, progress: Int) {
                    // Only uris that `doUpload` registered have an entry, so callbacks for any
                    // other uri fall through the `?.` and are dropped.
                    viewModel.imageUpdata[uri]?.value = progress
                }
                override fun onFinish(uri: String, url: String, objectKey: String) {
                    viewModel.imageUpdata[uri]?.value = 100
                    // Publishes the remote url and object key as a two-element array, with url at
                    // index 0 and objectKey at index 1.
                    viewModel.uploaded.value = arrayOf(url,objectKey)
                }
                override fun onFailed(uri: String, message: String) {
                    viewModel.imageUpdata[uri]?.value = -1
                }
            })
        }
        override fun onServiceDisconnected(name: ComponentName?) {}
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_class_in)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in `initView`.
        unbindService(connection)
    }

    override fun initView() {
        // `BIND_AUTO_CREATE` starts the service if needed; the binder arrives later and
        // asynchronously in `connection`.
        bindService(Intent(this,UploadService::class.java),connection, Context.BIND_AUTO_CREATE)
        intent.extras?.also {
            var str = it.getString("class")?:""
            // Only a string that looks like a JSON object is parsed. Otherwise `classInfo`, the
            // cover, the name, the master and `alpha` are left untouched, but `isManager` is still
            // read below.
            if(!TextUtils.isEmpty(str)&&str.startsWith("{")){
                viewModel.classInfo = GsonBuilder().create().fromJson(str, Entity1604.SchoolClass::class.java)
                Glide.with(context)
                    .load(viewModel.classInfo?.photoUrl)
                    .into(findViewById<AppCompatImageView>(R.id.img_cover))
                viewModel.downloadAndGous()
                viewModel.name.postValue(viewModel.classInfo?.name?:"")
                viewModel.loadMaster()
                viewModel.alpha.postValue(0f)
            }
            // `getBoolean` returns false when the key is absent, so a missing flag hides the
            // manager controls.
            viewModel.isManager = it.getBoolean("isManager")
            viewModel.showMore.postValue(if(viewModel.isManager) DataBinding.Visible.Visible else DataBinding.Visible.Gone)
        }


        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // `verticalOffset` is 0 when the app bar is fully expanded and `-totalScrollRange`
                // when it is fully collapsed. Example: range 300 and offset -150 give 1 -
                // (300-150)/300 = 0.5, offset 0 gives 0 and offset -300 gives 1.
                val verticalOffsetAllMove = Math.abs(verticalOffset)
                val scrollableRange = appBarLayout.totalScrollRange
                // Moves the background and shadow by the same offset so they scroll with the
                // collapsing bar.
                findViewById<View>(R.id.img_bg).translationY =verticalOffset.toFloat()
                findViewById<View>(R.id.shadow).translationY =verticalOffset.toFloat()
                viewModel.alpha.postValue(1f - (scrollableRange-verticalOffsetAllMove).toFloat()/scrollableRange)
            }
        })

        findViewById<ViewPager>(R.id.pager).also {
            val pagerAdapter  = PagerAdapter(supportFragmentManager)
            // Adds one fragment and one title per enum entry, in enum order. `data` and `titles`
            // stay parallel, which the title-based index lookups in `onPageSelected`, the tab
            // setup and `onActivityResult` depend on.
            for (i in Fragments.values()){
                pagerAdapter.data.add(i.fragment.newInstance() as Fragment)
                pagerAdapter.titles.add(i.title)
            }
            it.adapter = pagerAdapter
        }

        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<AppCompatTextView>(R.id.txv_usr)?.apply {
                        setTextColor(ContextCompat.getColor(this@ClassInActivity.context,R.color.text_color_gray))
                    }
                }
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<AppCompatTextView>(R.id.txv_usr)?.apply {
                        setTextColor(ContextCompat.getColor(this@ClassInActivity.context,R.color.colorPrimary))
                    }
                }
            }
        })

        findViewById<ViewPager>(R.id.pager).also {
            it.adapter?.notifyDataSetChanged()
        }
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            // Maps the selected page back to its enum entry by title, so the titles must be
            // distinct; a title that matches no branch changes nothing.
            override fun onPageSelected(position: Int) {
                val pageAdapter = findViewById<ViewPager>(R.id.pager).adapter as PagerAdapter
                val title = pageAdapter.titles[position]
                when(title){
                    Fragments.Course.title -> viewModel.changeCurrentManager(Fragments.Course)
                    Fragments.ALBUM.title -> viewModel.changeCurrentManager(Fragments.ALBUM)
                    Fragments.LEAVE.title -> viewModel.changeCurrentManager(Fragments.LEAVE)
                    Fragments.ROLL_CALL.title -> viewModel.changeCurrentManager(Fragments.ROLL_CALL)
                    Fragments.SCHEDULE.title -> viewModel.changeCurrentManager(Fragments.SCHEDULE)
                    Fragments.MEMBER.title -> viewModel.changeCurrentManager(Fragments.MEMBER)
                }
            }
        })


        // `setupWithViewPager` rebuilds the tabs from the adapter titles, so the custom tab views
        // have to be attached after this call.
        findViewById<TabLayout>(R.id.tab).setupWithViewPager(findViewById(R.id.pager))
        // Gives each tab the member-tab layout, with the adapter title at the same index and the
        // count badge hidden.
        for(i in 0 until findViewById<TabLayout>(R.id.tab).tabCount){
            var tab = findViewById<TabLayout>(R.id.tab).getTabAt(i)
            var view = View.inflate(context,R.layout.tab_user_member,null)
            view.findViewById<AppCompatTextView>(R.id.txv_usr).also {
                it.text = (findViewById<ViewPager>(R.id.pager).adapter as PagerAdapter).titles[i]
            }
            view.findViewById<CountView>(R.id.user_count).apply {
                visibility = View.GONE
            }
            tab?.customView = view
        }
        // The page-change listener is not called for a page that is already showing, so the
        // starting page's manager and its highlighted title colour are set here by hand.
        findViewById<TabLayout>(R.id.tab).apply {
            this.selectTab(this.getTabAt(0))
        }
        viewModel.changeCurrentManager(Fragments.Course)

        findViewById<TabLayout>(R.id.tab).getTabAt(0)?.apply {
            customView?.also {
                it.findViewById<AppCompatTextView>(R.id.txv_usr)?.apply {
                    setTextColor(ContextCompat.getColor(this@ClassInActivity.context,R.color.colorPrimary))
                }
            }
        }


    }

    override fun initViewModel() {
        // Creates the view model and hands it to the base activity and to the layout binding;
        // `dataBinding` must already be set.
        viewModel = getViewModel(ClassInViewModel::class.java)
        setViewModel(viewModel)

        dataBinding.event = ClassInEvent()
        dataBinding.viewModel = viewModel

        viewModel.bgImg.observe(this, androidx.lifecycle.Observer {
            findViewById<AppCompatImageView>(R.id.img_bg).setImageBitmap(it)
        })

        // Copies every loaded master value into `master`, which the layout observes.
        viewModel.masterGet.observe(this, androidx.lifecycle.Observer {
            viewModel.master.postValue(it)
        })

        // Cancels the upload task for each uri in the emitted list.
        viewModel.cancelImages.observe(this, androidx.lifecycle.Observer {
                list ->
            list.forEach {
                uploader?.cancelTask(it.uri)
            }
        })

        viewModel.showInputBubble.observe(this, androidx.lifecycle.Observer {
            showInputBubble()
        })

        // Opens the photo viewer only if `clickView` is set, using `position` as the first page.
        viewModel.showImg.observe(this, androidx.lifecycle.Observer {
            LogerUtils.e("imageList.size = ${it.size}")
            viewModel.clickView?.also {
                    view ->
                showAllImageView(viewModel.position,view,it)
            }
        })

    }

    /**
     * Builds a fresh photo pager on every call and first clears `orientMap` and the old page
     * listeners, so state from an earlier image set does not carry over. An empty list shows
     * nothing; a null `resourceUrl` becomes an empty url.
     */
    private fun showAllImageView(position : Int,view: View, items: ArrayList<Entity1921.AppResourceListItem>) {
        val imageUrls = items.map { item ->
            item.resourceUrl?:""
        }
        if(imageUrls.isNotEmpty()){
            viewModel.showImages.postValue(DataBinding.Visible.Visible)
            viewModel.orientMap.clear()
            findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()
            findViewById<FixedPager>(R.id.vp_img).also {
                var adapter = com.renrador.luoyiwangluo.tools.adapter.PagerAdapter(supportFragmentManager)
                for (i in imageUrls) {
                    adapter.data.add(PhotoViewFragments().also {
                        it.arguments = Bundle().also {
                            it.putString("url",i)
                            val location = IntArray(2)
                            // Passes the centre of the tapped view plus its size, which is the
                            // same for every page. Example: a view at x=100 with width 200 gives a
                            // centre x of 100 + 0.5*200 = 200.
                            view.getLocationOnScreen(location)
                            location[0] = (location[0]+0.5*view.width).toInt()
                            location[1] = (location[1]+0.5*view.height).toInt()
                            val size  = intArrayOf(view.width,view.height)
                            it.putIntArray("location",location)
                            it.putIntArray("size",size)
                        }
                        // Closing any photo page hides the whole viewer overlay.
                        it.onExitListener = (object : OnImageExit{
                            override fun onExit() {
                                viewModel.showImages.postValue(DataBinding.Visible.Gone)
                            }
                        })
                    })
                }
                it.adapter = adapter
            }
            findViewById<FixedPager>(R.id.vp_img).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}
                override fun onPageSelected(position: Int) {
                    checkIsDownloaded(position,items)
                }
            })
            findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
            findViewById<FixedPager>(R.id.vp_img).also {
                // If `position` equals the current item, this fires no `onPageSelected`, so the
                // button state is checked directly on the next line.
                it.setCurrentItem(position)
            }
            checkIsDownloaded(position,items)
        }
    }

    /**
     * Sets the current image and shows both buttons, then hides both if a `CacheImage` row matches
     * this url and the current user. If no row matches, it hides only the orient button, and only
     * when `orientMap` marks this page as already oriented. Example: an uncached image on page 2
     * with `orientMap[2] == true` keeps save visible and orient hidden.
     */
    private fun checkIsDownloaded(position: Int, items: ArrayList<Entity1921.AppResourceListItem>) {
        viewModel.currentImage = items[position]
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)
        val query = CacheImage.getBox().query()
            .equal(CacheImage_.url,viewModel.currentImage?.resourceUrl?:"").and()
            .equal(CacheImage_.userId,AppHolder.getCurrentUser()?.userId?:Long.MAX_VALUE)
            .build()
        if(!(query.find().isNullOrEmpty())){
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        }else{
            if(viewModel.orientMap[position] == true){
                viewModel.showOrient.postValue(DataBinding.Visible.Gone)
            }
        }
    }


    /**
     * Anchors a bubble above the manager button with two choices. Both open the add-member screen
     * for this class with request code 2720 and differ only in `roleType`: 2 for the teacher entry
     * and 1 for the student entry.
     */
    private fun showInputBubble() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.bubble_input_member, null, false)
        val dialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(contentView)
            .setClickedView(findViewById(R.id.manager))
            .setTransParentBackground()
            .setPosition(BubbleDialog.Position.TOP)

        contentView.findViewById<AppCompatTextView>(R.id.add_teacher).setOnClickListener{
            dialog.dismiss()
            viewModel.changeActivity(ACTIVITIES.AddMember.activity,Bundle().also { it.putLong("classId",viewModel.classInfo?.id?:Long.MAX_VALUE);it.putInt("roleType",2) },false,2720)
        }

        contentView.findViewById<AppCompatTextView>(R.id.add_student).setOnClickListener{
            dialog.dismiss()
            viewModel.changeActivity(ACTIVITIES.AddMember.activity,Bundle().also { it.putLong("classId",viewModel.classInfo?.id?:Long.MAX_VALUE);it.putInt("roleType",1) },false,2720)
        }
        dialog.show()
    }

    override fun setDataBinding(layoutResID: Int) {
        // Setting the lifecycle owner lets the layout's LiveData bindings update on their own.
        dataBinding = (DataBindingUtil.setContentView(this,layoutResID) as ActivityClassInBinding).apply {
            this.lifecycleOwner = this@ClassInActivity
        }
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }


    inner class ClassInEvent{
        /**
         * Picks the action by comparing the clicked view to views looked up by id; a view that
         * matches none falls into the empty `else`.
         */
        fun onEvent(v : View){
            when(v){
                findViewById<AppCompatTextView>(R.id.manager)->{
                    viewModel.managerClicked()
                }
                findViewById<AppCompatImageView>(R.id.back)->{
                    onBackPressed()
                }
                findViewById<AppCompatImageView>(R.id.conversation)->{
                    // Opens the chat only when class info exists, passing a group `ChatInfo` built
                    // from the class name and group id, serialized to JSON under "info".
                    viewModel.classInfo?.also {
                        viewModel.changeActivity(ACTIVITIES.ChatMessage.activity, Bundle().also {b ->
                            b.putString("info", GsonBuilder().create().toJson(
                                ChatInfo().also {
                                    it.chatName = viewModel.classInfo?.name
                                    it.id = viewModel.classInfo?.txgroupId
                                    it.type = TIMConversationType.Group
                                }
                            ))
                        },false)
                    }

                }
                findViewById<AppCompatTextView>(R.id.btn_download) -> {
                    viewModel.currentImage?.apply {
                        // Downloads at once when the network type string is exactly "Wi-Fi".
                        // Otherwise it shows a two-button dialog, and only action type 1 starts
                        // the download.
                        if(NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi"){
                            startDownload(this)
                        }else{
                            viewModel.showDialog(DialogType.TWO,"网络状态","当前未连接Wi-Fi\n是否加入缓存列表并缓存？",object : OnAction{
                                override fun onAction(type: Int) {

                                    when(type){
                                        1 -> {
                                            startDownload(this@apply)
                                        }
                                    }

                                }
                            },positive = "下载")
                        }
                    }

                }

                findViewById<AppCompatTextView>(R.id.image_voir_orient) -> {
                    // Records the current page in `orientMap`, so `checkIsDownloaded` keeps the
                    // orient button hidden when the user pages back to it.
                    var index = findViewById<FixedPager>(R.id.vp_img).currentItem
                    var fragment = (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).data[index] as PhotoViewFragments
                    viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                    viewModel.orientMap[index] = true
                    fragment.showOrient()
                }

                else->{

                }
            }
        }
    }

    /**
     * Queues a cache source of type 2 for the item. If the application's download service is null,
     * nothing is queued, but both buttons are hidden anyway.
     */
    fun startDownload(item: Entity1921.AppResourceListItem){
        val source = CacheSource.initCacheSource(2,item)
        LywlApplication.getInstance().downloadService?.apply {
            addDownload(source,true)
        }
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    /**
     * Every branch acts only on `RESULT_OK`. `createRequest` reloads the course page's list,
     * `uploadImage` uploads the returned "selectItems", 2720 (add member) sets the member refresh
     * flag, and 1056 sets the roll-call refresh flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == viewModel.createRequest){
            if(resultCode == Activity.RESULT_OK){
                // Finds the course page by the index of its title, relying on `data` and `titles`
                // staying parallel.
                var fl = (findViewById<ViewPager>(R.id.pager).adapter as PagerAdapter).data
                (fl[(findViewById<ViewPager>(R.id.pager).adapter as PagerAdapter).titles.indexOf(Fragments.Course.title)] as CourseFragment).initList()
            }
        }else
        if(requestCode == viewModel.uploadImage){
            if(resultCode == Activity.RESULT_OK){
                data?.apply {
                    getStringArrayListExtra("selectItems")?.also { doUpload(it) }
                }
            }
        }else
        if(requestCode == 2720){
            if(resultCode == Activity.RESULT_OK){
                viewModel.memberRefreshNeed.postValue(true)
            }
        }else if(requestCode == 1056){
            if(resultCode == Activity.RESULT_OK){
                viewModel.rollCallRefreshNeed.postValue(true)
            }
        }
    }


    /**
     * Registers a LiveData for each uri before queuing its task, so progress callbacks from
     * `connection` find an entry. A repeated uri replaces the earlier entry.
     */
    private fun doUpload(uris: java.util.ArrayList<String>) {
        viewModel.images.postValue(uris)
        uris.forEach {
            viewModel.imageUpdata[it] = MutableLiveData()
            uploader?.addTask(it,UploadSourceType.IMAGE,false)
        }
    }



}
