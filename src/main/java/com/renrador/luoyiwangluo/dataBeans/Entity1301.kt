/*
 * Holds a read-only, nullable list of Entity1203.SchoolBean entries.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1301 {
   val schoolList: List<Entity1203.SchoolBean>? = null
}
