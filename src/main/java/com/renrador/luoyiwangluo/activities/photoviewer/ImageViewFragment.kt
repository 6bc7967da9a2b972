/*
 * Shows one picture in the photo viewer. The picture's address comes from the "url" fragment
 * argument and is the key into the PhotoViewerViewModel's imagesListener map. Each update of that
 * entry's list of DownloadUrlSource records loads an image into the PhotoView with Glide. A
 * finished local download is preferred; otherwise a resized network copy is loaded.
 */
package com.renrador.luoyiwangluo.activities.photoviewer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseFragment
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView
import java.io.File

//图片显示
class ImageViewFragment:BaseFragment() {

    //viewmodel
    private lateinit var activityViewModel : PhotoViewerViewModel

    //获取到的图片地址
    private var url:String = ""

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
        return inflater.inflate(R.layout.fragment_image_view,container,false)
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化ViewModel
        activityViewModel = getViewModel(PhotoViewerViewModel::class.java)
        //获取图片
        val bundle = arguments
        // With no arguments, or no "url" key, url stays empty and the view stays blank.
        bundle?.let { url = it.getString("url", "") }
        //显示图片
        if (!TextUtils.isEmpty(url)) {
            // The safe call skips observing when the map has no entry for this url.
            activityViewModel.imagesListener[url]
                ?.observe(viewLifecycleOwner, object:Observer<List<DownloadUrlSource>> {
                    override fun onChanged(list:List<DownloadUrlSource>) {
                        // Every entry loads into the same PhotoView, so a later entry's load
                        // replaces an earlier one.
                        list.forEach {
                            //状态为3且本地文件存在时显示本地图片，否则加载网络图片
                            if (it.state == 3 && File("${it.recordUrl}/${it.id}.jk").exists()) {
                                // The local path is built as recordUrl/id.jk, e.g. recordUrl "/d"
                                // and id 7 give "/d/7.jk"; context!! throws if an update arrives
                                // after the fragment detaches.
                                Glide.with(context!!)
                                    .load("${it.recordUrl}/${it.id}.jk")
                                    .into(requireView().findViewById<PhotoView>(R.id.img_view))
                                //更新图片显示状态
                                activityViewModel.imgState[it.url] = true
                                activityViewModel.showDownload.postValue(DataBinding.Visible.Invisible)
                            }else {
                                // This loads the fragment's own url rather than the entry's url,
                                // with the resize query appended.
                                Glide.with(context!!)
                                    .load("${url}?x-oss-process=image/resize,m_mfit,h_1024,w_800")
                                    .into(requireView().findViewById<PhotoView>(R.id.img_view))
                            }
                        }
                    }
                })

        }
    }
}
