/*
 * Page counters default to zero, but the nullable list has no default and must be passed.
 */
package com.renrador.luoyiwangluo.dataBeans

data class Entity2708( var totalPage: Int = 0,
       var pageNo: Int = 0,
       var appResourceCatrgoryList: List<Entity2708Item>?)
