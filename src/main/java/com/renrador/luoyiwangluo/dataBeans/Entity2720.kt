package com.renrador.luoyiwangluo.dataBeans

/**
 * 可添加的成员: the school's users who are not yet in the class.
 */
class Entity2720 {
    var memberList: List<MemberListItem>? = null

    class MemberListItem {
        var id: Long = 0
        /**
         * Never empty: its first character is the avatar text.
         */
        var name: String = ""
        /**
         * The empty default stands when no url is set.
         */
        var photoUrl: String = ""
        var roleType: Int = 0
    }
}
