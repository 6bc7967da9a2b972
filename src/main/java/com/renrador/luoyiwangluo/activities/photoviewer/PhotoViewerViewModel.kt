/*
 * Backs a photo viewer screen. It hides five optional UI parts when created. For each image url it
 * tracks whether a finished local download exists, and it keeps a live query on that url's
 * download record. Callers fill datas, position and type, then call inputListener for each url
 * before observing imagesListener.
 */
package com.renrador.luoyiwangluo.activities.photoviewer

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import io.objectbox.android.ObjectBoxLiveData
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class PhotoViewerViewModel:BaseViewModel() {
/*
* datas:图片集合地址
* */
    //展示的title
    val showTitle = MutableLiveData<DataBinding.Visible>()
    //显示点评
    val showDianping = MutableLiveData<DataBinding.Visible>()
    //显示评分
    val showScore = MutableLiveData<DataBinding.Visible>()
    //显示位置信息
    val showIndicator = MutableLiveData<DataBinding.Visible>()

    //显示下载按钮
    val showDownload = MutableLiveData<DataBinding.Visible>()
    //图片地址集合
    var datas:ArrayList<String> = arrayListOf()
    //对应图片的加载状态
    var imgState:ConcurrentHashMap<String,Boolean> = ConcurrentHashMap()
    //监听图片的加载事件
    val imagesListener = ConcurrentHashMap<String,ObjectBoxLiveData<DownloadUrlSource>>()
    //position:图片位置,type:图片类型
    var position = 0
    var type = 0

    fun inputListener(url:String){
        // Start as not loaded, so a url with no record or an unfinished one reads false.
        imgState[url]=false
        //先判断本地有没有资源
         DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, url).build().findUnique()?.let {
             // Loaded only when the record has state 3 and its file recordUrl/id.jk is on disk;
             // state 3 with a missing file stays false.
             if (it.state == 3 && File("${it.recordUrl}/${it.id}.jk").exists()){
                 imgState[url]=true
             }
         }?:let {
             // Reached only when no record matches the url; a new record holding just the url is
             // passed to refresh().
             DownloadUrlSource().apply {
                 this.url = url
             }.refresh()
         }
        // Replaces any earlier listener for the same url.
        imagesListener[url] = ObjectBoxLiveData(DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, url).build())
    }
    init {
showTitle.postValue(DataBinding.Visible.Gone)
        showDianping.postValue(DataBinding.Visible.Gone)
        showScore.postValue(DataBinding.Visible.Gone)
        showIndicator.postValue(DataBinding.Visible.Gone)
        showDownload.postValue(DataBinding.Visible.Gone)
    }
}
