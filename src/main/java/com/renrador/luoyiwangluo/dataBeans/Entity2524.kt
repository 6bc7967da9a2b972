/*
 * Holds one roll-call record as plain mutable data: a teacher name, a call time, and six
 * separately named lists of UserItem entries. Each UserItem carries the call, course, class,
 * school and explanation fields, and can nest a CalledUser with that person's profile. There is no
 * logic, and nothing ties one list to another. Every field starts as an empty string, zero or null
 * until it is assigned.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2524 {
    var teacherName = ""
    var callDate: TimeBean? = null
    /**
     * Each list stays null until assigned, so callers must null-check, and a null list is distinct
     * from an empty one.
     */
    var leaveList: List<UserItem>? = null
    var escapeList: List<UserItem>? = null
    var lateList: List<UserItem>? = null
    var earlyList: List<UserItem>? = null
    var arriveList: List<UserItem>? = null
    var explainList: List<UserItem>? = null
    /**
     * As an inner class, a UserItem can only be created through an Entity2524 instance and keeps a
     * reference to it.
     */
    inner class UserItem{
        var callUserId:Long = 0
        var callUserPhotoUrl = ""
        var callUserName = ""
        var id:Long = 0
        var callDate = ""  //时间
        var callMessage = ""  //右侧信息
        var calledUser:CalledUser? = null  //点名人员


        var courseId:Int = 0  //课程ID
        var classId:Int = 0  //班级ID
        /**
         * Values other than 1 and 0 have no stated meaning.
         */
        var status:Int = 0  //1已解释，0未解释
        var explainReason = ""  //原因

        var explainDate = ""

        var callNameTotalId:Long = 0

        var schoolId:Int = 0 //学校id

        var calledUserId:Int = 0 //人员id

        var createTime = ""

        var explainBeforeStatus = 0

        /**
         * Also inner, so it needs a UserItem instance to construct, and calledUser stays null
         * until one is set.
         */
        inner class CalledUser{
            var clount = 0
            var sign = ""
            var deviceType = 0
            var id = 0
            var description = ""
            var photoUrl = ""
            var familyName = ""
            var imAdded:Int = 0
            var keyword = ""
            var loginNameOrMobile = ""
            var tximAdded = ""
            var sex:Int = 0
            var parentId:Int = 0
            /**
             * The default of 0 matches none of the listed roles.
             */
            var roleType:Int = 0  //1是老人  2是司机   3是群组  4是学生 5是老师  6是学员  7是宿舍
            var loginName = ""  //司机才有登录账号
            var limitCount:Int = 0
            var startTime = ""  //课程数据才有
            var name = ""
            var type:Int = 0
            var status:Int = 0
            var email =""
            var deviceImsi = ""
            var endTime = ""   //课程数据才有
            var membershipLevel:Int = 0
            var roleIds = ""  //司机专属
            var familyMobile = ""
            var broadcastToken = ""  //群组专属
            var fromSchool = ""
            var schoolId:Int = 0
            var fromCity = ""
            var address = ""
            var mobile = ""
            var identityCard = ""  //老人老师学生司机不同
            var token = ""
            var password = ""
        }
    }
}
