package com.renrador.luoyiwangluo.dataBeans

/**
 * 首页内容: banners, icons and the chosen sections.
 */
class Entity1305 {
    /**
     * Any of these lists can be null. MainViewModel turns null into an empty list.
     */
    var bannerList: List<BannerBean>? = null
    var iconList: List<IconBean>? = null
    var classifyChoiceList: List<ClassifyChoiceBean>? = null

    /**
     * Banners and icons are cached as Gson JSON keyed by field name. Renaming a field makes old
     * caches read as empty lists.
     */
    class BannerBean {
        var id: Long = 0
        var photoUrl: String? = null
        /**
         * The link opened on a tap.
         */
        var content: String? = null
    }

    class IconBean {
        var id: Long = 0
        /**
         * The function code (1..16, 99) that picks the screen.
         */
        var name: String? = null
        var note: String? = null
        /**
         * The icon image url.
         */
        var content: String? = null
        var contentType: String? = null
    }

    class ClassifyChoiceBean {
        /**
         * The section code: 1 open class, 2 class, 5 courseware, 6 video, 7 news.
         */
        var name: String? = null
        var note: String? = null
        /**
         * The items shown under this section.
         */
        var content: List<ClassifyItemBean>? = null

        class ClassifyItemBean {
            var id: Long = 0
            var photo: String? = null
            var title: String? = null
            var purchases = 0
            var name: String? = null
            var date: String? = null
            var url: String? = null
        }
    }
}
