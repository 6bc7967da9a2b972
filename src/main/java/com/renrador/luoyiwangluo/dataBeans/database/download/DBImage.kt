/*
 * Stores an image per URL: progress mirrored from the linked DBDownload, pixel size once the file
 * is finished, and a user id. instance finds or creates the record, and DBDownload pushes progress
 * and errors in through addDownloaded and setError.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import android.graphics.BitmapFactory
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
@Suppress("MemberVisibilityCanBePrivate")
class DBImage() {
	@Transient lateinit var __boxStore: io.objectbox.BoxStore
	var url = ""//非空,唯一
	var size: Long = 0//文件大小
	var downloaded: Long = 0//已经下载多少
	@JvmField var download: ToOne<DBDownload> = ToOne(this, DBImage_.download)
	var state = -1//状态,未开始,计算中,等待,下载中,暂停,完成,错误
	var errorCode = 0//错误代码
	var errorMsg: String = ""//错误信息
	var width: Int = 0
	var height: Int = 0
	var userId: Long = 0
	
	@Id
	var id: Long = 0
	
	companion object {
		val box: Box<DBImage>
			get() = LywlApplication.boxStore.boxFor(DBImage::class.java)
		
		fun instance(url: String): DBImage {
			val image = box.query().equal(DBImage_.url, url).build().findUnique()
			return if (image != null) {
				image
			} else {
				DBImage().init(url)
				instance(url)
			}
		}
		
		/**
		 * state is the whole download's state, so width and height are read only after every part
		 * has finished.
		 */
		fun addDownloaded(id: Long, size: Long, state: Int) {
			val bean = box.get(id)
			bean.downloaded += size
			bean.state = state
			if (state == 3) {
				val option = BitmapFactory.Options()
				// Only the bounds are decoded, so no bitmap is allocated; if decoding fails, the
				// old width and height stay.
				option.inJustDecodeBounds = true
				BitmapFactory.decodeFile(bean.download.target.path, option)
				if (option.outWidth > 0 && option.outHeight > 0) {
					bean.width = option.outWidth
					bean.height = option.outHeight
				}
			}
			box.put(bean)
		}
		
		fun setError(id: Long, errorCode: Int, errorMsg: String) {
			val bean = box.get(id)
			bean.state = 4
			bean.errorCode = errorCode
			bean.errorMsg = errorMsg
			box.put(bean)
		}
	}
	
	fun init(url: String) {
		this.url = url
		// With no current user, the id becomes Long.MAX_VALUE.
		this.userId = AppHolder.currentUser?.userId ?: Long.MAX_VALUE
		val mDownload = DBDownload.instance(url)
		download.target = mDownload
		downloaded = mDownload.downloaded
		state = mDownload.state
		errorCode = mDownload.errorCode
		// The put has to come before setType. setType calls instance(url), which then finds this
		// record instead of creating another one through init.
		id = box.put(this)
		DBDownload.setType(url, 1)
	}
}
