package com.renrador.luoyiwangluo.dataBeans.database.test

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * Test entity whose parts are the TestPart rows pointing at it.
 */
@Entity
class TestBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id var id: Long = 0
    var state: Int = 0
    /**
     * Not stored here: parts are the TestPart rows whose bean points at this one.
     */
    @Backlink(to = "bean")
    @JvmField var parts: ToMany<TestPart> = ToMany(this, TestBean_.parts)
}
