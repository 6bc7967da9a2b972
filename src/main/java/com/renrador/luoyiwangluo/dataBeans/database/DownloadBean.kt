/*
 * Persists one 8 MiB part of a URL source's download in ObjectBox and fetches that part with an
 * HTTP Range request. initDownloadBean sets the part's byte bounds. startDownload then requests
 * the bytes not yet read and writes them on a background thread into the source's shared record
 * file, at the part's own offset. The state setter saves the entity on every change and reports
 * failure (4) or completion (3) to the linked DownloadUrlSource. The writing loop stops as soon as
 * the stored state is no longer 1, which is how paushDownload halts it.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import androidx.annotation.Keep
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.RandomAccessFile

@Entity
class DownloadBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    companion object {
        @get:JvmName("boxOf") val box get() = getBox()
        /**
         * Looks the box up from the application's store on every call instead of caching it.
         */
        fun getBox(): Box<DownloadBean> {
            val boxStore = LywlApplication.boxStore
            return boxStore.boxFor(DownloadBean::class.java)
        }
    }

    @Id
    var id: Long = 0
    @JvmField var urlSource: ToOne<DownloadUrlSource> = ToOne(this, DownloadBean_.urlSource)
    var start: Long = -1 //下载区间，开始
    var end: Long = -1 //下载区间，结束
    var size: Long = -1
    var read: Long = -1
    /**
     * The setter acts only on a real change: it saves the entity, then for 4 sets the whole
     * source's state to 4, and for 3 counts one more finished part on the source.
     */
    var state: Int = -1
        set(value) {
            if (field != value) {
                field = value
                refresh()
                when (field) {
                    4 -> { //下载失败，更新文件下载状态
                        urlSource.target.state = 4
                    }
                    3 -> {
                        urlSource.target.partsDownloadedCount ++
                    }
                }
            }
        }

    /**
     * Saves this part and keeps the id ObjectBox returns, so a new part gets its id on its first
     * save.
     */
    fun refresh() {
        val box = getBox()
        id = box.put(this)
    }

    var index: Int = -1 //文件分块索引


    /**
     * Example with total 20000000 and 3 parts: index 1 gives start 8388608 and end 16777216, and
     * index 2 gives start 16777216, end 20000000 and size 3222784, with end exclusive. Setting
     * state to 0 already saves, but before the source link and read are set, so the final refresh
     * is needed to store them.
     */
    fun initDownloadBean(index: Int, partsCount: Int, total: Long, idSource: Long) {
        this.index = index
        val part = 1024L * 1024 * 8
        start = index * part
        //只有最后一块取到文件末尾
        val end = if (index != partsCount - 1) start + part else total
        size = end - start
        this.end = start + size
        state = 0
        this.urlSource.target = DownloadUrlSource.getBox().get(idSource)
        read = 0
        refresh()
    }

    @Keep
    fun startDownload() {
        // Range starts at the first unwritten byte of this part; end is exclusive, so one is
        // subtracted for the inclusive HTTP range header.
        val range = "bytes=${getBox().get(id).start + read}-${getBox().get(id).end - 1}"
        // When the state is already 1, passing through 2 makes the next assignment a change, so
        // the setter saves state 1 again.
        if (state == 1) {
            state = 2
        }
        state = 1

        // The service is built for the source's url, and the same url is passed to download along
        // with the range header.
        val retrofitDownloadManager = RetrofitDownloadManager
                .getInstance()
                .getService(DownloadApi::class.java, urlSource.target.url)
        retrofitDownloadManager.download(range, urlSource.target.url)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        state = 4 //下载失败
                        urlSource.target.errorMsg = "分块${index}下载出错"
                        urlSource.target.refresh()
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        val bytedata = response.body()
                        bytedata?.let {
                            //下载写入到文件
                            val recordFile =
                                    File("${urlSource.target.recordUrl}/${urlSource.target.id}.jk")
                            if (!recordFile.exists()) {
                                if (recordFile.exists().not()) {
                                    if (File(recordFile.parent!!).exists().not()) {
                                        File(recordFile.parent!!).mkdirs()
                                        Runtime.getRuntime().exec("chmod 700 ${File(recordFile.parent!!)}")
                                    }
                                    recordFile.createNewFile()
                                    Runtime.getRuntime().exec("chmod 600 $recordFile")
                                }
                            }
                            // Random access lets each part write at its own offset in the shared
                            // file.
                            val rf = RandomAccessFile(recordFile.absolutePath, "rw")
                            val inputStream = it.byteStream()
                            val bytes = ByteArray(8 * 1024)
                            val thread = object : Thread() {
                                override fun run() {
                                    super.run()
                                    // The stored state is read again from the box on every pass,
                                    // so a pause saved by another call ends the loop after the
                                    // current chunk.
                                    while (getBox().get(this@DownloadBean.id).state ==
                                            1) {
                                        var length = -1
                                        try {
                                            length = inputStream.read(bytes)
                                            if (length != -1) {
                                                val bytestmp = bytes
                                                        .copyOfRange(0, length)
                                                // Writes go to start plus the bytes already read, so
                                                // a resumed request continues where the last one
                                                // stopped.
                                                rf.seek(start + read)
                                                rf.write(bytestmp)
                                                read += length
                                            } else {
                                                // A read of -1 means the response body is finished;
                                                // setting 3 saves the part and raises the source's
                                                // finished-part count.
                                                this@DownloadBean.state = 3 //下载完成
                                                break
                                            }
                                        } catch (e: Exception) {
                                            this@DownloadBean.state = 4 //下载失败
                                            call.cancel()
                                            rf.close()
                                        }
                                    }
                                    // Whether the loop ended on completion or on a pause, the call
                                    // and the file are closed once it exits.
                                    call.cancel()
                                    rf.close()
                                }
                            }
                            thread.start()
                        } ?: run {
                            // A response with no body counts as a failed part.
                            state = 4 //下载失败
                            urlSource.target.errorMsg = "分块${index}下载出错"
                        }

                    }

                })
    }

    @Keep
    fun paushDownload() {
        state = 2
    }
}
