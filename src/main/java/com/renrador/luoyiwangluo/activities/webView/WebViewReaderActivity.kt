/*
 * Shows one web page in a WebView, picking its buttons, title and share content from the launching
 * intent's extras. The flow is: initView reads the extras and posts the normalised URL to the view
 * model. The observer set up in initViewModel receives that URL and calls initWebView, which
 * configures the WebView, attaches its clients and loads the page. Because viewModel is lateinit,
 * initViewModel must run before initView touches it. The type field set in initView is later read
 * by onBackPressed and by the share handler, so both depend on the extras having been parsed
 * first.
 */
package com.renrador.luoyiwangluo.activities.webView

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivityWebViewReaderBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.WebProgress
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class WebViewReaderActivity : BaseActivity() {

    /**
     * Stays null when there are no extras or the type number matches no entry. If extras exist but
     * lack "type", Bundle.getInt returns 0, which is Protocol.ordinal, so the page is treated as
     * Protocol.
     */
    private var type: Type? = null

    /**
     * Assigned in setDataBinding. Every later access assumes the layout has already been set.
     */
    lateinit var dataBinding : ActivityWebViewReaderBinding

    /**
     * Assigned in initViewModel. initView and the WebView callbacks use it afterwards.
     */
    lateinit var viewModel : WebViewReaderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_web_view_reader)
    }

    override fun initView() {
        intent.extras?.apply {
            // Matches the raw integer against enum ordinals, so callers must send Type.X.ordinal.
            // Protocol, HomeProtocol and Banner hide the button pair. The other four types show
            // both the button pair and the more button.
            when (getInt("type")) {
                Type.Protocol.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Gone)
                    type = Type.Protocol
                }
                Type.HomeProtocol.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Gone)
                    type = Type.HomeProtocol
                }
                Type.Banner.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Gone)
                    type = Type.Banner
                }
                Type.OfficeUrl.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Visible)
                    viewModel.showDoubleMore.postValue(DataBinding.Visible.Visible)
                    type = Type.OfficeUrl
                }
                Type.News.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Visible)
                    viewModel.showDoubleMore.postValue(DataBinding.Visible.Visible)
                    type = Type.News
                }
                Type.Information.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Visible)
                    viewModel.showDoubleMore.postValue(DataBinding.Visible.Visible)
                    type = Type.Information
                }
                Type.Self.ordinal -> {
                    viewModel.showDoubleBtn.postValue(DataBinding.Visible.Visible)
                    viewModel.showDoubleMore.postValue(DataBinding.Visible.Visible)
                    type = Type.Self
                }
            }
            getString("url")?.apply {
                if (this != null && !TextUtils.isEmpty(this)) {
                    if (startsWith("http", true) || startsWith("content", true) || startsWith("file", true)) {
                        // postValue delivers on the main thread later, so initWebView runs after
                        // initView returns, not inside it.
                        viewModel.url.postValue(this)
                    }
                    else {
                        viewModel.url.postValue("http://$this")
                    }
                }
            }
            // This may post null when there is no "title" extra. A page title reported by
            // onReceivedTitle can replace it later.
            viewModel.title.postValue(getString("title"))
            // These fall back to "" and -1 when the keys are missing. The share handler later
            // reads the thumbnail and description.
            viewModel.thumbUrl = getString("thumb", "")
            viewModel.description = this.getString("description", "")
            viewModel.collection = this.getInt("isCollection", -1)
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(WebViewReaderViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.apply {
            setViewModel(this@WebViewReaderActivity.viewModel)
            setEvent(ReadEvent())
        }
        // Every new URL value reconfigures the WebView and loads that URL. The observer is tied to
        // this activity's lifecycle.
        viewModel.url.observe(this, Observer<String> {
            initWebView(it)
        })
    }

    private fun initWebView(web : String?) {
        if (web != null) {
            findViewById<WebView>(R.id.web_content).apply {
                settings.apply {
                    // 启用JavaScript
                    setJavaScriptEnabled(true)
                    // 页面自适应手机屏幕
                    setUseWideViewPort(true)
                    // 开启DOM存储
                    setDomStorageEnabled(true)
                    // Together with the wide viewport, this scales the page out to fit the screen
                    // width on first load.
                    setLoadWithOverviewMode(true)
                    // 支持缩放
                    setSupportZoom(true)
                    // Pinch zoom is allowed, but the on-screen zoom buttons are hidden by the next
                    // line.
                    setBuiltInZoomControls(true)
                    setDisplayZoomControls(false)

                    // 有缓存则使用缓存，无则联网
                    setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)

                    // 允许加载本地文件html  file:// 协议
                    setAllowFileAccess(true)
                    // js允许弹窗
                    setJavaScriptCanOpenWindowsAutomatically(true)
                    // 自动加载图片
                    setLoadsImagesAutomatically(true)
                    // 设置默认编码
                    setDefaultTextEncodingName("utf-8")
                    // 允许https与http混合内容
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    setGeolocationEnabled(true)
                }
            }
            findViewById<WebView>(R.id.web_content).apply {
                // A fresh client object is set on each call, so only the latest observer call's
                // client is active.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // The progress bar is hidden when loading ends and shown again for each
                        // new page start below.
                        findViewById<WebProgress>(R.id.progress).hide()
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        findViewById<WebProgress>(R.id.progress).setColor("#FFFFFFFF")
                        findViewById<WebProgress>(R.id.progress).show()
                        super.onPageStarted(view, url, favicon)
                    }

                    // Always returns true, so the WebView never follows a link by itself. Links
                    // other than tel: are reloaded through loadUrl in the same view. For tel:
                    // links, the call permission is requested when it is missing; otherwise the
                    // dialer opens with the number filled in but the call is not placed.
                    override fun shouldOverrideUrlLoading(view : WebView, request : WebResourceRequest) : Boolean {
                        val uri = request.url
                        val url = uri.toString()
                        //处理特定协议的点击
                        //在所有加载中，首先过滤tel协议，其它正常执行
                        if (url.startsWith("tel:", true)) {
                            if (ActivityCompat.checkSelfPermission(this@WebViewReaderActivity.context!!, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // requestPermissionCode comes from the base class. After this
                                // request the tapped number is not dialled by this method.
                                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), requestPermissionCode)
                            } else {
                                startActivity(Intent(Intent.ACTION_DIAL, uri))
                            }
                        }
                        else {
                            view.loadUrl(uri.toString())
                        }
                        return true
                    }

                }
            }
            findViewById<WebView>(R.id.web_content).apply {
                webChromeClient = object : WebChromeClient() {

                    // The progress bar follows the load percentage, 0 to 100, as the WebView
                    // reports it.
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        findViewById<WebProgress>(R.id.progress).apply {
                            setProgress(newProgress)
                        }
                        super.onProgressChanged(view, newProgress)
                    }

                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        if (title != null) {
                            if (viewModel.url.value == null || !viewModel.url.value!!.contains(title)) {
                                viewModel.title.postValue(title)
                            }
                        }
                        super.onReceivedTitle(view, title)
                    }
                }
            }
            // Loads the page only after the settings and both clients are in place, so the first
            // page's callbacks are not missed.
            findViewById<WebView>(R.id.web_content).loadUrl(web)
        }
    }

    override fun setDataBinding(layoutResID : Int) {
        // Setting lifecycleOwner lets LiveData fields bound in the layout update the views
        // automatically.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.apply {
            lifecycleOwner = this@WebViewReaderActivity
        }
        // This reads the "mainPageType" manifest meta-data. A value of 1 selects the plain IMAGE
        // format; anything else, including an absent key (getInt gives 0), selects IMAGE_DARK.
        if (packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getInt("mainPageType") != 1) {
            setStatusBarFormat(StatusBarFormat.IMAGE_DARK)
        } else {
            setStatusBarFormat(StatusBarFormat.IMAGE)
        }
        // The "top" view is resized to the status bar's height so the content starts below the
        // status bar.
        findViewById<AppCompatTextView>(R.id.top).apply {
            layoutParams = layoutParams.apply {
                height = StatusBarUtils.getStatusBarHeight(this@WebViewReaderActivity.context)
            }
        }
    }

    /**
     * Back steps through the WebView's history first. Only at the first page does it leave the
     * activity. When leaving from a Protocol page, it also starts the login activity.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.web_content).canGoBack()) {
            findViewById<WebView>(R.id.web_content).goBack()
        }
        else {
            viewModel.finishThis()
            if (type == Type.Protocol) {
                viewModel.changeActivity(ACTIVITIES.Login.getActivity())
            }
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Loading an empty page and clearing history stops the current content. The WebView is
        // removed from its parent before destroy, which WebView's documentation requires.
        findViewById<WebView>(R.id.web_content).apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as ViewGroup).removeView(findViewById<WebView>(R.id.web_content))
            destroy()
        }
        super.onDestroy()
    }

    /**
     * Passed to the layout through setEvent. Its methods take a View so the layout can bind them
     * as click handlers.
     */
    inner class ReadEvent {

        fun onMore(view : View) {
            // Sharing needs a non-empty umId. Without it, only a toast is shown.
            if (!TextUtils.isEmpty(LywlApplication.instance.umId)) {
                // "two" means the Weibo key and secret are both set; "wx" means the WeChat key and
                // secret are both set. If neither is set, nothing happens and no toast appears.
                val two = !TextUtils.isEmpty(LywlApplication.instance.weibo) && !TextUtils.isEmpty(LywlApplication.instance.weiboSecret)
                val wx = !TextUtils.isEmpty(LywlApplication.instance.wxKey) && !TextUtils.isEmpty(LywlApplication.instance.wxSecret)
                if (two || wx) {
                    // Choosing the board: only Weibo shows SINA; only WeChat shows WeChat and
                    // Moments; both show all three.
                    val share = if (two && !wx) {
                         ShareAction(this@WebViewReaderActivity)
                             .setDisplayList(SHARE_MEDIA.SINA)
                    }
                    else if (!two && wx) {
                        ShareAction(this@WebViewReaderActivity)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                    else {
                        ShareAction(this@WebViewReaderActivity)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                    // The shared link is always the current URL with the app name as its title.
                    // Protocol, HomeProtocol, Banner or a null type open no share board.
                    when (type) {
                        Type.OfficeUrl -> {
                            // OfficeUrl shares with the app icon and a fixed description text.
                            share.withMedia(UMWeb(viewModel.url.value).apply {
                                    title = getString(R.string.app_name)
                                    setThumb(UMImage(this@WebViewReaderActivity, R.mipmap.icon))
                                    description = "官网主页"
                                })
                                .setCallback(object : UMShareListener {
                                    override fun onStart(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onResult(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onCancel(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                    }
                                })
                                .open(LywlApplication.instance.getShareBoardConfig())
                        }
                        Type.News -> {
                            // News uses the thumbnail and description passed in the extras.
                            share.withMedia(UMWeb(viewModel.url.value).apply {
                                title = getString(R.string.app_name)
                                setThumb(UMImage(this@WebViewReaderActivity, viewModel.thumbUrl))
                                description = viewModel.description
                            })
                                .setCallback(object : UMShareListener {
                                    override fun onStart(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onResult(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onCancel(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                                    }
                                })
                                .open(LywlApplication.instance.getShareBoardConfig())
                        }
                        Type.Information -> {
                            // Information and Self share identical content: the app icon, with the
                            // current title as the description. That title may be the page's own
                            // title from onReceivedTitle.
                            share.withMedia(UMWeb(viewModel.url.value).apply {
                                title = getString(R.string.app_name)
                                setThumb(UMImage(this@WebViewReaderActivity, R.mipmap.icon))
                                description = viewModel.title.value
                            })
                                .setCallback(object : UMShareListener {
                                    override fun onStart(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onResult(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onCancel(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                                    }
                                })
                                .open(LywlApplication.instance.getShareBoardConfig())
                        }
                        Type.Self -> {
                            share.withMedia(UMWeb(viewModel.url.value).apply {
                                title = getString(R.string.app_name)
                                setThumb(UMImage(this@WebViewReaderActivity, R.mipmap.icon))
                                description = viewModel.title.value
                            })
                                .setCallback(object : UMShareListener {
                                    override fun onStart(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onResult(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onCancel(p0: SHARE_MEDIA?) {

                                    }

                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                                    }
                                })
                                .open(LywlApplication.instance.getShareBoardConfig())
                        }
                        else -> {}
                    }
                }
            }
            else {
                viewModel.showToast("分享设置未配置")
            }
        }

        fun onExit(view: View) {
            // Exit skips the web history and the Protocol-to-login step that onBack goes through.
            viewModel.finishThis()
        }

        fun onBack(view: View) {
            // Routes through onBackPressed so the history walk and the Protocol handling apply.
            onBackPressed()
        }
    }

    /**
     * The ordinals are the integers expected in the "type" extra, so reordering these entries
     * changes how existing callers are interpreted.
     */
    enum class Type {
        Protocol,
        HomeProtocol,
        Banner,
        OfficeUrl,
        News,
        Information,
        Self
    }
}
