/*
 * Runs an Android bound service that downloads files in byte-range parts and saves progress to
 * ObjectBox boxes. addDownload marks a source as active and queues its beans. BeanInitThread asks
 * the server for each bean's size, splits the bean into parts and queues them in waitingQueue when
 * the source is active. MainThread moves parts into the four-slot downloading queue, and each
 * response body is copied on its own thread into the bean's file at the part's offset.
 * sourceToPartMap holds the sources that may still download; pause, remove and completion take
 * sources out of it, and queued parts and retries check it.
 */
package com.renrador.luoyiwangluo.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.Ad
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CachePart
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource_
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils

import io.objectbox.Property
import io.objectbox.query.QueryBuilder

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MineDownloadService : Service(){
    companion object {
        /**
         * Assigned in onCreate and returned by every binder; reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance:MineDownloadService
    }

    /**
     * Loop flag for MainThread; it is only checked after take() returns, so clearing it stops the
     * loop after the next part.
     */
    var threadOn = false
    var initOn = false
    var mainThread : MainThread? =null
    var initThread : BeanInitThread? =null

    /**
     * Unbounded queue of parts that may start. initFinish fills it, and pauseDownload and
     * removeDownload drain a source's parts from it.
     */
    val waitingQueue= LinkedBlockingQueue<CachePart>()
    private val cacheThreads = 4
    /**
     * Bounded to four, so MainThread blocks in put() while four parts are active. A slot is freed
     * by finishDownload, by a final or abandoned failedDownload, or by pause and remove.
     */
    val downloading= ArrayBlockingQueue<CachePart>(cacheThreads)

    /**
     * Holds the in-flight call of each part so that pause and remove can cancel it.
     */
    internal  val callMap = ConcurrentHashMap<CachePart, Call<ResponseBody>>()
    /**
     * Keys are the sources allowed to download, and the value is only ever true. initFinish looks
     * sources up by object, while failedDownload, pauseDownload and removeDownload match them by
     * id.
     */
    private val sourceToPartMap = ConcurrentHashMap<CacheSource,Boolean>()
    /**
     * Counts the consecutive failures of each part. The count is cleared once a response is
     * accepted.
     */
    internal val failedMap = ConcurrentHashMap<CachePart, Int>()

    val initWaitingQueue = LinkedBlockingQueue<CacheBean>()
    /**
     * Caps the number of concurrent size requests at 32, the same way downloading caps transfers.
     */
    val initDownloading = ArrayBlockingQueue<CacheBean>(32)

    override fun onCreate() {
        super.onCreate()
        instance=this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each bind creates a new binder, and every binder returns the same instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return MineDownloadBinder()
    }

    fun startMainThread() {
        if (mainThread == null) {
            mainThread = MainThread()
        }
        threadOn = true
        mainThread?.start()
    }

    fun startInitThread() {
        if (initThread == null) {
            initThread = BeanInitThread()
        }
        initOn = true
        initThread?.start()
    }

    /**
     * With isDownload false the beans are still sized, but initFinish will not queue their parts
     * and sets the source to state 2 once all beans are sized.
     */
    fun addDownload(downloadSource:CacheSource,isDownload:Boolean) {
        if (isDownload) {
            sourceToPartMap[downloadSource] = true
        } else{
            sourceToPartMap.remove(downloadSource)
        }

        // Sets each bean's link to this exact object, so initFinish and failedDownload reach the
        // source held in sourceToPartMap.
        for (bean in downloadSource.bean) {
            bean.source.target = downloadSource
        }

        initWaitingQueue.addAll(downloadSource.bean)
    }

    /**
     * Called from MainThread after the part has taken a downloading slot, and called again by
     * failedDownload for each retry.
     */
    private fun startDownload(part: CachePart) {
        // A part that is already finished makes no request but still calls finishDownload, which
        // frees its slot and updates the totals of its bean and source.
        if (part.state == 2) {
            finishDownload(part)
            return
        }
        // A part that gave up earlier (-1) starts again with a fresh failure count.
        if (part.state == -1) {
            part.state = 1
            failedMap.remove(part)
        }
        val apiName=part.bean.target.url
        // parts are 8 MB; only a full-size part gets a closed range
        val start = "bytes="+ (part.start+part.downloaded) +"-"+(if (part.start+CacheSevice.CHUNK==part.end+1) part.end else "" )

        val download = RetrofitDownloadManager.getInstance()
                .getFileDownloadService(DownloadApi::class.java,apiName,start)
                .download(start, apiName)

        // Stored before enqueue so that a pause arriving during the request can still cancel it.
        callMap[part] = download
        download.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                this@MineDownloadService.failedDownload(part)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // 416: nothing is left of the part to fetch (an empty last part, or one written to
                // its end before a pause); with no body it is finished below.
                if (!response.isSuccessful && response.code() != 416) {
                    this@MineDownloadService.failedDownload(part)
                    return
                }
                // All parts of a bean share this file and write at their own offsets. Mode "rw"
                // creates the file, so only the parent directory is made here.
                val file = File(part.bean.target.recordUri)
                if (!file.exists())
                {
                    if (!File(file.parent!!).exists())
                    {   File(file.parent!!).mkdirs() }
                }
                val randomFile = RandomAccessFile(file.absolutePath,"rw")

                val inputStream = response.body()?.byteStream()
                val bytes = ByteArray(1024*8)
                // An accepted response resets the failure count, so only consecutive failures
                // reach the limit of five.
                failedMap.remove(part)

                object :Thread(){
                    override fun run() {
                        super.run()
                        try {
                            // Pausing leaves state at 1 but cancels the call. The read then
                            // throws, and the catch hands the part to failedDownload, which finds
                            // the source inactive and only frees the slot.
                            while (part.state == 1) {
                                // A missing body, as with 416, reads as -1 and finishes the part
                                // at once.
                                val read = inputStream?.read(bytes) ?: -1
                                if (read >= 0) {
                                    val finalArr = bytes.copyOfRange(0,read)
                                    // Seeks on every chunk because the offset is the part's start
                                    // plus the bytes saved so far.
                                    randomFile.seek(part.start+part.downloaded)
                                    randomFile.write(finalArr)
                                    part.downloaded += read
                                    // Saves the part and its source after every chunk of up to
                                    // 8192 bytes, so a later restart resumes from the stored
                                    // downloaded count.
                                    CachePart.box.put(part)
                                    CacheSource.box.put(part.bean.target.source.target)
                                } else {
                                    finishDownload(part)
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            this@MineDownloadService.failedDownload(part)
                        } finally {
                            call.cancel()
                            randomFile.close()
                            // The two-argument remove deletes the entry only if it still maps to
                            // this call. A retry already started from the catch block has stored a
                            // newer call, and that call stays.
                            callMap.remove(part, download)
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * Retries start at once and keep the downloading slot. Example: on the fifth failure count
     * becomes 5, so the part and its bean go to state -1 and the slot is freed.
     */
    internal fun failedDownload(part: CachePart) {
        // A paused or removed source has left sourceToPartMap, so its part is not retried. It only
        // leaves the downloading slot.
        if (sourceToPartMap.keys.none { it.id == part.bean.target.source.targetId }) {
            downloading.remove(part)
            return
        }

        // count this failure; the part is given up after five attempts
        val count = (failedMap[part] ?: 0) + 1
        failedMap[part] = count
        if (count < 5) {
            callMap.remove(part)
            startDownload(part)
        } else {
            part.state = -1
            CachePart.box.put(part)
            callMap.remove(part)
            downloading.remove(part)

            part.bean.target.state = -1
            CacheBean.box.put(part.bean.target)
        }
    }

    /**
     * Marks the part done. The bean becomes 2 when every part is 2, and the source becomes 3 and
     * leaves the active set when every bean is 2.
     */
    internal fun finishDownload(part: CachePart) {
        part.state = 2
        downloading.remove(part)
        CachePart.box.put(part)
        callMap.remove(part)

        var beanCount = 0
        var count = 0
        part.bean.target.parts.forEach {
            if (it.state == 2) {
                count ++
            }
        }
        if (count == part.bean.target.parts.size) {
            part.bean.target.state = 2
            CacheBean.box.put(part.bean.target)

            part.bean.target.source.target.beans.forEach {
                if (it.state == 2) {
                    beanCount ++
                }
            }
            if (beanCount == part.bean.target.source.target.beans.size) {
                part.bean.target.source.target.state = 3
                sourceToPartMap.remove(part.bean.target.source.target)
                CacheSource.box.put(part.bean.target.source.target)
            }
        }
    }

    /**
     * Active sources are matched by id, then their queued parts are dropped and their calls
     * cancelled. The cancelled copies reach failedDownload, which finds the source gone. Files and
     * rows are deleted for every listed source, active or not.
     */
    fun removeDownload(list: ArrayList<CacheSource>) {
        for (source in list) {
            for (queued in sourceToPartMap.keys) {
                if (queued.id == source.id) {
                    sourceToPartMap.remove(queued)
                    queued.beans.forEach {
                        waitingQueue.removeAll(it.parts)
                        downloading.removeAll(it.parts)
                        it.parts.forEach { p -> callMap[p]?.cancel() }
                    }
                }
            }
            source.beans.forEach {
                File(it.recordUri).takeIf { file -> file.exists() }?.delete()
                CachePart.box.remove(it.parts)
            }
            CacheBean.box.remove(source.beans)
            source.remove()
        }
    }

    /**
     * Uses the active object with this id, so the same part objects that were queued are removed;
     * otherwise it loads the source from the box, and an unknown id just returns. Saved downloaded
     * counts are kept, so restartDownload resumes the parts.
     */
    fun pauseDownload(id: Long) {
        var source: CacheSource? = null
        for (queued in sourceToPartMap.keys) {
            if (queued.id == id) {
                source = queued
            }
        }
        if (source == null) {
            source = CacheSource.box.get(id) ?: return
        }
        sourceToPartMap.remove(source)
        source.state =2
        CacheSource.box.put(source)
        source.beans.forEach {
            waitingQueue.removeAll(it.parts)
            downloading.removeAll(it.parts)
            it.parts.forEach { p -> callMap[p]?.cancel() }
        }
    }

    /**
     * Beans already sized (state > 0) skip the size request in initBean and go straight to
     * initFinish, which queues their parts again. Finished parts are closed at once by
     * startDownload.
     */
    fun restartDownload(id: Long) {
        val source = CacheSource.box.get(id)
        source.state =0
        CacheSource.box.put(source)
        addDownload(source,true)
    }

    /**
     * Only rewrites the stored state of the current user's sources whose state is neither 3 nor 0,
     * using user id 0 when no user is set. Queues and running calls are not touched.
     */
    fun pauseAll() {
        val builder: QueryBuilder<CacheSource> = CacheSource.box.query()
        val userId: Property<CacheSource> = CacheSource_.userId
        val currentUser = AppHolder.currentUser
        for (source in builder.equal(userId, currentUser?.userId ?: 0L).and()
                .notEqual(CacheSource_.state, 3L).and().notEqual(CacheSource_.state, 0L).build().find()) {
            source.state = 2
            CacheSource.box.put(source)
        }
    }

    private fun initBean(bean: CacheBean) {
        // Only beans in state 0 (new) or -2 (failed size request) are asked for their size.
        if (bean.state == 0 || bean.state == -2) {
            val apiName=bean.url
            // Asks for the first byte only. The size is the total after "/" in Content-Range, so
            // "bytes 0-0/5000" gives 5000. Without that header the body length is used, and a
            // total that is not a number fails the bean.
            val start = "bytes="+0+"-"+0
            val getSize = RetrofitDownloadManager.getInstance()
                    .getFileDownloadService(DownloadApi::class.java,apiName,start)
                    .download(start, apiName)

            getSize.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    this@MineDownloadService.initFailed(bean)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // 416 answers the probe of an empty file; its Content-Range gives size 0.
                    if (!response.isSuccessful && response.code() != 416) {
                        this@MineDownloadService.initFailed(bean)
                        return
                    }
                    var size = response.body()?.contentLength() ?: 0L
                    val sizeString = response.headers()["Content-Range"]?.split("/")?.last()
                    if (sizeString != null) {
                        val total = sizeString.toLongOrNull()
                        if (total == null) {
                            this@MineDownloadService.initFailed(bean)
                            return
                        }
                        size = total
                    }
                    bean.size = size

                    // split the file into 8 MB parts
                    val segment = size / CacheSevice.CHUNK + 1
                    if (bean.parts.isNotEmpty()) {
                        // Parts from an earlier size request are deleted so that no stale rows
                        // remain.
                        CachePart.box.remove(bean.parts)
                    }

                    bean.parts.clear()

                    var index = 0L
                    while (index < segment) {
                        // ++index runs before the end is computed, so each end is the next part's
                        // start minus one, or size-1 for the last part.
                        bean.parts.add(CachePart.init(bean,index*CacheSevice.CHUNK, (if (++index==segment) bean.size else index*CacheSevice.CHUNK)-1))
                    }

                    bean.state=1
                    this@MineDownloadService.initFinish(bean)
                }
            })

        } else {
            this@MineDownloadService.initFinish(bean)
        }
    }

    /**
     * Puts the bean and its source in state -2 and frees the init slot. Re-queuing the bean makes
     * initBean ask for its size again.
     */
    fun initFailed(bean: CacheBean) {
        bean.state=-2
        CacheBean.box.put(bean)

        initWaitingQueue.remove(bean)
        initDownloading.remove(bean)

        bean.source.target.state=-2
        CacheSource.box.put(bean.source.target)
    }

    /**
     * Source status changes only once every bean is sized (state > 0): 1 if the source is active,
     * 2 if not. Parts are queued as each bean finishes, without waiting for the others.
     */
    fun initFinish(bean: CacheBean) {

        CacheBean.box.put(bean)
        initDownloading.remove(bean)

        val target = bean.source.target
        var count = 0
        target.beans.forEach {
            if (it.state > 0) {
                count++
            }
        }
        if (count==target.beans.size) {

            if (sourceToPartMap[target]==true) {
                if (target.state!=1) {
                    target.state = 1
                    CacheSource.box.put(target)
                }
            } else {
                if (target.state!=2) {
                    target.state = 2
                    CacheSource.box.put(target)
                }
            }
        }

        if (sourceToPartMap[target]==true)
        {
            waitingQueue.addAll(bean.parts)
        }
    }

    interface OnNeedNetworkPermission{
        fun onNeedNetwork()
    }
    var onNeedNetworkPermission:OnNeedNetworkPermission?=null

    var isWifi = true
    /**
     * Checks the network every 5 seconds and calls the callback on a change from Wi-Fi to not
     * Wi-Fi while any source is active. Because isWifi starts true, a first check off Wi-Fi also
     * fires. Interrupts are swallowed, so the loop never ends.
     */
    inner class NetDog :Thread(){
        override fun run() {
            super.run()
            while (true) {
                val wifi = checkNetWork()
                if (isWifi && !wifi && !sourceToPartMap.isEmpty()) {
                    onNeedNetworkPermission?.onNeedNetwork()
                }
                isWifi=wifi

                try {
                    sleep(1000*5)
                } catch (e:Exception) {}
            }

        }
    }

    fun checkNetWork():Boolean {
        return  NetWorkUtils.getCurrentNetworkType(LywlApplication.appContext)=="Wi-Fi"
    }

    class MineDownloadBinder : Binder() {
        fun getService(): MineDownloadService {
            return instance
        }
    }

    var canDownload = true

    inner class MainThread : Thread() {
        override fun run() {
            super.run()
            while (threadOn) {
                // take() waits for a part and put() waits for a free slot, so at most four
                // startDownload transfers run at once.
                val part = waitingQueue.take()
                downloading.put(part)
                startDownload(part)
            }
        }
    }

    inner class BeanInitThread : Thread() {
        override fun run() {
            super.run()
            while (initOn) {
                // Same flow as MainThread, with up to 32 size requests in flight.
                val bean = initWaitingQueue.take()
                initDownloading.put(bean)
                initBean(bean)
            }
        }
    }

    /**
     * Saves the local path on the ad when its file completes; errors and progress are ignored.
     */
    fun downloadAd(ad: Ad)
    {
        startDirectDownload(ad.url,object :OnDirectDownload{
            override fun onFinish(uri: String) {
                ad.recordUri=uri
                Ad.box.put(ad)
            }

            override fun onFile(error: String) {}
            override fun onProgress(percent: Int) {}
        })

    }

    interface OnDirectDownload
    {
        fun onFinish(uri: String)
        fun onFile(error:String)
        fun onProgress(percent: Int)
    }

    /**
     * Downloads the whole file into the app's download directory under the URL's last path
     * segment. Progress is downloaded*100/fileSize, so 4096 of 8192 bytes gives 50. Exceptions
     * during the copy are only logged, without calling onFile.
     */
    fun startDirectDownload(url:String,actions: OnDirectDownload)
    {
        RetrofitDownloadManager.getInstance()
                .getFileDownloadService(DownloadApi::class.java,url,"bytes=0-")
                .download("bytes=0-",url)
                .enqueue(object :Callback<ResponseBody>{
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        LogerUtils.e("报错了？")
                        actions.onFile(t.message ?: "网络错误")
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (!response.isSuccessful) {
                            actions.onFile("HTTP ${response.code()}")
                            return
                        }
                        val fileSize=response.body()?.contentLength() ?: 0L

                        val filePath = LywlApplication.instance.downloadDir+"/"+url.substring(url.lastIndexOf("/")+1)
                        val file = File(filePath)
                        if (!file.exists())
                        {
                            if (!File(file.parent!!).exists()) {File(file.parent!!).mkdirs() }
                        }
                        LogerUtils.e("file开始下载了？ fileSize = $fileSize ,  filePath = ${file.absolutePath}")

                        val randomFile = RandomAccessFile(file.absolutePath,"rw")
                        val inputStream=response.body()?.byteStream()
                        val bytes = ByteArray(1024*8)
                        object :Thread(){
                            override fun run() {
                                super.run()
                                try {
                                    var downloaded = 0L
                                    var read:Int
                                    while (true) {
                                        read=  inputStream?.read(bytes) ?: -1
                                        if (read>=0) {
                                            val finalArr= bytes.copyOfRange(0,read)
                                            randomFile.seek(downloaded)
                                            randomFile.write(finalArr)
                                            downloaded += read
                                            actions.onProgress(((downloaded*100)/fileSize).toInt())
                                        } else { break }

                                    }
                                    actions.onFinish(file.absolutePath)
                                } catch (e:Exception) {
                                    LogerUtils.e("file error ${e.message}")
                                } finally {
                                    call.cancel()
                                    randomFile.close()
                                }
                            }
                        }.start()
                    }

                })
    }

}
