/*
 * Shows a document or web page full screen in a WebView, choosing the address from the intent
 * extras "from", "type" and "url". setDataBinding must run before initViewModel, which reads
 * dataBinding. initViewModel must run before initView, which fills the view model. initView posts
 * a url, and the url observer then configures the WebView and loads it. WebView callbacks drive
 * the progress bar and the title, tel: links open the dialer, back steps through web history, and
 * onDestroy tears the WebView down.
 */
package com.renrador.luoyiwangluo.activities.resourceWeb

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityResourceWebBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import kotlinx.android.synthetic.main.activity_resource_web.*

/*
* 资源网页加载
* 不需要导航栏，仅展示网页即可(type：6、7、8：office文档、9:pdf、10html）
* html  js   office pdf(需要一个pdf阅读器)
* */
class ResourceWebActivity:BaseActivity()  {
    private lateinit var viewModel:ResourceWebViewModel
    private lateinit var dataBinding: ActivityResourceWebBinding
    /*
    * 查看pdf的url:
    * https://pdfobject.com/pdf/sample.pdf "file:///android_asset/pdf_js/web/viewer.html?file=https://pdfobject.com/pdf/sample.pdf"
    * 查看html、js直接使用：
    * 查看word、excel、ppt使用：（office_url为word、excel、ppt的地址）
    * https://view.officeapps.live.com/op/view.aspx?src=word、excel、ppt的地址
    * */
    val webPdfLocal = "file:///android_asset/pdf_js/web/viewer.html?file=file://"
    val webPdfUrl = "file:///android_asset/pdf_js/web/viewer.html?file="
    // The document address is appended as is, with no url encoding.
    val webOfficeUrl = "https://view.officeapps.live.com/op/view.aspx?src="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_resource_web)
    }

    override fun initView() {
        // Missing extras fall back to from 0 (network), type 0 and an empty url; type 0 matches no
        // branch below, so nothing is posted and the WebView never loads.
        viewModel.from = intent.extras?.getInt("from")?:0
        viewModel.type = intent.extras?.getInt("type")?:0
        viewModel.endUrl = intent.extras?.getString("url")?:""
        LogerUtils.e("url = ${viewModel.endUrl}")
        if (viewModel.from == 0){//说明是网络的
            // From the network, types 6, 7 and 8 all go through the Office viewer the same way;
            // type 9 with a remote url U loads the pdf.js viewer with file=U, and type 10 loads U
            // directly.
            when(viewModel.type){
//                type=6 office加载
                6->{
                    viewModel.title.postValue(intent.extras?.getString("title")?:"Office阅读")//文档标题
                    viewModel.url.postValue("${webOfficeUrl}${viewModel.endUrl}")//加载的url
                }
//                type=7 office加载
                7->{
                    viewModel.title.postValue(intent.extras?.getString("title")?:"Office阅读")//文档标题
                    viewModel.url.postValue("${webOfficeUrl}${viewModel.endUrl}")//加载的url
                }
//                type=8 office加载
                8->{
                    viewModel.title.postValue(intent.extras?.getString("title")?:"Office阅读")//文档标题
                    viewModel.url.postValue("${webOfficeUrl}${viewModel.endUrl}")//加载的url
                }
//                type=9 pdf加载
                9->{
                    viewModel.title.postValue(intent.extras?.getString("title")?:"PDF阅读")//文档标题
                    viewModel.url.postValue("${webPdfUrl}${viewModel.endUrl}")//加载的url
                }
//                type=10 网页加载
                10->{
                    viewModel.title.postValue(intent.extras?.getString("title")?:"Office阅读")//文档标题
                    viewModel.url.postValue("${viewModel.endUrl}")//加载的url
                }
            }
        }else{//说明是本地的
            when(viewModel.type){
//                type=9 pdf加载
                9->{
                    viewModel.url.postValue("${webPdfLocal}${viewModel.endUrl}")//加载的url
                    viewModel.title.postValue(intent.extras?.getString("title")?:"PDF阅读")//文档标题
                }
//                type=10 网页加载
                10->{
                    viewModel.title.postValue(intent.extras?.getString("title")?:"Office阅读")//文档标题
                    viewModel.url.postValue("${viewModel.endUrl}")//加载的url
                }
           }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(ResourceWebViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = WebResource()
        // postValue delivers on the main thread after initView returns, and each delivered url
        // reapplies the settings and clients and loads; several posts before delivery collapse to
        // the last one.
        viewModel.url.observe(this, Observer { initWebView(it) })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID) as ActivityResourceWebBinding
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /*
   *  初始化web
   * */
    private fun initWebView(url:String?){
        if (url != null){
            // Universal file access is turned on when the url starts with webPdfUrl. That covers
            // both remote and local pdf viewer urls, because webPdfLocal extends that prefix,
            // while Office and plain pages get false.
            val webSettings: WebSettings = web_content.settings
            //允许使用Js
            webSettings.javaScriptEnabled = true
            //先适应内容大小
            webSettings.useWideViewPort = true
            //开启DOM存储
            webSettings.domStorageEnabled = true
            //扩大比例的缩放
            webSettings.loadWithOverviewMode = true
            //设置支持缩放
            webSettings.setSupportZoom(true)
            //设置内置的缩放控件
            webSettings.builtInZoomControls = true
            //隐藏原生的缩放控件
            webSettings.displayZoomControls = false
            //优先使用缓存
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            //允许访问文件
            webSettings.allowFileAccess = true
            //仅pdf阅读器允许js访问file资源
            webSettings.setAllowUniversalAccessFromFileURLs(url.startsWith(webPdfUrl))
            //设置webView支持弹窗形式
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            //是否加载图片
            webSettings.loadsImagesAutomatically = true
            //设置默认编码
            webSettings.defaultTextEncodingName = "utf-8"
            //允许混合内容
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webSettings.setGeolocationEnabled(true)
            web_content.webViewClient = object : WebViewClient(){
                // Every page start, including links reloaded below, resets the bar colour and
                // shows it; onPageFinished hides it again.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    progress.setColor("#FFFFFFFF")
                    progress.show()
                    super.onPageStarted(view, url, favicon)
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    progress.hide()
                    super.onPageFinished(view, url)
                }
                /*
                * url拦截
                * */
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning true below means the WebView never navigates on its own: tel:
                    // links go to the dialer and every other url is loaded into this same view.
                    val url = request.url
                    // Without CALL_PHONE granted, this click only asks for the permission and does
                    // not open the dialer.
                    if ( url.toString().startsWith("tel:")) {
                        //先检查权限
                        if (ActivityCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                            //没有权限，请求权限
                            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE),requestPermissionCode)
                        }else{
                            //有权限，打开拨号界面
                            val intent:Intent = Intent(Intent.ACTION_DIAL, url)
                            // ACTION_DIAL only fills the number into the dialer; the user still
                            // places the call.
                            startActivity(intent);
                        }
                    }else{
                        //网页跳转
                        view.loadUrl(url.toString())
                    }
                    return true;
                }
            }
            web_content.webChromeClient = object :WebChromeClient(){
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // newProgress runs from 0 to 100 and goes straight to the progress bar.
                    progress.setProgress(newProgress)
                    super.onProgressChanged(view, newProgress)
                }
                //根据网页的标题动态设置文档标题
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A title contained in the first posted url, such as that url itself, is
                    // skipped so the intent title stays; later pages are still compared with that
                    // first url.
                    if (title != null){
                        if (viewModel.url.value?.contains(title) != true){
                            viewModel.title.postValue(title)
                        }
                    }
                    super.onReceivedTitle(view, title)
                }
            }
            web_content.loadUrl(url)
        }
    }

    /*
  *  处理点击事件
  * */
    inner class WebResource{
        fun onEvent(v:View){
            // back goes through onBackPressed so web history is stepped first, while btn_exit
            // closes the screen at once.
            when(v){
                back->{
                    onBackPressed()
                }
                btn_exit->{
                    finish()
                }
                btn_more->{

                }
            }
        }
    }


    override fun onBackPressed() {
        // Each press pops one web history entry; only with no history left is finishThis called
        // and the activity closed.
        if (web_content.canGoBack()){
            web_content.goBack()
        }else{
            viewModel.finishThis()
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*
  *  销毁
  * */
    override fun onDestroy() {
        // A blank page and cleared history drop the current content, and the WebView is removed
        // from its parent before destroy() so no destroyed view stays attached.
        web_content.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        web_content.clearHistory();
        //销毁webView
        val parent: ViewParent = web_content.parent
        (parent as ViewGroup).removeView(web_content)
        web_content.destroy()
        super.onDestroy()
    }


}
