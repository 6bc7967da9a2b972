package com.renrador.luoyiwangluo.dataBeans

//通讯录
class Entity2527 {
    var userList:List<UserListItem>? = null
    /**
     * Inner class, so each UserListItem needs an Entity2527 instance to exist.
     */
    inner class UserListItem{
        var clount= 0
        var sign = ""
        var deviceType = 0
        var id = 0   //老人id   老师id  学校id  学生id
        var description = ""
        var photoUrl = ""
        var imAdded:Int = 0
        var keyword = ""
        var loginNameOrMobile = ""
        var tximAdded = ""
        var sex:Int = 0
        /**
         * Zero stands in for no parent, since the field cannot be null.
         */
        var parentId:Int = 0    //老人老师学校id都没有  学生是所属老师id
        var roleType:Int = 0    //1是老人  2是司机   3是群组  4是学生 5是老师  6是学员  7是宿舍
        var loginName = ""
        var limitCount:Int = 0
        var startTime = ""
        var name = ""    //老人 老师 学生 学校名字
        var type:Int = 0  //学校才有  0人员   1学校   2宿舍的父id
        var status:Int = 0
        var email =""
        var deviceImsi = ""
        var endTime = ""
        var membershipLevel:Int = 0
        var roleIds = ""
        var familyName = ""    //人员才有
        var familyMobile = ""  //人员才有
        var broadcastToken = ""
        var fromSchool = ""
        /**
         * Despite the name, the comment marks this as holding a teacher id.
         */
        var schoolId:Int = 0  //老师id
        var fromCity = ""
        var address = ""
        var mobile = ""
        var identityCard = ""
        var token = ""
        var password = ""
    }
}
