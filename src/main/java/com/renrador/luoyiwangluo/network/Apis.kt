/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, from which Retrofit generates
 * the implementation. Every method but one POSTs a BaseRequestJson body to the same relative path
 * app/trade, so the path never tells the calls apart. Each method differs only in the response
 * type the converter decodes into, wrapped in APIResponse and delivered through LiveData.
 * getImageInfo is the exception: a GET to a caller-supplied URL that returns the raw body in a
 * Call. Several methods share one response type, so changing such an entity class changes the
 * parsing of every call that returns it.
 */
package com.renrador.luoyiwangluo.network

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1104
import com.renrador.luoyiwangluo.dataBeans.Entity1106
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import com.renrador.luoyiwangluo.dataBeans.Entity1205
import com.renrador.luoyiwangluo.dataBeans.Entity1301
import com.renrador.luoyiwangluo.dataBeans.Entity1305
import com.renrador.luoyiwangluo.dataBeans.Entity1307
import com.renrador.luoyiwangluo.dataBeans.Entity1308
import com.renrador.luoyiwangluo.dataBeans.Entity1501
import com.renrador.luoyiwangluo.dataBeans.Entity1502
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.Entity1613
import com.renrador.luoyiwangluo.dataBeans.Entity1801
import com.renrador.luoyiwangluo.dataBeans.Entity1804
import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1917
import com.renrador.luoyiwangluo.dataBeans.Entity1920
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2002
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.luoyiwangluo.dataBeans.Entity2005
import com.renrador.luoyiwangluo.dataBeans.Entity2007
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.dataBeans.Entity2201
import com.renrador.luoyiwangluo.dataBeans.Entity2301
import com.renrador.luoyiwangluo.dataBeans.Entity2304
import com.renrador.luoyiwangluo.dataBeans.Entity2401
import com.renrador.luoyiwangluo.dataBeans.Entity2402
import com.renrador.luoyiwangluo.dataBeans.Entity2506
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.dataBeans.Entity2522
import com.renrador.luoyiwangluo.dataBeans.Entity2524
import com.renrador.luoyiwangluo.dataBeans.Entity2601
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.dataBeans.Entity2708
import com.renrador.luoyiwangluo.dataBeans.Entity2719
import com.renrador.luoyiwangluo.dataBeans.Entity2720
import com.renrador.luoyiwangluo.dataBeans.Entity2730
import com.renrador.luoyiwangluo.dataBeans.Entity2802
import com.renrador.luoyiwangluo.dataBeans.Entity2803
import com.renrador.luoyiwangluo.dataBeans.Entity2902
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.dataBeans.Entity2906
import com.renrador.luoyiwangluo.dataBeans.Entity2908
import com.renrador.luoyiwangluo.dataBeans.Entity2909
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.dataBeans.Entity3001
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.dataBeans.Entity3204
import com.renrador.luoyiwangluo.dataBeans.Entity3206
import com.renrador.luoyiwangluo.dataBeans.Entity3208
import com.renrador.luoyiwangluo.dataBeans.Entity3214
import com.renrador.luoyiwangluo.dataBeans.Entity3218
import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.luoyiwangluo.dataBeans.Entity3224
import com.renrador.luoyiwangluo.dataBeans.Entity3226
import com.renrador.luoyiwangluo.dataBeans.Entity3228
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.luoyiwangluo.dataBeans.Entity3337
import com.renrador.luoyiwangluo.dataBeans.Entity3401
import com.renrador.luoyiwangluo.dataBeans.Entity3402
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.network.commonRetrofit.APIResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Returning LiveData rather than Call needs a call adapter factory that can produce LiveData
 * registered on the Retrofit builder; without it, calling these methods fails. The relative path
 * app/trade is resolved against the builder's base URL.
 */
