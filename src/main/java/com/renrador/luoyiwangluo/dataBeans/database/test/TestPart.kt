/*
 * ObjectBox test entity holding an int plus a to-many and a to-one relation, both targeting
 * TestBean.
 */
package com.renrador.luoyiwangluo.dataBeans.database.test

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class TestPart {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id var id: Long = 0
    var data:Int = 0
    @JvmField var many: ToMany<TestBean> = ToMany(this, TestPart_.many)
    @JvmField var bean: ToOne<TestBean> = ToOne(this, TestPart_.bean)
}
