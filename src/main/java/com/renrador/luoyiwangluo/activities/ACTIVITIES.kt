/*
 * Maps named constants to the Activity classes the app launches, so a caller builds an Intent from
 * a constant instead of importing each screen class; StartActivity, for example, opens
 * ACTIVITIES.Splash.activity. Each constant holds exactly one Class, which Kotlin reads as
 * activity and Java as activityClass() or getActivity(). The mapping runs one way only: some
 * classes back more than one constant, so a class alone does not identify the constant used to
 * open it. Adding a screen means adding an import and a constant here.
 */
package com.renrador.luoyiwangluo.activities

import com.renrador.luoyiwangluo.activities.ad.AdActivity
import com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity
import com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify
import com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity
import com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer
import com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity
import com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity
import com.renrador.luoyiwangluo.activities.chatPage.ChatActivity
import com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity
import com.renrador.luoyiwangluo.activities.classes.ClassesActivity
import com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity
import com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity
import com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity
import com.renrador.luoyiwangluo.activities.comment.CommentActivity
import com.renrador.luoyiwangluo.activities.course.CourseActivity
import com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity
import com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity
import com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity
import com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity
import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverActivity
import com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity
import com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity
import com.renrador.luoyiwangluo.activities.createLive.CreateLiveActivity
import com.renrador.luoyiwangluo.activities.download.DownloadActivity
import com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity
import com.renrador.luoyiwangluo.activities.forum.ForumListActivity
import com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity
import com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity
import com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity
import com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity
import com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity
import com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity
import com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity
import com.renrador.luoyiwangluo.activities.forumVideoPlayer.ForumVideoPlayerActivity
import com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity
import com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity
import com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity
import com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity
import com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity
import com.renrador.luoyiwangluo.activities.information.InformationActivity
import com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity
import com.renrador.luoyiwangluo.activities.live.LiveActivity
import com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity
import com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomActivity
import com.renrador.luoyiwangluo.activities.liveVideoPlayer.LiveVideoPlayerActivity
import com.renrador.luoyiwangluo.activities.login.LoginActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity
import com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity
import com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity
import com.renrador.luoyiwangluo.activities.newsList.NewsListActivity
import com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity
import com.renrador.luoyiwangluo.activities.officeResourceReader.OfficeResourceReader
import com.renrador.luoyiwangluo.activities.openClass.OpenClassActivity
import com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity
import com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity
import com.renrador.luoyiwangluo.activities.photoviewer.PhotoViewerActivity
import com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity
import com.renrador.luoyiwangluo.activities.setting.SettingActivity
import com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity
import com.renrador.luoyiwangluo.activities.signUp.SignUpActivity
import com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity
import com.renrador.luoyiwangluo.activities.sourceSearch.SourceSearchActivity
import com.renrador.luoyiwangluo.activities.splash.SplashActivity
import com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity
import com.renrador.luoyiwangluo.activities.systemInfo.SystemNotificationActivity
import com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailActivity
import com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity
import com.renrador.luoyiwangluo.activities.videoList.VideoListActivity
import com.renrador.luoyiwangluo.activities.videoReader.VideoReaderActivity
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity

/**
 * The getter is renamed to activityClass because the explicit getActivity() below would otherwise
 * have the same JVM signature as the property's default getter, a platform declaration clash that
 * stops compilation. Class<*> accepts any class, and nothing here checks that it is an Activity.
 */
enum class ACTIVITIES(@get:JvmName("activityClass") val activity: Class<*>) {
    /**
     * Constants get ordinals in declaration order, so inserting or moving one shifts ordinal() and
     * the order of values(). valueOf and name() use the constant names, so renaming one changes
     * lookups by name. StartActivity launches this constant.
     */
    Splash(SplashActivity::class.java),//启动页
    Login(LoginActivity::class.java),//登录
    AD(AdActivity::class.java),//广告页
    MAIN(MainPageActivity::class.java),//主页
    /**
     * WEB opens WebViewReaderActivity, a different class from ResourceWeb's ResourceWebActivity.
     */
    WEB(WebViewReaderActivity::class.java),//webView活动
    NewsList(NewsListActivity::class.java),//新闻列表页
    Information(InformationActivity::class.java),//资讯列表页
    Classes(ClassesActivity::class.java),//班级管理页
    ClassCreate(ClassCreateActivity::class.java),//班级创建页
    ClassOut(ClassOutActivity::class.java),//出班级页
    ClassIn(ClassInActivity::class.java),//入班级页
    /**
     * CourseCreateActivity also backs OpenClassCreateCourse, so both constants open the same
     * screen class.
     */
    CourseCreate(CourseCreateActivity::class.java),//课程创建活动
    PhotoView(PhotoViewerActivity::class.java),//图片大图查看活动
    AskForLeave(AskForLeaveActivity::class.java),//请假活动
    /**
     * The constant is spelled AskForLiveModify while its class is AskForLeaveModify; callers must
     * use the constant name as written.
     */
    AskForLiveModify(AskForLeaveModify::class.java),//请假修改
    CreateExplain(CreateExplainActivity::class.java),//创建说说活动
    ExplainDetail(ExplainDetailActivity::class.java),//说说详情活动
    TeacherCallingDetail(TeacherDetailActivity::class.java),//请假详情
    ObtainRollCall(ObtainRollCallActivity::class.java),//考勤请假列表页
    AddMember(AddMemberActivity::class.java),//拉成员进入班级
    Course(CourseActivity::class.java),//课程列表
    /**
     * CourseWareRead opens CourseReaderActivity, a different class from the ones behind
     * CoursewareList and CoursewareCover further down.
     */
    CourseWareRead(CourseReaderActivity::class.java),//课程课件阅读的活动
    /**
     * VideoReader, LiveVideo and ForumVideo each open a separate player class.
     */
    VideoReader(VideoReaderActivity::class.java),//视频播放的活动
    CourseAddContent(ItemAddToCourseActivity::class.java),//添加内容到课程活动
    CreateHomework(CreateHomeworkActivity::class.java),//布置作业活动
    SubmitHomework(SubmitHomeworkActivity::class.java),//提交作业活动
    HomeworkDetail(HomeworkDetailActivity::class.java),//作业批改活动
    /**
     * Forum is the list screen; the Forum constants from ForumVideo to ForumReview each map to
     * their own class.
     */
    Forum(ForumListActivity::class.java),//论坛列表活动
    Chat(ChatActivity::class.java),//聊天活动
    ChatMessage(ChatMessageActivity::class.java),//聊天信息活动
    AskForQuestions(AskForQuestionsActivity::class.java),//问卷、调查活动
    ShowRoom(ShowRoomActivity::class.java),//作品集活动
    InnerSource(SourcePackageActivity::class.java),//站内资源活动
    /**
     * Live, CreateLive, LiveRoom, LiveDetail and LiveVideo each map to a distinct class.
     */
    Live(LiveActivity::class.java),//直播课list页
    CreateLive(CreateLiveActivity::class.java),//创建直播
    LiveRoom(LiveRoomActivity::class.java),//直播间
    LiveDetail(LiveDetailActivity::class.java),//直播详情
    LiveVideo(LiveVideoPlayerActivity::class.java),//直播视频播放的活动
    /**
     * UserSet and Setting open different classes, UserSettingActivity and SettingActivity.
     */
    UserSet(UserSettingActivity::class.java),//个人信息活动
    Setting(SettingActivity::class.java),//设置活动
    HomeworkInfo(HomeworkInfoActivity::class.java),//作业详情

