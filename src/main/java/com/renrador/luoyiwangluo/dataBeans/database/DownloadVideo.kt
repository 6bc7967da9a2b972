/*
 * ObjectBox entity for a video download record filled from a server Entity1916. init copies the
 * video fields, resolves the cover image to a DownloadFile id, and saves the record, returning its
 * store id.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DownloadVideo {
    //视频在数据库中的id
    @Id var id = 0L
    //文件在数据库idOrient
    var orientId = 0L
    //视频的大小
    var fileSize = 0L
    //封面图片文件在数据库中的id
    var coverId = 0L
    var userId = 0L
    var name:String = ""
    var descritpion = ""
    /**
     *  0:被创建
     *  1:下载中
     *  2:暂停
     *  3:下载完成
     *  4:出错
     */
    var state:Int = -1
    var errorCode = 0
    var errorMsg = ""

    companion object {
        val box
            get() = LywlApplication.boxStore.boxFor(DownloadVideo::class.java)
    }

    fun init(data:Entity1916): Long {
        // With no logged-in user, the record is tagged with Long.MAX_VALUE instead of 0.
        userId = AppHolder.currentUser?.userId ?:Long.MAX_VALUE
        orientId = data.id
        name = data.name
        fileSize = data.fileSize
        descritpion = if(data.description!=null) data.description!! else ""
        // Reuses an existing DownloadFile with the same cover url; otherwise it creates one and
        // keeps the id that set returns.
        val downloadFile = DownloadFile.box.query().equal(DownloadFile_.url,data.coverUrl).build().findUnique()
        if(downloadFile!=null){
            coverId = downloadFile.id
        }else{
            coverId = DownloadFile().set(data.coverUrl)
        }

        state = -1
        return box.put(this)
    }
}
