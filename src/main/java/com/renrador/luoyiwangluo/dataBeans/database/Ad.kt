/*
 * Stores an ObjectBox entity pairing a url with a recordUri. getAd returns the stored row for a
 * url, or creates and saves a new one with an empty recordUri when none exists.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class Ad {
    @Id
    var id = 0L

    var url = ""

    var recordUri = ""

    companion object {
        val box: Box<Ad>
            get() = LywlApplication.boxStore.boxFor(Ad::class.java)

        fun getAd(url: String): Ad {
            return box.query().equal(Ad_.url, url).build().findUnique() ?: Ad().apply {
                this.url = url
                id = box.put(this)
            }

        }
    }
}
