package com.renrador.luoyiwangluo.dataBeans

/**
 * 作品展示: the resources of a showroom category. The list name is spelled as the server sends it.
 */
class Entity1501 {
    /**
     * The misspelled name must match the JSON key for Gson to fill it.
     */
    var appResourceCatrgoryList: List<AppResourceCategoryListBean>? = null

    class AppResourceCategoryListBean {
        var id: Long = 0
        var name: String? = null
        var appResourceList: List<AppResourceListBean>? = null

        class AppResourceListBean {
            var id: Long = 0
            var name: String = ""
            var photoUrl: String = ""

            /**
             * JvmName keeps these getters from clashing with the property getters of the same JVM
             * name. Java callers see them as getNameValue and getPhotoUrlValue.
             */
            @JvmName("getNameValue")
            fun getName(): String = name

            @JvmName("getPhotoUrlValue")
            fun getPhotoUrl(): String = photoUrl
        }
    }
}
