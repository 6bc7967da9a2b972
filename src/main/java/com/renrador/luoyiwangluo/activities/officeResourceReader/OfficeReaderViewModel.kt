/*
 * Holds the state that the document reader activity and its layout bind to. That state covers the
 * title and address taken from the intent, the local path to open, the status-bar height for the
 * toolbar, and visibility flags for the bottom dialog. It loads nothing itself: the activity
 * observes url and decides what is posted into showUri.
 */
package com.renrador.luoyiwangluo.activities.officeResourceReader

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class OfficeReaderViewModel : BaseViewModel() {
    // 进入这个界面的方式就两种，一种是直接传URL进来，一种是传一个Uri进来
    val showUri = MediatorLiveData<String>()
    // 精简M层无法用于M和VM交互，这里只是作为工具类
    private val model by lazy {
        // Lazy, so the model is only built the first time it is read.
        OfficeReaderModel(this)
    }
    // 应该设置的toolbar高度，就是状态栏高度，要根据系统来，所以要让vm来传
    val topHeight = MutableLiveData<Int>()
    // 这个控制底部双排dialog显示的按钮
    val showDoubleBtn = MutableLiveData<DataBinding.Visible>()
    // 这个控制底部双排dialog显示的选择更多
    val showDoubleMore = MutableLiveData<DataBinding.Visible>()
    // 从别的地方传进来的标题
    val title = MutableLiveData<String>()
    // 传进来的地址，http开头的会先下载，否则直接当作文件路径展示
    val url = MediatorLiveData<String>()

    init {
        // 设置状态栏高度
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

}
