/*
 * Holds a mutable, nullable list of Entity1305.IconBean items, null until assigned.
 */
package com.renrador.luoyiwangluo.dataBeans

class Icon {

    var datas: List<Entity1305.IconBean>? = null
}
