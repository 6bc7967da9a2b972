/*
 * Shows show-room categories as tabs, each page a ShowRoomFragment, and above them a full-screen
 * photo pager from which a photo can be downloaded. The code needs setDataBinding to run before
 * initViewModel, and initViewModel before initView, because each uses lateinit fields set by the
 * one before it. Categories flow from getShowItems through the view model's initView data into the
 * tab pager. A clicked item's list arrives through showImg and showAllImageView builds it into the
 * photo pager. checkIsDownloaded and the orientMap shared with the view model decide, page by
 * page, whether the save and orient buttons show, and startDownload passes a photo to two download
 * services.
 */
package com.renrador.luoyiwangluo.activities.showRoom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renrador.generalutils.FileUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.showRoom.fragment.ShowRoomFragment
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1501
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityShowRoomBinding
import com.renrador.luoyiwangluo.services.DownloadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.ShowRoomAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import io.objectbox.android.ObjectBoxLiveData
import java.util.ArrayList

class ShowRoomActivity: BaseActivity() {

    /**
     * Stays null until the bind made in initView connects, so a download tapped before then skips
     * addDownloadTask.
     */
    private var download:DownloadService?=null
    private val connect=object :ServiceConnection{
        // The binder is cast to DownloadService.DownloadBinder, and any other binder type throws
        // ClassCastException.
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            download=(service as DownloadService.DownloadBinder).getService()
        }

