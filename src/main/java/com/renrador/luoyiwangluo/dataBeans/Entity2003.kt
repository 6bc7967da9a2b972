package com.renrador.luoyiwangluo.dataBeans

/**
 * 请假列表. pageTotal defaults to 1, so an unfilled object reads as one complete page.
 */
class Entity2003 {
    var leaveList: List<LeaveListBean>? = null
    var pageTotal = 1

    class LeaveListBean {
        var id: Long = 0
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        var startDate: String? = null
        var endDate: String? = null
        var reason: String? = null
        /**
         * 0 not yet approved, 1 approved.
         */
        var status = 0
        /**
         * Nullable, so reads of the requester's name and photo need a null check.
         */
        var leaveUser: LeaveUserBean? = null
        var userResourceList: List<UserResourceListItem>? = null

        class LeaveUserBean {
            var id: Long = 0
            var name: String? = null
            var photoUrl: String? = null
        }
    }
}