    /**
     * WHITEBORAD and BORAD share the same inline note but open different classes: CommentActivity
     * here and MainBoradActivity below.
     */
    WHITEBORAD(CommentActivity::class.java),//批注版
    BORAD(MainBoradActivity::class.java),//批注版

    CoursewareList(CoursewareListActivity::class.java),//课件列表页
    CoursewareCover(CoursewareCoverActivity::class.java),//课件封面页
    VideoList(VideoListActivity::class.java),//视频列表页
    DownloadList(DownloadActivity::class.java),//下载列表页

    ForumVideo(ForumVideoPlayerActivity::class.java),//论坛视频播放页

    ForumSearch(ForumSearchActivity::class.java),//论坛搜索页
    ForumSend(ForumSendActivity::class.java),//论坛发布页
    ForumDetail(ForumDetailContentActivity::class.java),//帖子内容页
    ForumReplyDetail(ForumReplyDetailActivity::class.java),//帖子回复详情页
    ForumReport(ForumReportActivity::class.java),//举报分类列表页
    ForumManager(ForumManagerActivity::class.java),//帖子管理页
    PersonForum(PersonnalForumListActivity::class.java),//我的帖子相关信息页
    SystemNotice(SystemNotificationActivity::class.java),//系统信息列表页
    ForumReview(ForumReviewActivity::class.java),//论坛审核列表页
    MyHomework(MyHomeworkActivity::class.java),//我的作业页
    MyGrowthTrack(MyGrowthTrackActivity::class.java),//我的成长轨迹页
    MyGrade(MyGradeActivity::class.java),//我的成绩页
    GradeDetail(GradeDetailActivity::class.java),//成绩详情页
    SignUp(SignUpActivity::class.java),//我要报名页
    HomeSchool(HomeSchoolActivity::class.java),//家校联系页
    HomeSchoolDetail(HomeSchoolDetailActivity::class.java),//家校联系详情页

    /**
     * OpenClass and OnLineClass both hold OpenClassActivity, so that class starts the same way
     * from either constant unless the Intent carries something else to tell them apart.
     */
    OpenClass(OpenClassActivity::class.java),//商城页
    OpenClassTypeManager(OpenClassTypeManagerActivity::class.java),//公开课分类页
    /**
     * Shares CourseCreateActivity with CourseCreate.
     */
    OpenClassCreateCourse(CourseCreateActivity::class.java),//公开课创建课程页
    /**
     * Same class as OpenClass; the two differ only by constant name.
     */
    OnLineClass(OpenClassActivity::class.java),//公开课管理页

    /**
     * CourseCover opens CourseCoverActivity, which is distinct from CoursewareCover's
     * CoursewareCoverActivity.
     */
    CourseCover(CourseCoverActivity::class.java),//课程封面页
    ResourceWeb(ResourceWebActivity::class.java),//站内查看页

    /**
     * AudioMain and OfficeReader map to AudioMainPlayer and OfficeResourceReader, whose names lack
     * the Activity suffix used elsewhere; the Class<*> field accepts them either way.
     */
    AudioMain(AudioMainPlayer::class.java),//音频播放页

    SourceSearch(SourceSearchActivity::class.java),//资源模块搜索页

    OfficeReader(OfficeResourceReader::class.java),//office阅读页

    BindSchool(BindSchoolActivity::class.java),//绑定学校

    /**
     * StartActivity lives in this package, so it needs no import. As the last constant, it carries
     * no trailing comma.
     */
    Start(StartActivity::class.java)//启动活动
    /**
     * The semicolon ends the entry list and is required because the enum declares a member after
     * it.
     */
    ;

    // Java-style accessor, called as ACTIVITIES.X.getActivity()
    fun getActivity() = activity
}
