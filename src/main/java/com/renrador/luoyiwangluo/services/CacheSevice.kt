/*
 * Downloads the files behind stored download sources in byte-range parts, writing each part into
 * its bean's file at the part's own offset and saving progress after every buffer. addSource
 * starts a BeanInitThread that walks a source's beans one after another: it probes the size of new
 * beans, splits them into CHUNK-sized parts, and finally pushes the source's unfinished parts onto
 * waitingQueue. MainThread takes parts from that queue and passes them through the two-slot
 * downloading queue into startDownload. Completion and failure callbacks update part, bean and
 * source states through sourceToPartMap and partToSource, which link each source to its parts and
 * each part back to every source that shares it.
 */
package com.renrador.luoyiwangluo.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MediatorLiveData
import com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadAudioBean
import com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart
import com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadSource
import com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadUrlBean
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CacheSevice : Service(),LifecycleOwner{
    lateinit var mLifecycleRegistry:LifecycleRegistry
    companion object{
        /**
         * Set in onCreate, and CacheBinder hands out this static reference; because it is
         * lateinit, reading it before the service is created throws.
         */
        lateinit var instance:CacheSevice
        // size of one download part (8 MiB)
        internal const val CHUNK = 8388608L
        private const val BUFFER_SIZE = 8192
    }

    override fun onCreate() {
        super.onCreate()
        instance=this
        mLifecycleRegistry= LifecycleRegistry(this)
        mLifecycleRegistry.currentState= Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifecycleRegistry.currentState= Lifecycle.State.DESTROYED
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a start command moves the lifecycle to STARTED; a service that is only bound stays
        // CREATED.
        mLifecycleRegistry.currentState=Lifecycle.State.STARTED
        return super.onStartCommand(intent, flags, startId)
    }

    override fun getLifecycle(): Lifecycle = mLifecycleRegistry


    class CacheBinder : Binder() {
        fun getService() = instance
    }

    override fun onBind(intent: Intent): IBinder = CacheBinder()


    var threadOn=false
    fun initDownload(url: String) {

    }

    var mainThread:MainThread?=null

    /**
     * Parts placed on waitingQueue are dispatched only after this has run, and threadOn keeps the
     * dispatcher loop alive.
     */
    fun startMainThread() {
        if (mainThread == null)
            mainThread = MainThread()
        threadOn = true
        mainThread?.start()
    }

    private val cacheThreads=2
    val waitingQueue = LinkedBlockingQueue<DownloadPart>()
    /**
     * The capacity of cacheThreads bounds the running parts. MainThread blocks on put while two
     * are held, and a slot frees only when the completion, failure, pause or removal path calls
     * downloading.remove.
     */
    val downloading=ArrayBlockingQueue<DownloadPart>(cacheThreads)
    /**
     * Keeps the live call of each part so that pause, removal and the end paths can cancel it.
     */
    val callMap = ConcurrentHashMap<DownloadPart,Call<ResponseBody>>()
    val sourceToPartMap = ConcurrentHashMap<DownloadSource, ArrayList<DownloadPart>>()
    /**
     * A part can belong to several sources, and each of them has its state updated when the part
     * finishes or fails.
     */
    val partToSource = ConcurrentHashMap<DownloadPart, ArrayList<DownloadSource>>()

    private fun startDownload(part: DownloadPart) {
        val url = (part.bean.target as DownloadUrlBean).url
        // The open-ended form "bytes=N-" is used unless the part spans a full CHUNK from start to
        // end; end is stored as the last byte index, so a full part ends at start + CHUNK - 1.
        val range = "bytes=${part.start+part.downloaded}-" + if (part.start + CHUNK - 1 == part.end) part.end else ""
        // Example: a full part with start=8388608, end=16777215 and downloaded=4096 sends
        // bytes=8392704-16777215. A shorter last part with start=16777216, end=19999999 and
        // nothing downloaded sends the open bytes=16777216-.
        val call = RetrofitDownloadManager.instance.getFileDownloadService(DownloadApi::class.java, url,range)
            .download(range,url)
        // The call is registered before enqueue, so a pause or removal that arrives in the
        // meantime can still cancel it.
        callMap[part]=call
        call.enqueue(object :Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // 416: nothing is left of the part to fetch (an empty last part); with no body it
                // is finished below.
                if (!response.isSuccessful && response.code() != 416) {
                    response.errorBody()?.close()
                    onFailure(call, Exception("HTTP " + response.code()))
                    return
                }
                // Every part of a bean writes into the same recordUri file, so any missing parent
                // folders are created before the file is opened.
                val ifile=(part.bean.target as DownloadUrlBean).recordUri
                val file=File(ifile)
                if (!file.exists()) {
                    if (!File(file.parent!!).exists())
                        File(file.parent!!).mkdirs()
                }
                // Opening in rw mode creates the file if it is absent. Each part seeks to its own
                // offset before every write, which lets parts share the file.
                val raf = RandomAccessFile(file.absolutePath, "rw")
                val inputStream=response.body()?.byteStream()
                val buffer=ByteArray(BUFFER_SIZE)
                // The body is read on a separate thread, and the finally block closes raf and the
                // stream whatever the outcome.
                object : Thread() {
                    override fun run() {
                        super.run()
                        part.state=1
                        DownloadPart.box.put(part)
                        try {
                            // The loop continues only while the part stays in state 1. Once
                            // onFailure sets -1, the next check ends it.
                            while (part.state==1) {
                                // A missing body reads as -1 and counts as end of data, which is
                                // how a 416 response finishes its part.
                                val len=inputStream?.read(buffer)?:-1
                                if (len >= 0) {
                                    val writeBuffer=buffer.copyOfRange(0,len)
                                   // Seeking to start+downloaded keeps the file offset in step
                                   // with the range header, so a resumed part continues where its
                                   // saved progress stopped.
                                   raf.seek(part.start+part.downloaded)
                                    raf.write(writeBuffer)
                                    part.downloaded+=len
                                    // Progress is saved after every buffer, so a restart resumes
                                    // from the last saved byte count.
                                    DownloadPart.box.put(part)
                                } else {
                                    part.state=2
                                    DownloadPart.box.put(part)
                                    // Freeing the downloading slot lets MainThread admit the next
                                    // waiting part.
                                    downloading.remove(part)
                                    callMap[part]?.cancel()
                                    callMap.remove(part)
                                    partToSource[part]?.forEach {
                                        val same = sourceToPartMap[it]
                                        // Locking the source's part list keeps this count and the
                                        // removal below from interleaving with pauseDownload or
                                        // with another part of the same source finishing.
                                        if (same != null) synchronized(same) {
                                            var state=it.state
                                            var doneNum=0
                                            // Finished parts leave the list as they end, so it
                                            // holds this part plus the unfinished ones. For
                                            // example, [this(2)] gives doneNum 1 of 1 and state 4,
                                            // while [this(2), other(1)] keeps the source's state
                                            // unless some part is at -1 or -2.
                                            for (p in same) {
                                                if (p.state== 2) doneNum++
                                                if (p.state == -1 || p.state == -2) state=p.state
                                            }
                                            if (doneNum == same.size){
                                                it.state=4
                                                DownloadSource.box.put(it)
                                            }
                                            else
                                            {
                                                it.state=state
                                                DownloadSource.box.put(it)
                                            }
                                            same.remove(part)
                                        }
                                    }
                                    break
                                }
                            }
                        }catch (e:Exception){
                            // Read and write errors go through the same failure path as a failed
                            // request.
                            onFailure(call, e)
                        } finally {
                            raf.close()
                            inputStream?.close()
                        }
                    }
                }.start()

            }

            // A failed part fails its bean and every source that shares it, unless a source is
            // paused; the part is not re-queued.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Setting -1 also stops this part's read loop at its next check.
                part.state=-1
                val bean=part.bean.target
                // A cancel caused by pauseDownload can end up here, so the bean keeps its state
                // when any source that owns the part is paused.
                val paused=partToSource[part]?.any { it.state==3 }==true
                if (!paused) bean.state=-1
                DownloadUrlBean.box.put(bean as DownloadUrlBean)
                DownloadPart.box.put(part)
                downloading.remove(part)
                callMap[part]?.cancel()
                callMap.remove(part)
                // The part is dropped from both queues, so MainThread does not dispatch it again.
                waitingQueue.remove(part)
                partToSource[part]?.forEach {
                    if (it.state != 3) {
                        it.state=-1
                        DownloadSource.box.put(it)
                    }
                }
            }
        })
    }

    fun pauseDownload(id:Long) {
        // findLast picks one map key with the id. An id that was never initialised through
        // addSource is ignored.
        var targetSource=sourceToPartMap.keys.findLast { it.id==id }
        if (targetSource == null)
            return
        // State 3 marks a pause and is set before the calls are cancelled, so onFailure leaves
        // the paused source and its beans as they are.
        targetSource.state=3
        val parts=sourceToPartMap[targetSource]
        // Each cancelled call ends in onFailure, which sees state 3 and leaves this source
        // untouched.
        if (parts != null) synchronized(parts) {
            parts.forEach {
                waitingQueue.remove(it)
                callMap[it]?.cancel()
                downloading.remove(it)
            }
        }
        DownloadSource.box.put(targetSource)
    }

    fun restartDownload(id:Long) {
        // The source is reloaded from storage by id and the full init runs again. Parts already in
        // state 2 are skipped, and unfinished ones resume from their saved downloaded count.
        addSource(DownloadSource.box[id])
    }

    fun addSource(source:DownloadSource) {
        // Any type other than 0, 1 or 2 is taken as audio, and the cast throws if that target is
        // not a DownloadAudioBean.
        val needDownload=when(source.downloadType){
            1-> source.image.target.needDownload
            2-> source.video.target.needDownload
            0-> source.course.target.needDownload
            else-> (source.audio.target as DownloadAudioBean).needDownload
        }
        BeanInitThread(source,needDownload).start()
    }

    /**
     * Beans are handled one at a time: initPart advances current and calls itself, either directly
     * for beans that already have parts or from the probe callback otherwise. The final branch
     * therefore runs after the last bean.
     */
    inner class BeanInitThread(val source: DownloadSource, val beans: ArrayList<DownloadUrlBean>):Thread() {
        var current=0
        /**
         * Set when any size probe fails, so the source is not marked state 1 at the end.
         */
        private var failed=false
        override fun run() {
            super.run()
            initPart()
        }

        fun initPart() {
            if (current < beans.size) {
                val bean=beans[current]
                // Beans in state 0 or -2 have no usable parts yet and need a size probe; all
                // others reuse their stored parts.
                if (bean.state != 0 && bean.state !=-2){
                    if (sourceToPartMap[source] == null)
                        sourceToPartMap[source]=ArrayList()
                    bean.parts.forEach {
                        // Finished parts are not queued again, but every part still records this
                        // source below, so updates to shared parts reach it.
                        if (it.state != 2)
                            sourceToPartMap[source]?.add(it)
                    }
                    bean.parts.forEach {
                        if (partToSource[it] == null)
                            partToSource[it]=ArrayList()
                        partToSource[it]?.add(source)
                    }
                    current++
                    initPart()
                } else {
                    // A one-byte range request is sent only to learn the total size from the
                    // response headers.
                    RetrofitDownloadManager.instance.getFileDownloadService(DownloadApi::class.java,bean.url,"bytes=0-0")
                        .download("bytes=0-0",bean.url)
                        .enqueue(object :Callback<ResponseBody>{
                            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                // The body length is only a fallback. A Content-Range such as
                                // bytes 0-0/20000000 supplies the total after the slash, here
                                // 20000000.
                                var size=response.body()?.contentLength()?:0L
                                val range=response.headers().get("Content-Range")
                                if (range!=null){
                                    val split=range.split("/")
                                    if (split != null) {
                                        val s=split.last()
                                        if (s!=null)size=s.toLong()
                                    }
                                }
                                bean.size=size
                                // Example: 20000000 bytes gives num 3, with parts 0-8388607,
                                // 8388608-16777215 and 16777216-19999999. An exact multiple such
                                // as 16777216 also gives 3, and the last part runs from 16777216
                                // to 16777215, so it is empty.
                                val num=size/CHUNK+1
                                // Old parts are deleted from storage first, so a re-probed bean
                                // starts again from byte 0.
                                DownloadPart.box.remove(bean.parts)
                                bean.parts.clear()
                                //先产生所有的小片
                                for (i in 0 until num){
                                    bean.parts.add(DownloadPart.init(bean,i* CHUNK,
                                        (if (i+1==num)size else CHUNK*(i+1))-1))
                                }
                                DownloadUrlBean.box.put(bean)
                                DownloadSource.box.put(source)
                                if (sourceToPartMap[source] == null)
                                    sourceToPartMap[source]=ArrayList()
                                sourceToPartMap[source]?.addAll(bean.parts)
                                bean.parts.forEach {
                                    if (partToSource[it] == null)
                                        partToSource[it]=ArrayList()
                                    // The contains check keeps a source from being linked twice to
                                    // the same new part.
                                    if (partToSource[it]?.contains(source)!=true)
                                        partToSource[it]?.add(source)
                                }
                                current++
                                initPart()
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                // The bean and the whole source are marked -2, and the walk still
                                // moves on to the next bean instead of stopping.
                                bean.state=-2
                                bean.errorMsg="获取文件信息失败"
                                DownloadUrlBean.box.put(bean)
                                source.state=-2
                                failed=true
                                DownloadSource.box.put(source)
                                current++
                                initPart()
                            }
                        })

                }
            } else {
                // A source whose probes all succeeded becomes state 1. Otherwise it keeps -2, but
                // its parts still go onto waitingQueue.
                if (!failed) source.state=1
                DownloadSource.box.put(source)
                sourceToPartMap[source]?.let {
                    waitingQueue.addAll(it)
                }
                // postValue is used because this runs off the main thread. LiveData may merge
                // posts made close together, so an observer can see only the latest id.
                sourceInit.postValue(source.id)
            }
        }
    }

    inner class MainThread:Thread(){
        override fun run() {
            super.run()
            while (threadOn) {
                // take blocks while nothing is waiting and put blocks while two parts fill
                // downloading, so the loop idles instead of spinning; threadOn is checked only
                // between parts.
                val part=waitingQueue.take()
                downloading.put(part)
                startDownload(part)
            }
        }
    }

    private val sourceInit=MediatorLiveData<Long>()

    fun getSourceInit() = sourceInit

    /**
     * Map keys are matched by id rather than by the passed object. Each matching part has its call
     * cancelled and is dropped from both queues before remove is called on the passed source.
     */
    fun removeDownload(list: ArrayList<DownloadSource>) {
        list.forEach {
            sourceToPartMap.keys.forEach { source->
                if (source.id==it.id) {
                    sourceToPartMap[source]?.forEach {
                        p-> callMap[p]?.cancel()
                        waitingQueue.remove(p)
                        downloading.remove(p)
                    }
                }
            }
            it.remove()
        }
    }

    fun stopDownload() {

    }
}
