/*
 * Tracks one file download per URL in ObjectBox and splits it into 8 MiB part records. instance
 * finds or creates the record for a URL, and setType links it to an image, audio or video record.
 * initDownload asks the server for the first byte only, to learn the total size before it builds
 * the parts. Parts report progress and errors into addDownloaded and setError here, which update
 * this record and then pass the same values to the typed record that type selects.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import io.objectbox.Box
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

@Entity
@Suppress("MemberVisibilityCanBePrivate")
class DBDownload() {
	/**
	 * Not stored; ObjectBox sets it so the ToOne and ToMany relations of this entity can load
	 * their targets.
	 */
	@Transient lateinit var __boxStore: io.objectbox.BoxStore
	/**
	 * Filled from the other side: it lists every DBDownloadBean whose download relation points at
	 * this record.
	 */
	@Backlink(to = "download")
	@JvmField var beans: ToMany<DBDownloadBean> = ToMany(this, DBDownload_.beans)
	
	/**
	 * -1未开始,0计算中,1等待,2下载中,3完成,4错误,
	 */
	var url: String = ""//非空,唯一
	var state = -1//状态,未开始,计算中,等待,下载中,暂停,完成,错误
	var size: Long = 0//文件大小
	var downloaded: Long = 0//已经下载多少
	var path: String = ""//文件路径
	var errorCode = 0//错误代码
	var errMsg: String = ""//错误信息
	/**
	 * Number of parts; addDownloaded marks the whole download finished once downloadedParts
	 * reaches this count.
	 */
	var partCount: Int = 1
	var downloadedParts: Int = 0
	var type: Int = 0//下载的东西的类型,0未定,1图片,2音频,3视频
	@JvmField var audio: ToOne<DBAudio> = ToOne(this, DBDownload_.audio)
	@JvmField var video: ToOne<DBVideo> = ToOne(this, DBDownload_.video)
	@JvmField var image: ToOne<DBImage> = ToOne(this, DBDownload_.image)
	
	@Id
	var id: Long = 0
	
	/**
	 * Saves the record with state -1 and keeps the id ObjectBox assigns, so a later query by url
	 * finds it.
	 */
	fun setInit(url: String) {
		this.url = url
		state = -1
		id = box.put(this)
	}
	
	companion object {
		val box: Box<DBDownload>
			get() = LywlApplication.boxStore.boxFor(DBDownload::class.java)
		
		/**
		 * A type of 0, or any value above 3, only sets the field and links no typed record.
		 */
		fun setType(url: String, type: Int) {
			val data = instance(url)
			data.type = type
			when (type) {
				1 -> data.image.target = DBImage.instance(url)
				2 -> data.audio.target = DBAudio.instance(url)
				3 -> data.video.target = DBVideo.instance(url)
			}
			box.put(data)
		}
		
		/**
		 * When no record matches, one is created and the query runs again, so the caller always
		 * gets the stored copy. findUnique throws if more than one record shares the url.
		 */
		fun instance(url: String): DBDownload {
			val download = box.query().equal(DBDownload_.url, url).build().findUnique()
			return if (download != null) {
				download
			} else {
				DBDownload().setInit(url)
				instance(url)
			}
		}
		
		fun initDownload(url: String, onPrepared: OnPreparedListener) {
			val download = instance(url)
			// The range bytes=0-0 asks for only the first byte, so the total size comes from the
			// headers rather than the body.
			RetrofitDownloadManager.getInstance().getFileDownloadService(DownloadApi::class.java, url, "bytes=0-0").download("bytes=0-0", url).enqueue(object : Callback<ResponseBody> {
				override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
					onPrepared.onFailed()
					box.put(download)
					// -1 marks a failure with no HTTP status, unlike the response code that the
					// branch below stores.
					setError(download.id, -1, "获取文件信息错误！")
					if (call.isExecuted) {
						call.cancel()
					}
				}
				
				override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
					if (!response.isSuccessful) {
						onPrepared.onFailed()
						setError(download.id, response.code(), "获取文件信息错误！")
						return
					}
					var contentLength = response.body()?.contentLength() ?: 0L
					// For a partial reply the body length is only 1, so the total after the slash
					// wins; for bytes 0-0/12345 it becomes 12345.
					val s = response.headers().get("Content-Range")
					if (s != null) {
						val list = s.split("/")
						contentLength = list.last().toLong()
					}
					download.apply {
						state = 0
						errMsg = ""
						errorCode = 0
						size = contentLength
						// Parts are 8388608 bytes (8 MiB), rounded up with at least one part. For
						// 20000000 bytes: 19999999 / 8388608 = 2, plus 1, gives 3 parts.
						partCount = ((contentLength - 1) / 8388608 + 1).toInt()
						// The file name uses id, which is already set because instance always
						// returns a stored record.
						path = LywlApplication.instance.downloadDirPath2 + id + ".jk"
						(0 until partCount).forEach {
							val bean = DBDownloadBean()
							bean.download.target = this
							bean.start = it * 8388608L
							// end is inclusive: in a 20000000-byte file, part 0 covers 0 to
							// 8388607 and the last part ends at size - 1, which is 19999999.
							bean.end = (if ((it + 1) == partCount) size else 8388608 * (it + 1L)) - 1
							bean.size = bean.end - bean.start
							val put = DBDownloadBean.box.put(bean)
							// Each part is stored first, so the ToMany gets a record with an id;
							// box.put(download) below saves the relation.
							this.beans.add(DBDownloadBean.box[put])
						}
					}
					box.put(download)
					// The listener runs only after the parts and the new state are saved.
					onPrepared.onPrepared()
				}
			})
		}
		
		@Throws(IOException::class)
		fun addDownloaded(id: Long, size: Long, state: Int) {
			val download = box.get(id)
			download.downloaded += size
			if (state == 3) {
				download.downloadedParts++
			}
			if (download.downloadedParts == download.partCount) {
				download.state = 3
			}
			box.put(download)
			when (download.type) {
				1 -> DBImage.addDownloaded(download.image.targetId, size, download.state)
				2 -> DBAudio.addDownloaded(download.audio.targetId, size, download.state)
				3 -> DBVideo.addDownloaded(download.video.targetId, size, download.state)
			}
		}
		
		/**
		 * Sets state 4 and forwards the same code and message to the typed record; with type 0
		 * nothing is forwarded.
		 */
		fun setError(id: Long, errorCode: Int, errorMsg: String) {
			val download = box.get(id)
			download.state = 4
			download.errorCode = errorCode
			download.errMsg = errorMsg
			box.put(download)
			when (download.type) {
				1 -> DBImage.setError(download.image.targetId, errorCode, errorMsg)
				2 -> DBAudio.setError(download.audio.targetId, errorCode, errorMsg)
				3 -> DBVideo.setError(download.video.targetId, errorCode, errorMsg)
			}
		}
	}
	
	interface OnPreparedListener {
		fun onPrepared()
		fun onFailed()
		fun onFinished()
	}
}
