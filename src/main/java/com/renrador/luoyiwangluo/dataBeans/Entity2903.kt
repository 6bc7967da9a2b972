package com.renrador.luoyiwangluo.dataBeans

/**
 * 直播列表. pageTotal defaults to 1, so an unfilled object reads as one complete page.
 */
class Entity2903 {
    var broadcasts: List<BroadCastBean>? = null
    var pageTotal = 1

    class BroadCastBean {
        var id: Long = 0
        var title: String? = null
        var coverUrl: String? = null
        var description: String? = null
        /**
         * Sent in clear: the detail page compares the typed password with it.
         */
        var password: String? = null
        /**
         * The broadcaster's user id.
         */
        var userId: Long = 0
        /**
         * The broadcaster's name and photo come with each item.
         */
        var broadcasterName: String? = null
        var broadcasterPhotoUrl: String? = null
        /**
         * A date in java.util.Date bean form; see TimeBean.
         */
        var broadcastTime: TimeBean? = null
        /**
         * 0 not started yet; any other value is live or finished.
         */
        var status = 0
        var chattingRoomId: String? = null
        var recordUrl: String? = null
    }
}
