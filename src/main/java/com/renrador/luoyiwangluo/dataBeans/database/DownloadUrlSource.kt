/*
 * Persists one URL download as an ObjectBox entity split into 8 MiB DownloadBean parts.
 * initUrlSource runs first: it saves the entity to get an id, probes the total size with a
 * one-byte range request and creates one part per slice. startDownload then starts each unfinished
 * part, and pauseDownload pauses all of them. State changes and most other edits are saved at once
 * through refresh.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.network.ossDownloader.RetrofitDownloadManager

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Entity
class DownloadUrlSource {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id = 0L
    var url = ""

    @JvmField var beans: ToMany<DownloadBean> = ToMany(this, DownloadUrlSource_.beans)

    var partsCount: Int = -1
    var size: Long = -1
    /**
     * Sums the read counts of all parts, so it gives the bytes fetched so far rather than the
     * stored total size.
     */
    val downloaded: Long
        get() {
            var size = 0L
            beans.forEach {
                size += it.read
            }
            return size
        }

    val recordUrl: String = LywlApplication.instance.downloadDirPath + "/download"
    /**
     *  0:被创建
     *  1:下载中
     *  2:暂停
     *  3:下载完成
     *  4:出错
     */
    var state: Int = -1
        set(value) {
            // Each assignment is persisted at once, so callers need no separate refresh after
            // changing state.
            field = value
            refresh()
        }
    var errorMsg = ""
    val onPrepared: OnPrepared? = null
    var partsDownloadedCount:Int = 0
        set(value) {
        // The assigned value is ignored: the setter recounts the parts whose stored state is 3.
        // Once that count equals partsCount and state is not 4, state becomes 3.
        var count = 0
            beans.forEach{
                if(DownloadBean.box.get(it.id).state==3)count++
            }
            field = count
            refresh()
            if(field == partsCount) {
                if(state!=4){
                    state = 3
                }
            }
        }
    companion object {
        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox(): Box<DownloadUrlSource> = LywlApplication.boxStore.boxFor(DownloadUrlSource::class.java)
    }

    fun startDownload() {
        if (beans.isEmpty()) return
        state = 1
        partsCount = beans.size
        partsDownloadedCount = 0
        beans.forEach {
            if (it.state == 3) {
                partsDownloadedCount++
            } else {
                it.startDownload()
            }
        }
        refresh()
    }

    fun pauseDownload() {
        state = 2
        beans.forEach {
            it.paushDownload()
        }
        refresh()
    }

    fun initUrlSource(url:String,onPrepared: OnPrepared) {
        this.url = url
        // Saves first so that id is assigned; the parts created below are given this id.
        refresh()
        // Requests only byte 0, so the response's Content-Range header has the form bytes
        // 0-0/total and carries the full size after the slash.
        RetrofitDownloadManager.instance.getService(DownloadApi::class.java, url).download(
            "bytes=0-0",
            url
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                state = 4
                errorMsg = "初始化下载失败！！请检查网络！！{${t.message}}"
                refresh()
                call.cancel()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                val rangeHeard = response.headers()["Content-Range"]
                state = 0
                errorMsg = ""
                val sizeString = rangeHeard?.split("/")?.last()
                if(sizeString!=null){
                    size = sizeString.toLong()
                    // 每个分段 8 MiB, rounded up with at least one part
                    partsCount = ((size - 1) / 8388608L).toInt()+1
                    refresh()
                    for(i in 0 until partsCount){
                        val bean = DownloadBean()
                        bean.initDownloadBean(
                            i,
                            partsCount,
                            size,
                            id
                        )
                        beans.add(bean)
                    }
                    refresh()
                    onPrepared.onPrepared()
                }else{
                    // Without a Content-Range header, no parts are made and onPrepared is not
                    // called.
                    state = 4
                    errorMsg = "下载内容为空"
                }
                call.cancel()
            }
        })

    }

    interface OnPrepared{
        fun onPrepared()
    }

    fun refresh(){
        // put inserts when id is 0 and returns the new id; otherwise it updates the existing row.
        id = getBox().put(this)
    }
}
