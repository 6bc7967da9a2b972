package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class CacheBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id(assignable = true)
    var id : Long = 0

    var url : String = ""
    // Suffix of the cached file name
    var end : String = ".jk"

    var size : Long = 0
    var state : Int = 0

    @JvmField var parts: ToMany<CachePart> = ToMany(this, CacheBean_.parts)
    @JvmField var source: ToOne<CacheSource> = ToOne(this, CacheBean_.source)

    /**
     * Sum of the bytes downloaded across all parts; with no parts the result is 0.
     */
    val downloaded: Long get() {
        var result = 0L
        parts.forEach {
            result+=it.downloaded
        }
        return result
    }

    // Local path of the cached file: download dir + id + suffix
    val recordUri: String get() = "${LywlApplication.instance.downloadDir}/$id$end"

    companion object {
        @JvmName("boxOf") fun getBox() = box
        val box get() = LywlApplication.boxStore.boxFor(CacheBean::class.java)

        fun init(url : String) : CacheBean {
            val result= CacheBean()
            result.url = url
            result.state = 0
            result.id = box.put(result)
            return result
        }

        // Like init, but keeps the url's extension as the cached file suffix
        fun initOthers(url: String): CacheBean {
            val result = CacheBean()
            result.url = url
            // For "a/b.mp3" the suffix is ".mp3"; a url with no dot in its file name keeps the
            // default suffix.
            val name = url.substringAfterLast("/")
            val hostEnd = url.indexOf("://").let { if (it < 0) -1 else it + 2 }
            if ((hostEnd < 0 || url.lastIndexOf("/") > hostEnd) && name.contains("."))
                result.end = "." + name.substringAfterLast(".")
            result.state = 0
            result.id = box.put(result)
            return result
        }
    }

}
