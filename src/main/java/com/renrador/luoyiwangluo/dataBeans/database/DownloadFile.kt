/*
 * Persists one URL download and splits it into 8 MiB DownloadFileBean parts. initDownload sends a
 * one-byte range probe, takes the total size from Content-Range or from the body length, and then
 * creates and links the parts. prepareToDownload decides from the stored state whether to report a
 * finished file, run that probe, or report the download ready. The parts call back into
 * refreshDownload, itemCompleted and refreshError to total the bytes, count finished parts and
 * flag errors. The state, errorCode and errorMsg setters save the entity on every assignment.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.luoyiwangluo.network.IDownload
import com.renrador.luoyiwangluo.network.IDownloading
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

@Entity
class DownloadFile {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    companion object {
        @JvmName("boxOf") fun getBox() = box
        val box: Box<DownloadFile>
            get() {
                val boxStore = LywlApplication.boxStore
                return boxStore.boxFor(DownloadFile::class.java)
            }
    }

    @Id
    var id: Long = 0
    var downloaded: Long = 0
    var downloadedPart: Int = 0
    var errorCode = 0//-1:下载出错，-2:下载准备失败
        set(value) {
            field = value
            box.put(this)
        }
    var size = 0L
    lateinit var url: String
    @JvmField var downloadBeans: ToMany<DownloadFileBean> = ToMany(this, DownloadFile_.downloadBeans)
    var state = -1//-1 未开始；0：准备下载；1：下载中；2：暂停；3：下载完成；4：出错
        set(value) {
            field = value
            box.put(this)
        }
    var errorMsg: String = ""
        set(value) {
            field = value
            box.put(this)
        }
    var partCount: Int = 1
    /**
     * Read from the application when the object is built; the finished file is expected at
     * recordDir/id.jk.
     */
    val recordDir = LywlApplication.instance.downloadDirPath1

    /**
     * Stores the url with state -1 so that the next prepareToDownload initialises it, and returns
     * the id from the save.
     */
    fun set(url: String): Long {
        this.url = url
        state = -1
        return box.put(this)
    }

    /**
     * State 3 with the file on disk gives onFinished. State 3 without the file, and states -1 or
     * 4, re-run initDownload and then give onPrepared, or onFailed with -2. States 2 or 0 become 0
     * and give onPrepared. State 1 and any other value give no callback.
     */
    fun prepareToDownload(down: IDownloading) {

        if (state == 3 && File("${recordDir}/$id.jk").exists()) {
            down.onFinished(id, "${recordDir}/$id.jk")
            return
        } else if (state == 3 && File("${recordDir}/$id.jk").exists().not()) {
            initDownload(object : IDownload {
                override fun onPrepared(isFinish: Boolean) {
                    if (isFinish) {
                        down.onPrepared(id)
                    } else {
                        errorCode = -2
                        down.onFailed(id, errorCode, errorMsg)
                    }
                }
            })
        } else if (state == -1 || state == 4) {
            //未初始化或出错，重新初始化
            return initDownload(object : IDownload {
                override fun onPrepared(isFinish: Boolean) {
                    if (isFinish) {
                        down.onPrepared(id)
                    } else {
                        errorCode = -2
                        down.onFailed(id, errorCode, errorMsg)
                    }
                }
            })
        } else if (state == 2 || state == 0) {
            //已初始化
            state = 0
            return down.onPrepared(id)
        } else if (state == 1) {
            return
        }
    }

    /**
     * Totals the downloaded counts read fresh from the box for each part, so values saved through
     * other instances of the parts are included.
     */
    fun refreshDownload() {
        val bs = downloadBeans
        downloaded = 0
        for (b in bs) {
            downloaded += DownloadFileBean.box.get(b.id).downloaded
        }
        box.put(this)
    }

    fun refreshError() {
        errorCode = -1
        errorMsg = "下载出错！"
        box.put(this)
    }

    /**
     * Recounts the finished parts from the box instead of incrementing a counter, so a part
     * reported twice is not counted twice; when all parts are finished, state becomes 3.
     */
    fun itemCompleted() {
        downloadedPart = 0
        for (item in downloadBeans) {
            downloadedPart += if (DownloadFileBean.box.get(item.id).state == 3) 1 else 0
        }
        if (downloadedPart == partCount) {
            state = 3
        }
        box.put(this)
    }


    fun initDownload(onPrepared: IDownload) {
        val init =
                RetrofitDownloadManager.getInstance().getFileDownloadService(DownloadApi::class.java, url, "bytes=0-0")
        init.download("bytes=0-0", url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                errorMsg = "初始化下载失败！！请检查网络！！{${t.message}}"
                state = 4
                onPrepared.onPrepared(false)
                call.cancel()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    errorMsg = "初始化下载失败！！{${response.code()}}"
                    state = 4
                    onPrepared.onPrepared(false)
                    call.cancel()
                    return
                }
                // A Content-Range such as bytes 0-0/5000 gives its last segment, 5000, as the
                // total; without that header the body length is used, or 0 when there is no body.
                var totalSize = response.body()?.contentLength() ?: 0L
                response.headers().get("Content-Range")?.let {
                    //取总大小
                    val last = it.split("/").last()
                    totalSize = last.toLong()
                }
                state = 0 //初始化完成
                errorMsg = ""
                size = totalSize
                // Rounds up to whole 8 MiB parts, with at least one part; e.g. 16777216 bytes gives
                // 2 parts.
                partCount = ((size - 1) / (1024L * 1024 * 8) + 1).toInt()
                downloadBeans.clear()
                // Saved before the loop so that the parts can link to the stored copy by id.
                box.put(this@DownloadFile)
                val part = 1024L * 1024 * 8
                // With size 20000000, partCount is 3 and the inclusive bounds are 0 to 8388607,
                // 8388608 to 16777215 and 16777216 to 19999999, the last one clamped to size - 1.
                for (index in 0 until partCount) {//计算分块
                    val downloadBean = DownloadFileBean()
                    downloadBean.fileSource.target = box.get(this@DownloadFile.id)
                    downloadBean.start = index * part
                    val end = (index + 1) * part - 1
                    downloadBean.end =
                            if (end > (size - 1)) (size - 1) else end
                    downloadBean.size = downloadBean.end - downloadBean.start
                    // Each part is saved first, and its stored copy is added to the relation.
                    val put = DownloadFileBean.box.put(downloadBean)
                    downloadBeans.add(DownloadFileBean.box.get(put))
                }
                onPrepared.onPrepared(true)
                call.cancel()
            }

        })
    }
}
