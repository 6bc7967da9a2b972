/*
 * Stores one downloadable audio per unique URL in ObjectBox, linked to a DBDownload record and
 * back-linked from courseware audio items. instance looks the row up by URL and creates it through
 * init when it is missing. The download side then reports progress through addDownloaded and
 * failures through setError, both addressed by row id. setError sets state 4, and the duration is
 * read from the file once state reaches 3.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import android.media.MediaPlayer
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.io.IOException

@Entity
class DBAudio {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id = 0L

    var userId: Long = 0L

    @Backlink(to = "audio")
    @JvmField var coursewareAudios: ToMany<DBCoursewareAudioItem> = ToMany(this, DBAudio_.coursewareAudios)

    @Unique
    var url: String = ""
        set(value) {
            field = value
        }

    @JvmField var download: ToOne<DBDownload> = ToOne(this, DBAudio_.download)

    /**
     * 音频长度
     */
    var duration = 0

    /**
     * 已下载
     */
    var downloaded = 0L

    /**
     * 音频大小
     */
    var size = 0L;

    var state = -1;

    var errorCode = 0;
    var errorMsg = ""

    fun init(url: String) {
        this.url = url
        // Without a logged-in user the row is tagged with Long.MAX_VALUE as its owner.
        this.userId = AppHolder.getCurrentUser()?.userId ?: Long.MAX_VALUE
        download.target = DBDownload.instance(url)
        id = box.put(this)
        DBDownload.setType(url, 2);
    }

    companion object {
        val box: Box<DBAudio>
            get() {
                return LywlApplication.boxStore.boxFor(DBAudio::class.java)
            }

        fun instance(url: String): DBAudio {
            val ret = box.query().equal(DBAudio_.url, url).build().findUnique()
            if (ret != null) return ret
            DBAudio().init(url)
            // Re-querying after init returns the row just stored, since url is unique.
            return instance(url);
        }

        @Throws(IOException::class)
        fun addDownloaded(id: Long, size: Long, state: Int) {
            val audio = box.get(id)
            audio.downloaded = size
            audio.state = state;
            // At state 3 the file at the download path is opened with MediaPlayer to read its
            // length in milliseconds; prepare can throw IOException, which leaves the row unsaved.
            if (state == 3) {
                val player = MediaPlayer()
                player.setDataSource(audio.download.target.path)
                player.prepare()
                audio.duration = player.duration
                player.release()
            }
            box.put(audio)
        }

        fun setError(id: Long, errorCode: Int, errorMsg: String) {
            val audio = box.get(id)
            audio.state = 4;
            audio.errorCode = errorCode;
            audio.errorMsg = errorMsg;
            box.put(audio)
        }
    }
}
