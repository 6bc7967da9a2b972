/*
 * Holds one byte range of a DBDownload and its own progress. Progress arrives through
 * addDownloaded and failures through setError. Each call saves the part first and then passes the
 * change on to the parent DBDownload.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.IOException

@Entity
class DBDownloadBean {
	@Transient lateinit var __boxStore: io.objectbox.BoxStore
	var start: Long = 0
	var end: Long = 0
	var downloaded: Long = 0
	var size: Long = 0
	var state = -1
	@JvmField var download: ToOne<DBDownload> = ToOne(this, DBDownloadBean_.download)
	var errorCode = 0
	var errorMsg: String = ""
	
	@Id
	var id: Long = 0
	
	companion object {
		val box: Box<DBDownloadBean>
			get() = LywlApplication.boxStore.boxFor(DBDownloadBean::class.java)
		
		@Throws(IOException::class)
		fun addDownloaded(id: Long, size: Long) {
			val bean = box.get(id)
			bean.downloaded += size
			// Completion needs an exact match, so a count that goes past size never sets state 3.
			if (bean.downloaded == bean.size) {
				bean.state = 3
			}
			box.put(bean)
			DBDownload.addDownloaded(bean.download.targetId, size, bean.state)
		}
		
		fun setError(id: Long, errorMsg: String, errorCode: Int) {
			val bean = box.get(id)
			// The part keeps a fixed code of -1 and a fixed message. The caller's errorCode and
			// errorMsg go only to the parent.
			bean.state = 4
			bean.errorCode = -1
			bean.errorMsg = "下载出错"
			box.put(bean)
			DBDownload.setError(bean.download.targetId, errorCode, errorMsg)
		}
	}
	
}
