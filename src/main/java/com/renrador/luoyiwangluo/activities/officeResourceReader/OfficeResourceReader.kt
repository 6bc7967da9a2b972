/*
 * Opens a document passed in by intent with the QbSdk file reader. initView places a TbsReaderView
 * in the layout and posts the title and url extras into the view-model. The url observer from
 * initViewModel either downloads http addresses through the application's download service or
 * forwards the path directly to showUri. The showUri observer hands the path to the reader and
 * closes the activity. setDataBinding must run before initViewModel, which must run before
 * initView, since each reads what the one before it set.
 */
package com.renrador.luoyiwangluo.activities.officeResourceReader

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivityOfficeResourceReaderBinding
import com.renrador.luoyiwangluo.services.MineDownloadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import org.json.JSONException
import org.json.JSONObject

class OfficeResourceReader : BaseActivity(),TbsReaderView.ReaderCallback {

    private lateinit var dataBinding: ActivityOfficeResourceReaderBinding
    private lateinit var viewModel: OfficeReaderViewModel
    private var mRequestId: Long = 0
    /**
     * Assigned in initView; showLocalView uses it, so it must not be called earlier.
     */
    lateinit var tbsReader: TbsReaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_office_resource_reader)
    }

    override fun initView() {

        // Passing this as the ReaderCallback routes reader events to onCallBackAction.
        tbsReader = TbsReaderView(this, this)
        findViewById<FrameLayout>(R.id.web_content).addView(
            tbsReader,
            FrameLayout.LayoutParams(-1, -1)
        )
        // Without extras nothing is posted, url never emits and no document opens.
        intent.extras?.apply {
            viewModel.title.postValue(getString("title"))
            viewModel.url.postValue(getString("url", ""))
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(OfficeReaderViewModel::class.java)
        this.setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ReadEvent()
        viewModel.url.observe(this) {
            if (it.startsWith("http")) {
                LogerUtils.e("已经在这里了！！！！")
                startDownload(it)
            } else {
                viewModel.showUri.postValue(it)
            }
        }
        // Makes the SDK use the system WebView before its environment starts; neither init
        // callback acts on its result.
        QbSdk.forceSysWebView()
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(p0: Boolean) {
            }

            override fun onCoreInitFinished() {
            }
        })
        // Every path posted here, whether from the intent or from a finished download, opens the
        // reader and then ends the activity.
        viewModel.showUri.observe(this) {
            showView(it)
        }
    }

    override fun setDataBinding(layoutResID: Int) {
        this.dataBinding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID) as ActivityOfficeResourceReaderBinding
        this.dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
        // Reader actions are only logged.
        LogerUtils.e("p0 === $actionType, p1 ===== $args , p2 ==========$result")
    }

    inner class ReadEvent {
        fun onEvent(v: View) {
        }
    }

    fun startDownload(url: String) {
        // If the application has no download service, the call is skipped and the screen stays
        // empty.
        LywlApplication.instance.downloadService?.apply {
            startDirectDownload(url, object : MineDownloadService.OnDirectDownload {
                override fun onFinish(uri: String) {
                    // postValue lets this callback run off the main thread; the observer then
                    // opens the file.
                    viewModel.showUri.postValue(uri)
                }

                override fun onProgress(percent: Int) {

                }

                override fun onFile(error: String) {
                    // The error text is shown as a toast and the screen stays open.
                    viewModel.showToast(error)
                }

            })
        }
    }

    fun showLocalView(path: String) {
        QbSdk.getMiniQBVersion(context)
        // The extension follows the last dot: "/a/b/report.docx" gives "docx"; a path without a
        // dot gives the whole path.
        val type = path.substring(path.lastIndexOf(".") + 1)
        tbsReader.preOpen(type, true)
        val bundle = Bundle()
        bundle.putString("filePath", path)
        // The reader is pointed at the application's download directory for its temporary files.
        bundle.putString("tempPath", LywlApplication.instance.downloadDir)
        tbsReader.openFile(
            bundle
        )
    }

    fun showView(path: String) {
        // Options passed to QbSdk.openFileReader, all as strings.
        val params = HashMap<String,String>()
        // local
        params["local"] = "true"
        // miniqb自带桌面打开
        params["style"] = "1"
        // 这里设置了点开的menu
        val menuArr = JSONObject()
        try {
            // The menu data carries only the app's package name; a JSONException is printed and
            // the menu is left empty.
            menuArr.put("pkgName",context.applicationContext.packageName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params["menuData"] = menuArr.toString()

        QbSdk.getMiniQBVersion(context)
        // The callback value is only logged.
        QbSdk.openFileReader(context, path, params) {
            LogerUtils.e("当前llll " + it)
        }
        // 交给文件阅读器打开后关闭当前界面
        finish()
    }

}