        // A disconnect leaves download pointing at the old service.
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // This call pairs with the bindService in initView.
        unbindService(connect)
    }


    lateinit var viewModel: ShowRoomViewModel
    lateinit var dataBinding:ActivityShowRoomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_show_room)
    }

    override fun initView() {
        // When extras exist but have no "title" key, the default show_room string is used; when
        // extras are null, title is null and the layout's own text stays.
        val title=intent.extras?.getString("title",getString(R.string.show_room))
        if (title!=null)
            findViewById<AppCompatTextView>(R.id.note_title).text=title
        // BIND_AUTO_CREATE starts the service if it is not running.
        bindService(Intent(this,DownloadService::class.java), connect, Context.BIND_AUTO_CREATE)
        val pager=findViewById<FixedPager>(R.id.vp)
        // The adapter starts empty and is filled when the initView data arrives.
        pager.adapter= PagerAdapter(supportFragmentManager)
        // The result comes back through the initView observer in initViewModel.
        viewModel.getShowItems()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ShowRoomViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel=viewModel
        dataBinding.event= ShowEvent()
        // A null value or a null list is ignored, and an empty list only shows a toast. Otherwise
        // each entry adds one ShowRoomFragment, with the entry's getValue as its "id" argument,
        // and one title from getShowValue. Fragment i therefore lines up with title i. Each
        // emission appends to the adapter's lists.
        viewModel.initView.observe(this, Observer {
            if (it!=null){
                val commonDictionaryList=it.getCommonDictionaryList()
                if (commonDictionaryList!=null){
                    if (commonDictionaryList.isEmpty())
                        viewModel.showToast("展厅无内容")
                    else{
                        for (item in commonDictionaryList){
                            val pager=findViewById<FixedPager>(R.id.vp)
                            (pager.adapter as PagerAdapter).data.add(ShowRoomFragment().apply {
                                arguments= Bundle().apply {
                                    putLong("id",item.getValue())
                                }
                            })
                            val pager1=findViewById<FixedPager>(R.id.vp)
                            (pager1.adapter as PagerAdapter).titles.add(item.getShowValue())
                        }
                        // The pager must see the new page count before the tabs are built from its
                        // titles.
                        findViewById<FixedPager>(R.id.vp).adapter?.notifyDataSetChanged()
                        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.vp))
                        findViewById<TabLayout>(R.id.tabs).selectTab(findViewById<TabLayout>(R.id.tabs).getTabAt(0))
                    }
                }
            }
        })
        // The viewer opens only when the view model holds a clicked view; its position is taken
        // from the view model too.
        viewModel.showImg.observe(this,Observer{
            if (viewModel.clickView!=null)
                showAllImageView(viewModel.position,viewModel.clickView!!,it)
        })
        viewModel.recorded.observe(this,Observer{
            // A recorded file is copied into the gallery by its absolute path.
            FileUtils.saveToPic(context,it.absolutePath)
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Collects one URL per item in order, so page i of the photo pager is items[i]; an empty list
     * opens nothing. Each call installs a new adapter with one PhotoViewFragments per URL. Each
     * fragment gets its URL and the clicked view's centre and size.
     */
    private fun showAllImageView(position: Int, view: View, items:ArrayList<ShowRoomAdapter.ShowData>){
        val list=ArrayList<String>()
        items.forEach {
            list.add(it.getUrl())
        }
        if (list.isNotEmpty()){
            viewModel.showImages.postValue(DataBinding.Visible.Visible)
            // orientMap is keyed by page position, so entries for an earlier list must not carry
            // over to this one.
            viewModel.orientMap.clear()
            findViewById<FixedPager>(R.id.vp_img).apply {
                adapter=PagerAdapter(supportFragmentManager).apply {
                    list.forEach {url->
                        data.add(PhotoViewFragments().apply {
                            arguments= Bundle().apply {
                                putString("url",url)
                                //点击视图中心在屏幕上的坐标
                                val points=IntArray(2)
                                view.getLocationOnScreen(points)
                                // For example, a view at (100, 200) on screen, 80 wide and 40
                                // high, gives a centre of (140, 220).
                                points[0]=(points[0]+view.width*0.5).toInt()
                                points[1]=(points[1]+view.height*0.5).toInt()
                                val size= intArrayOf(view.width,view.height)
                                putIntArray("location",points)
                                putIntArray("size",size)
                            }
                            onExitListener = (object :OnImageExit{
                                override fun onExit() {
                                    // Closing any photo hides the whole viewer overlay.
                                    viewModel.showImages.postValue(DataBinding.Visible.Gone)
                                }
                            })
                        })
                    }
                }
            }.also {
                // Removes the listener from an earlier call, whose items list belongs to an older
                // set of photos.
                it.clearOnPageChangeListeners()
                it.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        checkIsDownloaded(position,items)
                    }
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                })
                it.adapter?.notifyDataSetChanged()
                it.setCurrentItem(position)
                // setCurrentItem may not fire onPageSelected when the page is already current, for
                // example page 0 on a fresh adapter, so the first page is checked directly.
                checkIsDownloaded(position,items)
            }
        }
    }

    private fun checkIsDownloaded(position: Int,items:ArrayList<ShowRoomAdapter.ShowData>) {
        // The cast throws if an item's data is not an AppResourceListBean.
        viewModel.currentImage=items[position].getData() as Entity1501.AppResourceCategoryListBean.AppResourceListBean
        // Both buttons are shown first and then hidden case by case below.
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)
        // Looks for a cached image with the same photo URL that belongs to the current user.
        val isDowned = CacheImage.box.query().equal(
            CacheImage_.url,
            viewModel.currentImage?.getPhotoUrl()
                ?: ""
        ).and().equal(
            CacheImage_.userId,
            AppHolder.currentUser?.userId
                ?: Long.MAX_VALUE
        )
            .build().find()?.isNotEmpty()
        // A null result counts as not downloaded.
        if (isDowned == true) {
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        }
        else if (viewModel.orientMap[position] == true)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    /**
     * Click handler bound to the layout; when(v) matches the clicked view against each view found
     * by id.
     */
    inner class ShowEvent{
        fun onEvent(v:View){
            when(v){
                findViewById<AppCompatImageView>(R.id.back)->{
                    onBackPressed()
                }
                findViewById<AppCompatTextView>(R.id.btn_download)->{
                    viewModel.currentImage?.let {
                        // On Wi-Fi the download starts at once; on other networks the user is
                        // asked first, and only action 1 starts it.
                        if (NetWorkUtils.getCurrentNetworkType(context)=="Wi-Fi")
                            // The photo URL serves as both cover and resource, with type 1 and
                            // pageNo 1.
                            startDownload(Entity1921.AppResourceListItem().apply {
                                type=1
                                coverUrl=it.getPhotoUrl()
                                name=it.getName()
                                resourceUrl=it.getPhotoUrl()
                                pageNo=1
                            })
                        else viewModel.showDialog(DialogType.TWO,"网络状态","当前未连接Wi-Fi\n是否加入缓存列表并缓存？",OnAction { action ->
                            if (action==1){
                                startDownload(Entity1921.AppResourceListItem().apply {
                                    type=1
                                    coverUrl=it.getPhotoUrl()
                                    name=it.getName()
                                    resourceUrl=it.getPhotoUrl()
                                    pageNo=1
                                })
                            }
                        }, positive = "下载")
                    }
                }
                findViewById<AppCompatTextView>(R.id.image_voir_orient)->{
                    // Marks the current page in orientMap, so checkIsDownloaded keeps the orient
                    // button hidden when the user returns to this page.
                    val position=findViewById<FixedPager>(R.id.vp_img).currentItem
                    val fragment=(findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).data[position] as PhotoViewFragments
                    viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                    viewModel.orientMap[position] = true
                    fragment.showOrient()
                }
            }
        }
    }

    fun startDownload(item: Entity1921.AppResourceListItem) {
        val cacheSource=CacheSource.initCacheSource(2,item)
        // The cache list's copy goes through the application-level service; the bound service
        // fetches the one that SavePicObserver copies to the gallery once it is complete.
        LywlApplication.instance.getDownloadService()?.addDownload(cacheSource,true)
        // Skipped while the bound service is not yet connected.
        download?.addDownloadTask(item.resourceUrl)
        // Each call adds another observer on the DownloadFile rows for this URL, and each observer
        // lives as long as the activity.
        ObjectBoxLiveData(DownloadFile.box.query().equal(DownloadFile_.url, item.resourceUrl).build()).observe(this, SavePicObserver(this))
        // Hides both buttons right away, without waiting for the download to finish.
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

}
