/*
 * ObjectBox entity that groups DownloadUrlSource records through a to-many relation. The transient
 * __boxStore field lets ObjectBox bind that relation, and getBox returns this entity's box from
 * the application store.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class SourceDownload {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    /**
     * Starts at 0, which marks an unsaved object for the store.
     */
    @Id var id = 0L
    var state = 0
        private set
    @JvmField var downloadUrlSource: ToMany<DownloadUrlSource> = ToMany(this,SourceDownload_.downloadUrlSource)
    companion object {
        fun getBox() = LywlApplication.boxStore.boxFor(SourceDownload::class.java)
    }

    fun initSourceDownload(urls:List<String>){
    }
}
