package com.renrador.luoyiwangluo.dataBeans.database.test

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * Test entity that holds both a to-many and a to-one relation to TestBean.
 */
@Entity
class TestPart {
    @Id var id: Long = 0
    var data:Int = 0
    lateinit var many:ToMany<TestBean>
    lateinit var bean:ToOne<TestBean>
}
