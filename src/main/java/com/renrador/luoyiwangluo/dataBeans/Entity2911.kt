/*
 * Holds two nullable lists: class groups with photo, name and group id, and consultants with
 * photo, user name and IMID.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2911 {

    var classGroupList: List<ClassGroupListItem>? = null
    var consultantList: List<ConsultantListItem>? = null

    inner class ClassGroupListItem(
            val photoUrl: String = "",
            val name: String = "",
            val txgroupId: String = ""
    )


    inner class ConsultantListItem(
            val photoUrl: String = "",
            val userName: String = "",
            val IMID: String = ""
    ) {
        /**
         * iMID and imid both just return IMID; iMID's getter would share a JVM name with IMID's
         * own getter, so JvmName renames it.
         */
        @get:JvmName("iMIDValue")
        val iMID get() = IMID
        val imid get() = IMID
    }

}
