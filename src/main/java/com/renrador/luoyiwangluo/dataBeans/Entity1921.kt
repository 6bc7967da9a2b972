package com.renrador.luoyiwangluo.dataBeans

/**
 * 资源目录: the sub-folders (page 1 only) and the resources of one folder page.
 */
class Entity1921 {
    var appResourceCategoryList: List<AppResourceCategoryListItem>? = null
    var appResourceList: List<AppResourceListItem>? = null

    class AppResourceCategoryListItem {
        var id: Long = 0
        var name: String = ""
    }

    /**
     * Type: 1 image, 2 video, 4 courseware, 5 audio, 6-8 office, 9 pdf, 10 web.
     */
    class AppResourceListItem {
        var id: Long = 0
        var name: String = ""
        var type: Int = 0
        var resourceUrl: String = ""
        var coverUrl: String = ""
        /**
         * Nullable, unlike the other urls here, so callers must handle null.
         */
        var photoUrl: String? = ""
        var fileSize: Long = 0
        /**
         * The page of a courseware to open at, from 1.
         */
        var pageNo: Int = 1
        /**
         * 1 when the resource is on the user's shelf.
         */
        var isCollection: Int = 0

        /**
         * Has no field of its own: reads and writes go to isCollection.
         */
        var collection: Int
            @JvmName("collectionValue") get() = isCollection
            /**
             * Renamed because setCollection(int) is already the JVM setter of the isCollection
             * property.
             */
            @JvmName("setCollectionValue") set(value) {
                isCollection = value
            }

        /**
         * Renamed because isCollection() is already the JVM getter of the isCollection property.
         */
        @JvmName("isCollectionValue")
        fun isCollection(): Int = isCollection

        /**
         * Renamed for the same setCollection(int) clash.
         */
        @JvmName("setCollectionFun")
        fun setCollection(value: Int) {
            isCollection = value
        }

        /**
         * Renamed because getName() is already the JVM getter of name.
         */
        @JvmName("getNameValue")
        fun getName(): String = name

        @JvmName("getPhotoUrlValue")
        fun getPhotoUrl(): String? = photoUrl
    }
}
