/*
 * Hosts the download screen: a tabbed pager with one page per Fragments entry, a full-screen image
 * pager shown over it, and hooks into audio playback and a file reader. Work arrives from
 * DownloadViewModel through LiveData: needDisplay leads to playMediaId, showImg builds the image
 * pager for the tapped view, and officeSourceDisplay opens a file with QbSdk. initViewModel writes
 * into the lateinit dataBinding, so setDataBinding must have run first. The audio connection must
 * be assigned before needDisplay is observed, because that lazy property reads it.
 */
package com.renrador.luoyiwangluo.activities.download

import android.content.ComponentName
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.download.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityDownloadBinding
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.tools.StatusBarFormat
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import kotlinx.android.synthetic.main.activity_download.*
import org.json.JSONException
import org.json.JSONObject

class DownloadActivity : BaseActivity() {
    private lateinit var viewModel: DownloadViewModel
    private lateinit var dataBinding: ActivityDownloadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_download)
    }

    override fun initView() {
        val pagerAdapter = PagerAdapter(supportFragmentManager).apply {
            // The adapter's lists are cleared first so the pager holds exactly one page per
            // Fragments entry, with titles matched to pages by index.
            data.clear()
            titles.clear()
            for (fragments in Fragments.values()) {
                // newInstance builds a fresh page object for each entry, and the cast fails if
                // that object is not a Fragment.
                data.add(fragments.fragment.newInstance() as Fragment)
                titles.add(fragments.title)
            }
        }
        vp.adapter = pagerAdapter
        vp.adapter?.notifyDataSetChanged()
        // setupWithViewPager creates one tab per page, titled from the adapter, and the first tab
        // is then selected explicitly.
        tab.setupWithViewPager(vp)
        tab.selectTab(tab.getTabAt(0))
    }

    override fun initViewModel() {
        viewModel = getViewModel(DownloadViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = DownloadEvent()
        // Assigned before needDisplay is first read on the next statement, because needDisplay is
        // a lazy map over this connection's needPlay.
        viewModel.audioServiceConnection =
            AudioServiceConnection.getInstance(context, ComponentName(context, AudioPlayerService::class.java))
        viewModel.needDisplay.observe(this, object : Observer<String> {
            override fun onChanged(mediaId: String?) {
                // Null or empty ids are ignored, so a needPlay emission before playAudio has
                // stored an id does nothing.
                if (!TextUtils.isEmpty(mediaId)) {
                    viewModel.playMediaId(mediaId!!)
                }
            }
        })
        viewModel.showImg.observe(this,object :Observer<ArrayList<CacheSource>>{
            override fun onChanged(t: ArrayList<CacheSource>?) {
                // clickView is set by showImage before the list is posted. If it is null, no image
                // pager is built. The posted list is assumed non-null.
                viewModel.clickView?.let {
                    showAllImageView(viewModel.position,it,t!!)
                }
            }
        })
        viewModel.officeSourceDisplay.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Reader options for QbSdk. menuData carries the app's package name as a JSON
                // object.
                val params = HashMap<String, String>()
                params["local"] = "true"
                params["style"] = "1"
                val localBundle = JSONObject()
                try {
                    localBundle.put("pkgName", context.applicationContext.packageName)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                //打开文件，例如pdf格式的文件
                params["menuData"] = localBundle.toString()
                // The returned version is not used.
                QbSdk.getMiniQBVersion(context)
                // t is the uri posted by startReadTbs. The callback only logs the value it
                // receives.
                QbSdk.openFileReader(context, t, params,
                    ValueCallback { value -> LogerUtils.e("当前llll $value") })


            }
        })
    }

    /**
     * Builds a second pager with one PhotoViewFragments page per cached image and opens it at the
     * tapped index. Every page gets its own url, plus the centre and size of the same tapped view,
     * and hides the overlay when it exits.
     */
    private fun showAllImageView(position: Int, view: View, list: ArrayList<CacheSource>) {
        val urls = ArrayList<String>()
            for (item in list) {
                // Each item's resource target must be a CacheBean, or the cast throws.
                urls.add((item.image.target.resourceUrl.target as CacheBean).recordUri)
            }
            // An empty list leaves the image pager and its adapter untouched.
            if (urls.isNotEmpty()) {
                viewModel.showImages.postValue(DataBinding.Visible.Visible)
                // A new adapter on each call replaces the previous image pages instead of
                // appending to them.
                val pagerAdapter = PagerAdapter(supportFragmentManager).apply {
                    for (url in urls) {
                        data.add(PhotoViewFragments().apply {
                            arguments = Bundle().apply {
                                putString("url", url)
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                // Converts the top-left screen position into the view's centre.
                                // For example, a view at (100, 200) that is 80 wide and 40 high
                                // gives (140, 220).
                                location[0] = (location[0] + view.width*0.5).toInt()
                                location[1] = (location[1] + view.height*0.5).toInt()
                                val size = intArrayOf(view.width, view.height)
                                putIntArray("location", location)
                                putIntArray("size", size)
                            }
                            onExitListener = (object : OnImageExit {
                                override fun onExit() {
                                    // postValue means the Gone state reaches the binding on a
                                    // later main-thread pass, not during onExit.
                                    viewModel.showImages.postValue(DataBinding.Visible.Gone)
                                }
                            })
                        })
                    }
                }
                vp_img.adapter = pagerAdapter
                vp_img.adapter?.notifyDataSetChanged()
                // position indexes the list, and urls holds one entry per list item in the same
                // order, so this selects the tapped image.
                vp_img.currentItem = position
            }
        }

    /**
     * Keeps the binding that initViewModel fills in. lifecycleOwner lets the layout observe the
     * view model's LiveData.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onDestroy() {
        super.onDestroy()
    }



    /**
     * Click handler given to the layout. Only the back view reacts; clicks on any other view are
     * ignored.
     */
    inner class DownloadEvent {
        fun onEvent(v: View) {
            if (v == back) {
                onBackPressed()
            }
        }
    }

}
