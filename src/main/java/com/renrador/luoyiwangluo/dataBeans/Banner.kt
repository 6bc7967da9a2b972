/*
 * Parsing holder for a banner list; datas stays null until assigned.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * 解析banner列表
 */
class Banner{
    var datas : List<Entity1305.BannerBean>? = null
}
