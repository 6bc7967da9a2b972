package com.renrador.luoyiwangluo.dataBeans

/**
 * Every field but createTime has a default, so construction needs at least createTime, which may
 * be null.
 */
data class SchoolClass (
    /**
     * code : NAUX4
     * createTime : {"date":null,"day":null,"hours":0,"minutes":0,"month":null,"seconds":0,"time":null,"timezoneOffset":0,"year":0}
     * description : 描述描述
     * descriptionUrl :
     * endTime :
     * groupId : 12de5f3fb1014ca6b6c2b45d639cca0c
     * id : 3
     * ifMaster : false
     * isAdd : 2
     * keyWord : 初次见面
     * minMembershipLevel : 0
     * name : 某学校五班
     * purchases : 0
     * schoolId : 1
     * sortCode : 0
     * startTime :
     * status : 1
     * txgroupId : 66996320639455232
     * type : 1
     */

    val code: String = "",
    val purchases: Int= 0,
    val groupId: String= "",
    val description: String ="",
    val isAdd: Int= 0,
    val type: Int= 0,
    val sortCode: Int= 0,
    val keyWord: String= "",
    val minMembershipLevel: Int= 0,
    val photoUrl: String= "",
    val createTime: TimeBean?,
    val ifMaster: Boolean= false,
    val schoolId: Long= 0,
    val name: String= "",
    val descriptionUrl: String= "",
    val startTime: String= "",
    val txgroupId: String= "",
    val endTime: String= "",
    val id: Long= 0,
    val status: Int= 0
)
