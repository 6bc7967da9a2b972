/*
 * Holds the web reader screen's state as LiveData: title, status bar height, two visibility flags
 * and the url, plus plain fields for collection state, thumbnail and description. The init block
 * uses postValue, so the starting values reach observers on the main thread after construction
 * rather than at once.
 */
package com.renrador.luoyiwangluo.activities.webView

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class WebViewReaderViewModel : BaseViewModel() {
    private val model = WebViewReaderModel(this)
    val title: MutableLiveData<String> = MutableLiveData()
    val topHeight = MutableLiveData<Int>()
    val showDoubleBtn: MutableLiveData<Visible> = MutableLiveData()
    val showDoubleMore: MutableLiveData<Visible> = MutableLiveData()
    /**
     * Starts at -1 until a caller sets it.
     */
    var isCollection  = -1
    /**
     * Alias of isCollection: reads and writes the same field, and Java callers see its accessors
     * as collectionValue and setCollectionValue.
     */
    var collection: Int
        @JvmName("collectionValue") get() = isCollection
        @JvmName("setCollectionValue") set(value) {
            isCollection = value
        }
    val url: MediatorLiveData<String> = MediatorLiveData()
    var thumbUrl = ""
    var description = ""

    init {
        // Read from the application context, so it needs no activity.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showDoubleBtn.postValue(Visible.Visible)
        showDoubleMore.postValue(Visible.Visible)
        title.postValue("")
    }
}
