/*
 * Handles a tapped resource item by branching on its type code. Images open a viewer at their
 * position among the adapter's images, and directories ask the fragment's viewModel for the child
 * listing. Documents open from a cached or downloaded file, or else start a direct download. Video
 * and web items launch activities with a Bundle, and audio builds a catalog from the whole list.
 * The list and path adapters are read from the fragment's view, so it must be attached when a
 * change arrives.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheOthers
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheOthers_
import com.renrador.luoyiwangluo.services.MineDownloadService
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.luoyiwangluo.services.audio.labs.JsonMusic
import com.renrador.luoyiwangluo.tools.adapter.DirNameAdapter
import com.renrador.luoyiwangluo.tools.adapter.DirSourceAdapter

import java.io.File

internal class DirItemObserver(private val dir: FirstDir) : Observer<Entity1921.AppResourceListItem> {
    override fun onChanged(item: Entity1921.AppResourceListItem?) {
        // A null item does nothing, and a type code with no branch is ignored.
        item?.also { data ->
            when (data.type) {
                1 -> {
                    //找到图片类型的数据
                    val images = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter.forceCast<DirSourceAdapter>().images
                    // Stays -1 when no image has the item's id; the loop does not stop at a match,
                    // so the last matching element decides the index.
                    var index = -1
                    for (x in images) {
                        if (x.id == data.id) {
                            index = images.indexOf(x)
                        }
                    }
                    if (index != -1) {
                        dir.activityViewModel.showImage(index, images, dir.clickView)
                    }

                }
                4 -> {
                    //目录类型
                    dir.viewModel.getDetail(dir.rootId, data.id)
                }
                6, 7, 8 -> {
                    //文档类型
                    dir.activityViewModel.showLoading()
                    //查询本地缓存
                    val local = CacheOthers.box.query().equal(
                        CacheOthers_.url, data.resourceUrl
                            ?: "12"
                    ).build().find()
                    // A cache hit counts only when the first matching record has state 2 and its
                    // recorded file still exists; otherwise lookup moves on to the download
                    // folder.
                    if (local.isNotEmpty() && local[0].bean.target.state == 2 && File(
                            local[0].bean.target.recordUri
                        ).exists()
                    ) {
                        // Returning here means no download starts once a local copy has been
                        // opened.
                        dir.activityViewModel.startReadTbs(local[0].bean.target.recordUri)
                        dir.activityViewModel.dismissLoading()
                        return
                    }
                    val url = data.resourceUrl ?: "1111"
                    // Checks downloadDir for a file named after the URL's last path segment: a url
                    // ending in /docs/a.pdf checks downloadDir/a.pdf, and with no slash
                    // lastIndexOf gives -1, so the whole string is used.
                    if (File("${LywlApplication.instance.downloadDir}/${url.substring(url.lastIndexOf("/") + 1)}").exists()) {
                        dir.activityViewModel.dismissLoading()
                        dir.activityViewModel.startReadTbs("${LywlApplication.instance.downloadDir}/${url.substring(url.lastIndexOf("/") + 1)}")
                        return
                    }
                    //没有本地，开启直下，并在listener中关闭弹窗
                    LywlApplication.instance.downloadService?.startDirectDownload(
                        data.resourceUrl ?: "",
                        object : MineDownloadService.OnDirectDownload {

                            override fun onProgress(pro: Int) {
                                //进度
                            }

                            override fun onFinish(path: String) {
                                dir.activityViewModel.dismissLoading()
                                dir.activityViewModel.startReadTbs(path)
                            }

                            // On the error path the loading dialog closes and the message is shown
                            // as a toast.
                            override fun onFile(error: String) {
                                dir.activityViewModel.dismissLoading()
                                dir.activityViewModel.showToast(error)
                            }

                        }
                    )

                }
                2 -> {
                    //视频类型，需要开启新的activity

                    dir.activityViewModel.changeActivity(
                        ACTIVITIES.LiveVideo.activity,
                        Bundle().apply {
                            // The keys url, id and title carry the item's link, id and name; a
                            // null resourceUrl is stored as null.
                            putString("url", data.resourceUrl)
                            putLong("id", data.id)
                            putString("title", data.name)
                        })
                }
                5 -> {
                    //音频类型
                    //找到音频类型的数据
                    val catalog = JsonCatalog()
                    // Every audio in the current list goes into the catalog, not just the tapped
                    // one.
                    val audios = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter.forceCast<DirSourceAdapter>().audios
                    // mediaMap is cleared first so it holds only this list's audio, keyed the same
                    // way as each JsonMusic id.
                    LywlApplication.instance.mediaMap.clear()
                    audios.forEach {
                        //缓存列表
                        LywlApplication.instance.mediaMap[it.name ?: "album_${it.id}"] = it
                        catalog.music.add(JsonMusic().apply {
                            // The album is the name of the last dirs breadcrumb entry, or 音频 when
                            // that name is null; any exception, such as last() on an empty list,
                            // falls back to rootName.
                            album = try {
                                dir.requireView().findViewById<RecyclerView>(R.id.dirs)
                                    .adapter.forceCast<DirNameAdapter>().orientList.last().name
                                    ?: "音频"
                            } catch (e: Exception) {
                                dir.rootName
                            }
                            artist = album
                            genre = "lywl"
                            id = it.name ?: "album_${it.id}"
                            image = it.coverUrl ?: ""
                            source = it.resourceUrl ?: ""
                            title = it.name ?: ""
                            // trackNumber is zero-based, so the first audio gets 0 of
                            // totalTrackCount.
                            totalTrackCount = audios.size
                            trackNumber = audios.indexOf(it)
                        })
                    }
                    // The tapped item's name, or album_ plus its id, is passed in the same form as
                    // the JsonMusic ids and mediaMap keys.
                    dir.activityViewModel.playAudio(
                        catalog,
                        data.name ?: "album_${data.id}",
                        try {
                            dir.requireView().findViewById<RecyclerView>(R.id.dirs)
                                .adapter.forceCast<DirNameAdapter>().orientList.last().name
                                ?: "音频"
                        } catch (e: Exception) {
                            dir.rootName
                        }
                    )
                }
                9, 10 -> {
                    //网页类型，开启新的web activity
                    dir.activityViewModel.changeActivity(
                        ACTIVITIES.ResourceWeb.activity,
                        Bundle().apply {
                            // type passes the 9 or 10 code through with the url, and from is fixed
                            // at 0.
                            putString("url", data.resourceUrl)
                            putInt("type", data.type)
                            putInt("from", 0)
                        })
                }
            }
        }
    }
}