interface Apis {
    /**
     *登录
     * */
    @POST("app/trade")
    fun login(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1203>>

    /**
     *登录
     * */
    @POST("app/trade")
    fun doLogin(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1203>>

    /**
     *修改用户信息
     * */
    @POST("app/trade")
    fun modifyUser(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1106>>

    /**
     *首页数据
     * */
    @POST("app/trade")
    fun getShowRoom(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1501>>

    /**
     *首页分类数据
     * */
    @POST("app/trade")
    fun getGategories(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1502>>

    /**
     *检查更新
     * */
    @POST("app/trade")
    fun checkUpdata(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1104>>

    /**
     * Decodes into Entity1305. Because the path is shared with every other POST, what the server
     * returns here depends entirely on the fields set on the BaseRequestJson.
     */
    @POST("app/trade")
    fun getPageContent(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1305>>

    /**
     *广告
     * */
    @POST("app/trade")
    fun getAd(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1205>>

    /**
     * Shares Entity1205 with getAd above, so both responses are parsed with one model and any
     * change to Entity1205 alters the parsing of both calls.
     */
    @POST("app/trade")
    fun getOfficeUrl(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1205>>

    /**
     *注册
     * */
    @POST("app/trade")
    fun signUp(@Body data: BaseRequestJson): LiveData<APIResponse<EntitySimple>>

    /**
     *首页一级栏目
     * */
    @POST("app/trade")
    fun getTopDir(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1920>>

    /**
     * Returns Entity1921. As with every LiveData method here, the response is not ready when the
     * method returns; it arrives later through the observed LiveData.
     */
    @POST("app/trade")
    fun getSource(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1921>>

    /**
     *我的书架
     * */
    @POST("app/trade")
    fun getBookShelf(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1901>>

    /**
     *我的书架（按类型，1901/2109）
     * */
    @POST("app/trade")
    fun getCollection(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2601>>

    /**
     *获取学校列表
     * */
    @POST("app/trade")
    fun getSchools(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1301>>

    /**
     *获取角色列表
     * */
    @POST("app/trade")
    fun getRole(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1307>>

    /**
     *检查是否成为刷卡用户
     * */
    @POST("app/trade")
    fun checkIsCardUser(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1308>>

    /**
     *班级列表
     * */
    @POST("app/trade")
    fun getClasses(@Body date: BaseRequestJson): LiveData<APIResponse<Entity1604>>


    /**
     *创建班级
     * */
    @POST("app/trade")
    fun createClass(@Body data: BaseRequestJson): LiveData<APIResponse<EntitySimple>>

    /**
     * Decodes into Entity1801, a model unrelated in type to the Entity1605 used by getCourseList
     * and getCourseDetail below.
     */
    @POST("app/trade")
    fun getCourseDetailList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1801>>


    /**
     * Returns the outer Entity1605; getCourseDetail below reuses its nested bean type for single
     * items.
     */
    @POST("app/trade")
    fun getCourseList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1605>>

    /**
     * Decodes the nested Entity1605.CourseListBean directly, so this response must match the shape
     * of one element of getCourseList's type, not the outer Entity1605. Editing CourseListBean
     * therefore affects both calls.
     */
    @POST("app/trade")
    fun getCourseDetail(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1605.CourseListBean>>

    /**
     * Returns Entity2520 rather than getCourseList's Entity1605, so the two lists are parsed with
     * separate models.
     */
    @POST("app/trade")
    fun getManagedCourseList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2520>>

    /**
     * 相册列表
     * */
    @POST("app/trade")
    fun getAlbum(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1613>>

    /**
     * Decodes into Entity2708, a different model from getAlbum's Entity1613 above.
     */
    @POST("app/trade")
    fun getCourseAlbum(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2708>>

    /**
     * Returns Entity2517. Every POST method takes the same BaseRequestJson type, so nothing at
     * compile time checks that the body built for this call carries the fields it expects.
     */
    @POST("app/trade")
    fun getStudentList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2517>>

    /**
     * Decodes the nested Entity3201.ForumData directly, while getForumList below decodes the outer
     * Entity3201, so both calls depend on the same element model.
     */
    @POST("app/trade")
    fun getCurrentPost(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3201.ForumData>>

    /**
     * Entity2522 here and getCallDetailInfo's Entity2524 below are distinct models, so their
     * responses are parsed independently.
     */
    @POST("app/trade")
    fun getExplainDetail(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2522>>

    @POST("app/trade")
    fun getCallDetailInfo(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2524>>

    /**
     * 所有列表
     * */
    @POST("app/trade")
    fun getAllList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2506>>

    /**
     * Returns Entity1804, a different model from getAllList's Entity2506 above.
     */
    @POST("app/trade")
    fun getAlreadyInList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1804>>

    /**
     * Decodes into Entity2906; no other method in this interface returns that type.
     */
    @POST("app/trade")
    fun checkLiveManager(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2906>>

    /**
     * 课表
     * */
    @POST("app/trade")
    fun getScheduleImage(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2730>>

    /**
     * Shares Entity1916 with getResourceDetail below, so both responses are parsed with one model
     * and a change to it affects both.
     */
    @POST("app/trade")
    fun getCourseware(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1916>>

    @POST("app/trade")
    fun getResourceDetail(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1916>>

    @GET
    fun getImageInfo(@Url url: String): Call<ResponseBody>

    /**
     * 班级信息
     * */
    @POST("app/trade")
    fun getClassInfo(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1604.SchoolClass>>

    /**
     * 核心信息权限
     * */
    @POST("app/trade")
    fun getInnerPermission(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1917>>

    /**
     * Decodes into Entity2005; no other method in this interface returns that type.
     */
    @POST("app/trade")
    fun getMaster(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2005>>

    /**
     * 申请表
     * */
    @POST("app/trade")
    fun getSignUpModel(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3001>>

    /**
     * 请假列表
     * */
    @POST("app/trade")
    fun getLeaveList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2003>>

    /**
     * Entity2002 here and getLeaveList's Entity2003 above are distinct models.
     */
    @POST("app/trade")
    fun getSelfList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2002>>

    /**
     * 资讯
     * */
    @POST("app/trade")
    fun getNews(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2301>>

    /**
     * 信息详情
     * */
    @POST("app/trade")
    fun getInformationDetail(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2402>>

    /**
     * 信息列表
     * */
    @POST("app/trade")
    fun getInformation(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2401>>

    /**
     * Decodes into Entity2701, separate from the Entity2719 and Entity2720 returned by the member
     * lists below.
     */
    @POST("app/trade")
    fun getTeacherList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2701>>

    /**
     * 家校互动成长记录
     * */
    @POST("app/trade")
    fun getGrowth(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2201>>

    /**
     * Returns Entity2706, while getPrivateBank below returns Entity1907, so the two responses are
     * parsed independently.
     */
    @POST("app/trade")
    fun getListBank(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2706>>

    /**
     * 用户关系
     * */
    @POST("app/trade")
    fun getRelationShip(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2911>>

    /**
     * Returns Entity2903. getLiveUrl, getBroadCastPushUrl and getBroadcasterList below each decode
     * into a different type, so changing one of those models does not affect this call.
     */
    @POST("app/trade")
    fun getLivingData(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2903>>

    /**
     * 通知列表
     * */
    @POST("app/trade")
    fun getNoticeList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2304>>

    /**
     * Decodes into Entity1907, distinct from getListBank's Entity2706 above.
     */
    @POST("app/trade")
    fun getPrivateBank(@Body data: BaseRequestJson): LiveData<APIResponse<Entity1907>>

    /**
     * 评论信息列表
     * */
    @POST("app/trade")
    fun getCommentList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3337>>

    /**
     * 作业列表
     * */
    @POST("app/trade")
    fun getHomeworkList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2007>>

    /**
     * 作业详情列表
     * */
    @POST("app/trade")
    fun getHomeworkDetailList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2008>>

    /**
     * 获取二级回复
     * */
    @POST("app/trade")
    fun getSecondaryReply(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3204>>

    /**
     * 验证列表
     * */
    @POST("app/trade")
    fun getVerifyList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3220>>

    /**
     * Returns EntitySimple, the same type as signUp and createClass, so this response offers only
     * what that shared model holds, and any change to EntitySimple reaches all three calls.
     */
    @POST("app/trade")
    fun getVeri(@Body data: BaseRequestJson): LiveData<APIResponse<EntitySimple>>

    /**
     * 获取回复
     * */
    @POST("app/trade")
    fun getReplies(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3203>>

    /**
     * 成绩List
     * */
    @POST("app/trade")
    fun getScoreList(@Body data: BaseRequestJson): LiveData<APIResponse<JsonObject>>

    /**
     * Decodes into Entity3218. Callers reach it by the exact name forumHornor.
     */
    @POST("app/trade")
    fun forumHornor(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3218>>

    /**
     * 是否已打分
     * */
    @POST("app/trade")
    fun getIsScored(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3214>>

    /**
     * 审核列表
     * */
    @POST("app/trade")
    fun getReviewList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3226>>

    /**
     * 禁言列表
     * */
    @POST("app/trade")
    fun getSilenceList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3224>>

    /**
     * 举报分类列表
     * */
    @POST("app/trade")
    fun getReportTypeList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3228>>

    /**
     * Returns Entity3402, a model separate from getOpenClassPermission's Entity3401 below.
     */
    @POST("app/trade")
    fun getDicList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3402>>

    /**
     * Returns Entity3230, distinct from getReportTypeList's Entity3228 above, so the two lists are
     * parsed with separate models.
     */
    @POST("app/trade")
    fun getReportList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3230>>

    /**
     * 论坛选项列表
     * */
    @POST("app/trade")
    fun getForumTypeList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3206>>

    /**
     * 论坛列表
     * */
    @POST("app/trade")
    fun getForumList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3201>>

    /**
     * Decodes into Entity3208, a different model from getForumList's Entity3201 above.
     */
    @POST("app/trade")
    fun getPersonForum(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3208>>

    /**
     * 是否有开班权限
     * */
    @POST("app/trade")
    fun getOpenClassPermission(@Body data: BaseRequestJson): LiveData<APIResponse<Entity3401>>

    /**
     * 当前直播房间信息
     * */
    @POST("app/trade")
    fun getCurrentLive(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2918>>

    /**
     * Returns Entity2908, while getBroadCastPushUrl below returns Entity2909, so the two URL
     * responses are parsed with separate models.
     */
    @POST("app/trade")
    fun getLiveUrl(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2908>>

    /**
     * 直播url
     * */
    @POST("app/trade")
    fun getBroadCastPushUrl(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2909>>

    /**
     * 正在直播列表
     * */
    @POST("app/trade")
    fun getBroadcasterList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2902>>

    /**
     * getMemberList and getMemberOutList below decode into separate types, Entity2719 and
     * Entity2720, though both take the same BaseRequestJson.
     */
    @POST("app/trade")
    fun getMemberList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2719>>

    @POST("app/trade")
    fun getMemberOutList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2720>>

    /**
     * 获取子女列表
     * */
    @POST("app/trade")
    fun getSonList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2802>>

    /**
     * 获取考勤列表
     * */
    @POST("app/trade")
    fun getAttendanceList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2803>>

    /**
     * 年级列表
     * */
    @POST("app/trade")
    fun getGradeList(@Body data: BaseRequestJson): LiveData<APIResponse<Entity2108>>


}
