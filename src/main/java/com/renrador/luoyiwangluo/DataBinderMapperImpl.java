/*
 * Maps Android layout resources to their ViewDataBinding classes: given a layout id and an
 * inflated root view, it picks the matching binding implementation and constructs it. The resource
 * id first becomes a dense local number from 1 to 125 through a static SparseIntArray. That number
 * selects one of three switch methods in blocks of 50, and inside the chosen switch the view's tag
 * must equal the layout's expected tag string before the binding is built. Two static nested
 * tables answer the reverse questions: tag string to layout id, and variable id to variable name.
 * All tables are filled in static initializers and only read after that.
 */
package com.renrador.luoyiwangluo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.luoyiwangluo.databinding.ActivityAdBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityAddMemberBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityAskForLeaveBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityAskForLiveModifyBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityAskForQuestionsBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityAudioMainPlayerBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityBindSchoolBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityChatBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityChatMessageBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityClassCreateBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityClassInBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityClassOutBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityClassesBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCommentBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCourseAddContentBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCourseBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCourseCoverBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCourseCreateBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCourseReaderBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCoursewareCoverBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCouseListBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCreateExplainBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCreateHomeworkBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityCreateLiveBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityDownloadBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityExplainDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumDetailContentBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumListBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumManagerBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumReplyDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumReportBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumReviewBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumSearchBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumSendBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityForumVideoPlayerBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityGradeDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityHomeSchoolBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityHomeSchoolDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityHomeworkDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityHomeworkInfoBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityInformationBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityInnerSourceBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityItemAddToCourseBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityLiveBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityLiveDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityLiveRoomBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityLiveVideoPlayerBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityLoginBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMainBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMainBoradBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMainPageBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMyDownloadBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMyGradeBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMyGrowthTrackBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityMyHomeworkBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityNewsListBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityObtainRollCallBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityOfficeResourceReaderBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityOpenClassBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityOpenClassCreateCourseBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityOpenClassTypeManagerBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityPersonnalForumListBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityPhotoViewerBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityResourceWebBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySettingBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityShowRoomBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySignUpBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySourcePackageBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySourceSearchBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySplashBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySubmitHomeworkBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivitySystemNotificationBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityTeacherDetailBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityUserSettingBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityVideoListBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityVideoReaderBindingImpl;
import com.renrador.luoyiwangluo.databinding.ActivityWebViewReaderBindingImpl;
import com.renrador.luoyiwangluo.databinding.FirstDirFragmentBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentAlbumBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentAlreadyUpBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentAskForLeaveBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentBookSelfBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentCallRollingBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentCarefullyChosenBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentChoosenBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentCourseAlbumBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentCourseBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentCouseListBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDataBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDirBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadAudioBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadCourseBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadImageBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadOthersBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadVideoBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadedBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentDownloadingBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentForumListBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentHomeMainBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentHomeworkBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentInforFramentBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentInnerDirBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentLeaveBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentListFragmentsBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentLivingBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentMemberBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentMemberInfoChosenBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentMineHomeWorkBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentOpenClassListBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentPersonalBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentRelationshipBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentReportListBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentRewardBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentScheduleBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentSelectableDirBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentShelfDirBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentShowRoomBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentSilenceListBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentSonAttendanceBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentSonGradeBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentSonHomeworkBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentTeachBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentUndoBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentVerifyBindingImpl;
import com.renrador.luoyiwangluo.databinding.FragmentVideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper whose overrides resolve bindings for this module's layouts. The
 * class declares no instance fields; all state sits in static final tables, so every instance
 * answers identically and no call leaves data behind for the next one. The single-view
 * getDataBinder is the only method here that can return a new binding; the others translate ids or
 * names, or report dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any result not above 0 as an unknown layout. A constant of 0 could not be
   * told apart from a miss. The value also decides which switch method holds the case: 1 gives (1
   * - 1) / 50 = 0, so this layout's case sits in internalGetViewDataBinding0. The constants run
   * from 1 to 125 with no gaps.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  /**
   * 2 gives (2 - 1) / 50 = 0 as well. Every constant from 1 to 50 is routed to the first switch
   * method, so its case must live there.
   */
  private static final int LAYOUT_ACTIVITYADDMEMBER = 2;

  private static final int LAYOUT_ACTIVITYASKFORLEAVE = 3;

  private static final int LAYOUT_ACTIVITYASKFORLIVEMODIFY = 4;

  private static final int LAYOUT_ACTIVITYASKFORQUESTIONS = 5;

  private static final int LAYOUT_ACTIVITYAUDIOMAINPLAYER = 6;

  private static final int LAYOUT_ACTIVITYBINDSCHOOL = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCHATMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYCLASSCREATE = 10;

  private static final int LAYOUT_ACTIVITYCLASSIN = 11;

  private static final int LAYOUT_ACTIVITYCLASSOUT = 12;

  private static final int LAYOUT_ACTIVITYCLASSES = 13;

  private static final int LAYOUT_ACTIVITYCOMMENT = 14;

  /**
   * activity_course (15) and activity_course_add_content (16) share a name prefix but get separate
   * numbers, separate cases and separate tag strings. Because the cases compare tags with equals,
   * a tag for one is never accepted by the other's case.
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 15;

  private static final int LAYOUT_ACTIVITYCOURSEADDCONTENT = 16;

  private static final int LAYOUT_ACTIVITYCOURSECOVER = 17;

  private static final int LAYOUT_ACTIVITYCOURSECREATE = 18;

  private static final int LAYOUT_ACTIVITYCOURSEREADER = 19;

  private static final int LAYOUT_ACTIVITYCOURSEWARECOVER = 20;

  private static final int LAYOUT_ACTIVITYCOUSELIST = 21;

  private static final int LAYOUT_ACTIVITYCREATEEXPLAIN = 22;

  private static final int LAYOUT_ACTIVITYCREATEHOMEWORK = 23;

  private static final int LAYOUT_ACTIVITYCREATELIVE = 24;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 25;

  private static final int LAYOUT_ACTIVITYEXPLAINDETAIL = 26;

  private static final int LAYOUT_ACTIVITYFORUMDETAILCONTENT = 27;

  private static final int LAYOUT_ACTIVITYFORUMLIST = 28;

  private static final int LAYOUT_ACTIVITYFORUMMANAGER = 29;

  private static final int LAYOUT_ACTIVITYFORUMREPLYDETAIL = 30;

  private static final int LAYOUT_ACTIVITYFORUMREPORT = 31;

  private static final int LAYOUT_ACTIVITYFORUMREVIEW = 32;

  private static final int LAYOUT_ACTIVITYFORUMSEARCH = 33;

  private static final int LAYOUT_ACTIVITYFORUMSEND = 34;

  private static final int LAYOUT_ACTIVITYFORUMVIDEOPLAYER = 35;

  private static final int LAYOUT_ACTIVITYGRADEDETAIL = 36;

  private static final int LAYOUT_ACTIVITYHOMESCHOOL = 37;

  private static final int LAYOUT_ACTIVITYHOMESCHOOLDETAIL = 38;

  private static final int LAYOUT_ACTIVITYHOMEWORKDETAIL = 39;

  private static final int LAYOUT_ACTIVITYHOMEWORKINFO = 40;

  private static final int LAYOUT_ACTIVITYINFORMATION = 41;

  private static final int LAYOUT_ACTIVITYINNERSOURCE = 42;

  private static final int LAYOUT_ACTIVITYITEMADDTOCOURSE = 43;

  private static final int LAYOUT_ACTIVITYLIVE = 44;

  private static final int LAYOUT_ACTIVITYLIVEDETAIL = 45;

  private static final int LAYOUT_ACTIVITYLIVEROOM = 46;

  private static final int LAYOUT_ACTIVITYLIVEVIDEOPLAYER = 47;

  private static final int LAYOUT_ACTIVITYLOGIN = 48;

  /**
   * 49 is activity_main; its neighbours by name end up in different methods, because the split at
   * 50 follows the numbers and not the names.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 49;

  /**
   * 50 is the largest n with (n - 1) / 50 == 0, making activity_main_borad the last layout handled
   * by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAINBORAD = 50;

  /**
   * 51 gives (51 - 1) / 50 = 1, so activity_main_page opens internalGetViewDataBinding1 even
   * though its name sits right after activity_main_borad.
   */
  private static final int LAYOUT_ACTIVITYMAINPAGE = 51;

  private static final int LAYOUT_ACTIVITYMYDOWNLOAD = 52;

  private static final int LAYOUT_ACTIVITYMYGRADE = 53;

  private static final int LAYOUT_ACTIVITYMYGROWTHTRACK = 54;

  private static final int LAYOUT_ACTIVITYMYHOMEWORK = 55;

  private static final int LAYOUT_ACTIVITYNEWSLIST = 56;

  private static final int LAYOUT_ACTIVITYOBTAINROLLCALL = 57;

  private static final int LAYOUT_ACTIVITYOFFICERESOURCEREADER = 58;

  private static final int LAYOUT_ACTIVITYOPENCLASS = 59;

  private static final int LAYOUT_ACTIVITYOPENCLASSCREATECOURSE = 60;

  private static final int LAYOUT_ACTIVITYOPENCLASSTYPEMANAGER = 61;

  private static final int LAYOUT_ACTIVITYPERSONNALFORUMLIST = 62;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWER = 63;

  private static final int LAYOUT_ACTIVITYRESOURCEWEB = 64;

  private static final int LAYOUT_ACTIVITYSETTING = 65;

  private static final int LAYOUT_ACTIVITYSHOWROOM = 66;

  private static final int LAYOUT_ACTIVITYSIGNUP = 67;

  private static final int LAYOUT_ACTIVITYSOURCEPACKAGE = 68;

  private static final int LAYOUT_ACTIVITYSOURCESEARCH = 69;

  private static final int LAYOUT_ACTIVITYSPLASH = 70;

  private static final int LAYOUT_ACTIVITYSUBMITHOMEWORK = 71;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTIFICATION = 72;

  private static final int LAYOUT_ACTIVITYTEACHERDETAIL = 73;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 74;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 75;

  private static final int LAYOUT_ACTIVITYVIDEOREADER = 76;

  /**
   * 77 is the last activity_ layout. (77 - 1) / 50 = 1, so it is still routed to the second switch
   * method.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEWREADER = 77;

  /**
   * first_dir_fragment does not start with fragment_ but still takes the next number, 78. (78 - 1)
   * / 50 = 77 / 50 = 1 by integer division, so its case is in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FIRSTDIRFRAGMENT = 78;

  /**
   * 79 is the first fragment_ layout. It shares the second switch method with the remaining
   * activity layouts.
   */
  private static final int LAYOUT_FRAGMENTALBUM = 79;

  private static final int LAYOUT_FRAGMENTALREADYUP = 80;

  private static final int LAYOUT_FRAGMENTASKFORLEAVE = 81;

  private static final int LAYOUT_FRAGMENTBOOKSELF = 82;

  private static final int LAYOUT_FRAGMENTCALLROLLING = 83;

  private static final int LAYOUT_FRAGMENTCAREFULLYCHOSEN = 84;

  private static final int LAYOUT_FRAGMENTCHOOSEN = 85;

  private static final int LAYOUT_FRAGMENTCOURSE = 86;

  private static final int LAYOUT_FRAGMENTCOURSEALBUM = 87;

  private static final int LAYOUT_FRAGMENTCOUSELIST = 88;

  private static final int LAYOUT_FRAGMENTDATA = 89;

  private static final int LAYOUT_FRAGMENTDIR = 90;

  private static final int LAYOUT_FRAGMENTDOWNLOADAUDIO = 91;

  private static final int LAYOUT_FRAGMENTDOWNLOADCOURSE = 92;

  private static final int LAYOUT_FRAGMENTDOWNLOADIMAGE = 93;

  private static final int LAYOUT_FRAGMENTDOWNLOADOTHERS = 94;

  private static final int LAYOUT_FRAGMENTDOWNLOADVIDEO = 95;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 96;

  private static final int LAYOUT_FRAGMENTDOWNLOADING = 97;

  private static final int LAYOUT_FRAGMENTFORUMLIST = 98;

  /**
   * 99, fragment_home_main, gives 98 / 50 = 1 and is handled in the second method.
   */
  private static final int LAYOUT_FRAGMENTHOMEMAIN = 99;

  /**
   * 100 gives 99 / 50 = 1, the last number routed to internalGetViewDataBinding1;
   * fragment_homework closes that method.
   */
  private static final int LAYOUT_FRAGMENTHOMEWORK = 100;

  /**
   * 101 gives 100 / 50 = 2, so fragment_infor_frament opens internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTINFORFRAMENT = 101;

  private static final int LAYOUT_FRAGMENTINNERDIR = 102;

  private static final int LAYOUT_FRAGMENTLEAVE = 103;

  private static final int LAYOUT_FRAGMENTLISTFRAGMENTS = 104;

  private static final int LAYOUT_FRAGMENTLIVING = 105;

  private static final int LAYOUT_FRAGMENTMEMBER = 106;

  private static final int LAYOUT_FRAGMENTMEMBERINFOCHOSEN = 107;

  private static final int LAYOUT_FRAGMENTMINEHOMEWORK = 108;

  private static final int LAYOUT_FRAGMENTOPENCLASSLIST = 109;

  private static final int LAYOUT_FRAGMENTPERSONAL = 110;

  private static final int LAYOUT_FRAGMENTRELATIONSHIP = 111;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 112;

  private static final int LAYOUT_FRAGMENTREWARD = 113;

  /**
   * 114 gives 113 / 50 = 2; every constant from 101 up is handled by the third switch method.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULE = 114;

  private static final int LAYOUT_FRAGMENTSELECTABLEDIR = 115;

  private static final int LAYOUT_FRAGMENTSHELFDIR = 116;

  private static final int LAYOUT_FRAGMENTSHOWROOM = 117;

  private static final int LAYOUT_FRAGMENTSILENCELIST = 118;

  private static final int LAYOUT_FRAGMENTSONATTENDANCE = 119;

  private static final int LAYOUT_FRAGMENTSONGRADE = 120;

  private static final int LAYOUT_FRAGMENTSONHOMEWORK = 121;

  private static final int LAYOUT_FRAGMENTTEACH = 122;

  private static final int LAYOUT_FRAGMENTUNDO = 123;

  private static final int LAYOUT_FRAGMENTVERIFY = 124;

  /**
   * 125 is the highest number and equals the entry count of both lookup tables. Numbers 126 to 150
   * would still give bucket 2. A constant of 151 gives 150 / 50 = 3, which matches no case in
   * getDataBinder's outer switch, so that layout would get null.
   */
  private static final int LAYOUT_FRAGMENTVIDEOLIST = 125;

  /**
   * Forward table from R.layout resource ids (keys) to the local constants above (values).
   * SparseIntArray keeps its keys sorted and finds them by binary search. The 125 passed in is
   * only the starting capacity; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // Each put pairs one R.layout id with its local constant. A layout absent from this table gets
    // 0 from get, and getDataBinder then returns null for it even if a switch case for its number
    // exists. If two puts used the same resource id, the later value would replace the earlier
    // one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_add_member, LAYOUT_ACTIVITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_ask_for_leave, LAYOUT_ACTIVITYASKFORLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_ask_for_live_modify, LAYOUT_ACTIVITYASKFORLIVEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_ask_for_questions, LAYOUT_ACTIVITYASKFORQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_audio_main_player, LAYOUT_ACTIVITYAUDIOMAINPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_bind_school, LAYOUT_ACTIVITYBINDSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_chat_message, LAYOUT_ACTIVITYCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_class_create, LAYOUT_ACTIVITYCLASSCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_class_in, LAYOUT_ACTIVITYCLASSIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_class_out, LAYOUT_ACTIVITYCLASSOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_classes, LAYOUT_ACTIVITYCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    // activity_course maps to 15 and the next put maps activity_course_add_content to 16. The keys
    // are distinct resource ids, so the similar names do not collide.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_course_add_content, LAYOUT_ACTIVITYCOURSEADDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_course_cover, LAYOUT_ACTIVITYCOURSECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_course_create, LAYOUT_ACTIVITYCOURSECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_course_reader, LAYOUT_ACTIVITYCOURSEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_courseware_cover, LAYOUT_ACTIVITYCOURSEWARECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_couse_list, LAYOUT_ACTIVITYCOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_create_explain, LAYOUT_ACTIVITYCREATEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_create_homework, LAYOUT_ACTIVITYCREATEHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_create_live, LAYOUT_ACTIVITYCREATELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_explain_detail, LAYOUT_ACTIVITYEXPLAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_detail_content, LAYOUT_ACTIVITYFORUMDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_list, LAYOUT_ACTIVITYFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_manager, LAYOUT_ACTIVITYFORUMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_reply_detail, LAYOUT_ACTIVITYFORUMREPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_report, LAYOUT_ACTIVITYFORUMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_review, LAYOUT_ACTIVITYFORUMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_search, LAYOUT_ACTIVITYFORUMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_send, LAYOUT_ACTIVITYFORUMSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_forum_video_player, LAYOUT_ACTIVITYFORUMVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_grade_detail, LAYOUT_ACTIVITYGRADEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_home_school, LAYOUT_ACTIVITYHOMESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_home_school_detail, LAYOUT_ACTIVITYHOMESCHOOLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_homework_detail, LAYOUT_ACTIVITYHOMEWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_homework_info, LAYOUT_ACTIVITYHOMEWORKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_inner_source, LAYOUT_ACTIVITYINNERSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_item_add_to_course, LAYOUT_ACTIVITYITEMADDTOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_live_detail, LAYOUT_ACTIVITYLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_live_room, LAYOUT_ACTIVITYLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_live_video_player, LAYOUT_ACTIVITYLIVEVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // activity_main_borad maps to 50, the last number sent to the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_main_borad, LAYOUT_ACTIVITYMAINBORAD);
    // activity_main_page maps to 51. From here on the numbers are routed to
    // internalGetViewDataBinding1 until 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_main_page, LAYOUT_ACTIVITYMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_my_download, LAYOUT_ACTIVITYMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_my_grade, LAYOUT_ACTIVITYMYGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_my_growth_track, LAYOUT_ACTIVITYMYGROWTHTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_my_homework, LAYOUT_ACTIVITYMYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_obtain_roll_call, LAYOUT_ACTIVITYOBTAINROLLCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_office_resource_reader, LAYOUT_ACTIVITYOFFICERESOURCEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_open_class, LAYOUT_ACTIVITYOPENCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_open_class_create_course, LAYOUT_ACTIVITYOPENCLASSCREATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_open_class_type_manager, LAYOUT_ACTIVITYOPENCLASSTYPEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_personnal_forum_list, LAYOUT_ACTIVITYPERSONNALFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_photo_viewer, LAYOUT_ACTIVITYPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_resource_web, LAYOUT_ACTIVITYRESOURCEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_show_room, LAYOUT_ACTIVITYSHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_source_package, LAYOUT_ACTIVITYSOURCEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_source_search, LAYOUT_ACTIVITYSOURCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_submit_homework, LAYOUT_ACTIVITYSUBMITHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_system_notification, LAYOUT_ACTIVITYSYSTEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_teacher_detail, LAYOUT_ACTIVITYTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_user_setting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_video_reader, LAYOUT_ACTIVITYVIDEOREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.activity_web_view_reader, LAYOUT_ACTIVITYWEBVIEWREADER);
    // first_dir_fragment maps to 78, between the last activity_ layout (77) and the first
    // fragment_ layout (79).
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.first_dir_fragment, LAYOUT_FIRSTDIRFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_already_up, LAYOUT_FRAGMENTALREADYUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_ask_for_leave, LAYOUT_FRAGMENTASKFORLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_book_self, LAYOUT_FRAGMENTBOOKSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_call_rolling, LAYOUT_FRAGMENTCALLROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_carefully_chosen, LAYOUT_FRAGMENTCAREFULLYCHOSEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_choosen, LAYOUT_FRAGMENTCHOOSEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_course_album, LAYOUT_FRAGMENTCOURSEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_couse_list, LAYOUT_FRAGMENTCOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_data, LAYOUT_FRAGMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_dir, LAYOUT_FRAGMENTDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_download_audio, LAYOUT_FRAGMENTDOWNLOADAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_download_course, LAYOUT_FRAGMENTDOWNLOADCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_download_image, LAYOUT_FRAGMENTDOWNLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_download_others, LAYOUT_FRAGMENTDOWNLOADOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_download_video, LAYOUT_FRAGMENTDOWNLOADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_downloading, LAYOUT_FRAGMENTDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_forum_list, LAYOUT_FRAGMENTFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    // fragment_homework maps to 100, the last number of the second block of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_homework, LAYOUT_FRAGMENTHOMEWORK);
    // fragment_infor_frament maps to 101, the first number handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_infor_frament, LAYOUT_FRAGMENTINFORFRAMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_inner_dir, LAYOUT_FRAGMENTINNERDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_leave, LAYOUT_FRAGMENTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_list_fragments, LAYOUT_FRAGMENTLISTFRAGMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_living, LAYOUT_FRAGMENTLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_member_info_chosen, LAYOUT_FRAGMENTMEMBERINFOCHOSEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_mine_home_work, LAYOUT_FRAGMENTMINEHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_open_class_list, LAYOUT_FRAGMENTOPENCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_relationship, LAYOUT_FRAGMENTRELATIONSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_selectable_dir, LAYOUT_FRAGMENTSELECTABLEDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_shelf_dir, LAYOUT_FRAGMENTSHELFDIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_show_room, LAYOUT_FRAGMENTSHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_silence_list, LAYOUT_FRAGMENTSILENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_son_attendance, LAYOUT_FRAGMENTSONATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_son_grade, LAYOUT_FRAGMENTSONGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_son_homework, LAYOUT_FRAGMENTSONHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_teach, LAYOUT_FRAGMENTTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_undo, LAYOUT_FRAGMENTUNDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_verify, LAYOUT_FRAGMENTVERIFY);
    // Last entry, 125. The table then holds 125 pairs, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrador.luoyiwangluo.R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the view's tag with the one
   * string that layout accepts. On a match it constructs that layout's binding from the component
   * and the root view. Otherwise it throws IllegalArgumentException naming the layout and the tag
   * actually received. Every case block ends in return or throw, so no case falls through into the
   * next.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Called only from getDataBinder, after the > 0 check and with bucket (n - 1) / 50 == 0.
    // localizedLayoutId is therefore one of 1 to 50 here, and the tag is known to be non-null.
    switch(localizedLayoutId) {
      // Worked trace: layoutId R.layout.activity_ad with a root view tagged "layout/activity_ad_0"
      // gives local 1, bucket (1 - 1) / 50 = 0, this case, and a new ActivityAdBindingImpl.
      case  LAYOUT_ACTIVITYAD: {
        // The string literal is the receiver of equals, so the Object tag needs no cast.
        // String.equals returns false for any argument that is not a String, so a tag object whose
        // toString gives this same text still fails the check.
        if ("layout/activity_ad_0".equals(tag)) {
          // Neither component nor view is checked here; both go straight to the binding
          // constructor. The view is the same root whose tag was just compared.
          return new ActivityAdBindingImpl(component, view);
        }
        // Reached when the tag is any value other than the exact string above, for example the tag
        // of a different layout. Concatenation turns the tag into text through String.valueOf, so
        // the received value appears in the exception message.
        throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMEMBER: {
        if ("layout/activity_add_member_0".equals(tag)) {
          return new ActivityAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKFORLEAVE: {
        if ("layout/activity_ask_for_leave_0".equals(tag)) {
          return new ActivityAskForLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_for_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKFORLIVEMODIFY: {
        if ("layout/activity_ask_for_live_modify_0".equals(tag)) {
          return new ActivityAskForLiveModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_for_live_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKFORQUESTIONS: {
        if ("layout/activity_ask_for_questions_0".equals(tag)) {
          return new ActivityAskForQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_for_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOMAINPLAYER: {
        if ("layout/activity_audio_main_player_0".equals(tag)) {
          return new ActivityAudioMainPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_main_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDSCHOOL: {
        if ("layout/activity_bind_school_0".equals(tag)) {
          return new ActivityBindSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATMESSAGE: {
        if ("layout/activity_chat_message_0".equals(tag)) {
          return new ActivityChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSCREATE: {
        if ("layout/activity_class_create_0".equals(tag)) {
          return new ActivityClassCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIN: {
        if ("layout/activity_class_in_0".equals(tag)) {
          return new ActivityClassInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSOUT: {
        if ("layout/activity_class_out_0".equals(tag)) {
          return new ActivityClassOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSES: {
        if ("layout/activity_classes_0".equals(tag)) {
          return new ActivityClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      // Only the exact tag "layout/activity_course_0" builds ActivityCourseBindingImpl. A view
      // tagged "layout/activity_course_add_content_0" but passed with the activity_course layout
      // id throws here instead of being matched by prefix.
      case  LAYOUT_ACTIVITYCOURSE: {
        if ("layout/activity_course_0".equals(tag)) {
          return new ActivityCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEADDCONTENT: {
        if ("layout/activity_course_add_content_0".equals(tag)) {
          return new ActivityCourseAddContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_add_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECOVER: {
        if ("layout/activity_course_cover_0".equals(tag)) {
          return new ActivityCourseCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECREATE: {
        if ("layout/activity_course_create_0".equals(tag)) {
          return new ActivityCourseCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEREADER: {
        if ("layout/activity_course_reader_0".equals(tag)) {
          return new ActivityCourseReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEWARECOVER: {
        if ("layout/activity_courseware_cover_0".equals(tag)) {
          return new ActivityCoursewareCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courseware_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUSELIST: {
        if ("layout/activity_couse_list_0".equals(tag)) {
          return new ActivityCouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_couse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEEXPLAIN: {
        if ("layout/activity_create_explain_0".equals(tag)) {
          return new ActivityCreateExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEHOMEWORK: {
        if ("layout/activity_create_homework_0".equals(tag)) {
          return new ActivityCreateHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATELIVE: {
        if ("layout/activity_create_live_0".equals(tag)) {
          return new ActivityCreateLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLAINDETAIL: {
        if ("layout/activity_explain_detail_0".equals(tag)) {
          return new ActivityExplainDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explain_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMDETAILCONTENT: {
        if ("layout/activity_forum_detail_content_0".equals(tag)) {
          return new ActivityForumDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMLIST: {
        if ("layout/activity_forum_list_0".equals(tag)) {
          return new ActivityForumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_list is invalid. Received: " + tag);
      }
      // Each forum layout has its own case and tag. Which case runs depends only on the layout id
      // passed to getDataBinder; the tag is then only accepted or rejected.
      case  LAYOUT_ACTIVITYFORUMMANAGER: {
        if ("layout/activity_forum_manager_0".equals(tag)) {
          return new ActivityForumManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMREPLYDETAIL: {
        if ("layout/activity_forum_reply_detail_0".equals(tag)) {
          return new ActivityForumReplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_reply_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMREPORT: {
        if ("layout/activity_forum_report_0".equals(tag)) {
          return new ActivityForumReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMREVIEW: {
        if ("layout/activity_forum_review_0".equals(tag)) {
          return new ActivityForumReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMSEARCH: {
        if ("layout/activity_forum_search_0".equals(tag)) {
          return new ActivityForumSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMSEND: {
        if ("layout/activity_forum_send_0".equals(tag)) {
          return new ActivityForumSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORUMVIDEOPLAYER: {
        if ("layout/activity_forum_video_player_0".equals(tag)) {
          return new ActivityForumVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forum_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGRADEDETAIL: {
        if ("layout/activity_grade_detail_0".equals(tag)) {
          return new ActivityGradeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESCHOOL: {
        if ("layout/activity_home_school_0".equals(tag)) {
          return new ActivityHomeSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESCHOOLDETAIL: {
        if ("layout/activity_home_school_detail_0".equals(tag)) {
          return new ActivityHomeSchoolDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_school_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORKDETAIL: {
        if ("layout/activity_homework_detail_0".equals(tag)) {
          return new ActivityHomeworkDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEWORKINFO: {
        if ("layout/activity_homework_info_0".equals(tag)) {
          return new ActivityHomeworkInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homework_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATION: {
        if ("layout/activity_information_0".equals(tag)) {
          return new ActivityInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINNERSOURCE: {
        if ("layout/activity_inner_source_0".equals(tag)) {
          return new ActivityInnerSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inner_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMADDTOCOURSE: {
        if ("layout/activity_item_add_to_course_0".equals(tag)) {
          return new ActivityItemAddToCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_add_to_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEDETAIL: {
        if ("layout/activity_live_detail_0".equals(tag)) {
          return new ActivityLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOM: {
        if ("layout/activity_live_room_0".equals(tag)) {
          return new ActivityLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVIDEOPLAYER: {
        if ("layout/activity_live_video_player_0".equals(tag)) {
          return new ActivityLiveVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Case 49, activity_main. Its tag must be exactly "layout/activity_main_0"; the tags of
      // activity_main_borad and activity_main_page are rejected here.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Last case of this method: 50 is the largest n with (n - 1) / 50 == 0. If this constant
      // were renumbered to 51 or above, its case would have to move to the next method, or
      // getDataBinder would send it to a switch with no matching case and get null.
      case  LAYOUT_ACTIVITYMAINBORAD: {
        if ("layout/activity_main_borad_0".equals(tag)) {
          return new ActivityMainBoradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_borad is invalid. Received: " + tag);
      }
    }
    // Reached only when the number matches none of the 50 cases. getDataBinder passes only 1 to 50
    // here, and each of those has a case, so this line is hit only if a constant and its case stop
    // agreeing.
    return null;
  }

  /**
   * Handles local numbers 51 to 100, the bucket (n - 1) / 50 == 1, with the same
   * check-tag-then-construct pattern as internalGetViewDataBinding0. It covers the remaining
   * activity layouts, first_dir_fragment, and the fragment layouts up to fragment_homework.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A number outside 51 to 100 matches no case here and reaches the final return null.
    switch(localizedLayoutId) {
      // 51 opens this method because (51 - 1) / 50 = 1. The tag must be exactly
      // "layout/activity_main_page_0". A view tagged for activity_main but passed with
      // activity_main_page's layout id throws here.
      case  LAYOUT_ACTIVITYMAINPAGE: {
        if ("layout/activity_main_page_0".equals(tag)) {
          return new ActivityMainPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDOWNLOAD: {
        if ("layout/activity_my_download_0".equals(tag)) {
          return new ActivityMyDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGRADE: {
        if ("layout/activity_my_grade_0".equals(tag)) {
          return new ActivityMyGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGROWTHTRACK: {
        if ("layout/activity_my_growth_track_0".equals(tag)) {
          return new ActivityMyGrowthTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_growth_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHOMEWORK: {
        if ("layout/activity_my_homework_0".equals(tag)) {
          return new ActivityMyHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSLIST: {
        if ("layout/activity_news_list_0".equals(tag)) {
          return new ActivityNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
      }
      // Like every case, this one builds its binding only when the tag matches exactly. A mismatch
      // throws instead of trying the other cases.
      case  LAYOUT_ACTIVITYOBTAINROLLCALL: {
        if ("layout/activity_obtain_roll_call_0".equals(tag)) {
          return new ActivityObtainRollCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_obtain_roll_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICERESOURCEREADER: {
        if ("layout/activity_office_resource_reader_0".equals(tag)) {
          return new ActivityOfficeResourceReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_office_resource_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCLASS: {
        if ("layout/activity_open_class_0".equals(tag)) {
          return new ActivityOpenClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCLASSCREATECOURSE: {
        if ("layout/activity_open_class_create_course_0".equals(tag)) {
          return new ActivityOpenClassCreateCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_class_create_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCLASSTYPEMANAGER: {
        if ("layout/activity_open_class_type_manager_0".equals(tag)) {
          return new ActivityOpenClassTypeManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_class_type_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONNALFORUMLIST: {
        if ("layout/activity_personnal_forum_list_0".equals(tag)) {
          return new ActivityPersonnalForumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personnal_forum_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOVIEWER: {
        if ("layout/activity_photo_viewer_0".equals(tag)) {
          return new ActivityPhotoViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCEWEB: {
        if ("layout/activity_resource_web_0".equals(tag)) {
          return new ActivityResourceWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWROOM: {
        if ("layout/activity_show_room_0".equals(tag)) {
          return new ActivityShowRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOURCEPACKAGE: {
        if ("layout/activity_source_package_0".equals(tag)) {
          return new ActivitySourcePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_source_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOURCESEARCH: {
        if ("layout/activity_source_search_0".equals(tag)) {
          return new ActivitySourceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_source_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITHOMEWORK: {
        if ("layout/activity_submit_homework_0".equals(tag)) {
          return new ActivitySubmitHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMNOTIFICATION: {
        if ("layout/activity_system_notification_0".equals(tag)) {
          return new ActivitySystemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERDETAIL: {
        if ("layout/activity_teacher_detail_0".equals(tag)) {
          return new ActivityTeacherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSETTING: {
        if ("layout/activity_user_setting_0".equals(tag)) {
          return new ActivityUserSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLIST: {
        if ("layout/activity_video_list_0".equals(tag)) {
          return new ActivityVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOREADER: {
        if ("layout/activity_video_reader_0".equals(tag)) {
          return new ActivityVideoReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWREADER: {
        if ("layout/activity_web_view_reader_0".equals(tag)) {
          return new ActivityWebViewReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_reader is invalid. Received: " + tag);
      }
      // 78 gives (78 - 1) / 50 = 1. The tag "layout/first_dir_fragment_0" follows the same
      // layout/name_0 form as the others, even though the name does not start with activity_ or
      // fragment_.
      case  LAYOUT_FIRSTDIRFRAGMENT: {
        if ("layout/first_dir_fragment_0".equals(tag)) {
          return new FirstDirFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for first_dir_fragment is invalid. Received: " + tag);
      }
      // First fragment_ case (79). The fragment layouts are handled exactly like the activity
      // layouts; only the tag string and binding class differ.
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALREADYUP: {
        if ("layout/fragment_already_up_0".equals(tag)) {
          return new FragmentAlreadyUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_already_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASKFORLEAVE: {
        if ("layout/fragment_ask_for_leave_0".equals(tag)) {
          return new FragmentAskForLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_for_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKSELF: {
        if ("layout/fragment_book_self_0".equals(tag)) {
          return new FragmentBookSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_self is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLROLLING: {
        if ("layout/fragment_call_rolling_0".equals(tag)) {
          return new FragmentCallRollingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_rolling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAREFULLYCHOSEN: {
        if ("layout/fragment_carefully_chosen_0".equals(tag)) {
          return new FragmentCarefullyChosenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carefully_chosen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEN: {
        if ("layout/fragment_choosen_0".equals(tag)) {
          return new FragmentChoosenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choosen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSE: {
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEALBUM: {
        if ("layout/fragment_course_album_0".equals(tag)) {
          return new FragmentCourseAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUSELIST: {
        if ("layout/fragment_couse_list_0".equals(tag)) {
          return new FragmentCouseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_couse_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATA: {
        if ("layout/fragment_data_0".equals(tag)) {
          return new FragmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIR: {
        if ("layout/fragment_dir_0".equals(tag)) {
          return new FragmentDirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dir is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADAUDIO: {
        if ("layout/fragment_download_audio_0".equals(tag)) {
          return new FragmentDownloadAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADCOURSE: {
        if ("layout/fragment_download_course_0".equals(tag)) {
          return new FragmentDownloadCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADIMAGE: {
        if ("layout/fragment_download_image_0".equals(tag)) {
          return new FragmentDownloadImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADOTHERS: {
        if ("layout/fragment_download_others_0".equals(tag)) {
          return new FragmentDownloadOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_others is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADVIDEO: {
        if ("layout/fragment_download_video_0".equals(tag)) {
          return new FragmentDownloadVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_video is invalid. Received: " + tag);
      }
      // fragment_downloaded and the fragment_download_* layouts differ only after the shared
      // prefix. Each has its own number and its own exact tag, so none of them can build another's
      // binding.
      case  LAYOUT_FRAGMENTDOWNLOADED: {
        if ("layout/fragment_downloaded_0".equals(tag)) {
          return new FragmentDownloadedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADING: {
        if ("layout/fragment_downloading_0".equals(tag)) {
          return new FragmentDownloadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORUMLIST: {
        if ("layout/fragment_forum_list_0".equals(tag)) {
          return new FragmentForumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forum_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEMAIN: {
        if ("layout/fragment_home_main_0".equals(tag)) {
          return new FragmentHomeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
      }
      // Last case of this method: 100 gives 99 / 50 = 1, while 101 already belongs to
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTHOMEWORK: {
        if ("layout/fragment_homework_0".equals(tag)) {
          return new FragmentHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
      }
    }
    // Like the first method, this line is reached only for a number outside 51 to 100.
    // getDataBinder never sends such a number here.
    return null;
  }

  /**
   * Handles local numbers 101 to 125, the bucket (n - 1) / 50 == 2, with 25 cases. Numbers up to
   * 150 would still be routed here; from 151 the bucket becomes 3, which getDataBinder does not
   * dispatch.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only 101 to 125 have cases. Any other value ends at return null.
    switch(localizedLayoutId) {
      // 101 gives 100 / 50 = 2, the first number in this method. The tag string copies the
      // resource name as written, fragment_infor_frament.
      case  LAYOUT_FRAGMENTINFORFRAMENT: {
        if ("layout/fragment_infor_frament_0".equals(tag)) {
          return new FragmentInforFramentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_infor_frament is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINNERDIR: {
        if ("layout/fragment_inner_dir_0".equals(tag)) {
          return new FragmentInnerDirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_dir is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAVE: {
        if ("layout/fragment_leave_0".equals(tag)) {
          return new FragmentLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTFRAGMENTS: {
        if ("layout/fragment_list_fragments_0".equals(tag)) {
          return new FragmentListFragmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_fragments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVING: {
        if ("layout/fragment_living_0".equals(tag)) {
          return new FragmentLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_living is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBER: {
        if ("layout/fragment_member_0".equals(tag)) {
          return new FragmentMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERINFOCHOSEN: {
        if ("layout/fragment_member_info_chosen_0".equals(tag)) {
          return new FragmentMemberInfoChosenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_info_chosen is invalid. Received: " + tag);
      }
      // The accepted tag is built from the resource name fragment_mine_home_work, underscores
      // included. The comparison is against this full string, not against the constant's name or
      // the binding class name.
      case  LAYOUT_FRAGMENTMINEHOMEWORK: {
        if ("layout/fragment_mine_home_work_0".equals(tag)) {
          return new FragmentMineHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_home_work is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENCLASSLIST: {
        if ("layout/fragment_open_class_list_0".equals(tag)) {
          return new FragmentOpenClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATIONSHIP: {
        if ("layout/fragment_relationship_0".equals(tag)) {
          return new FragmentRelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relationship is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTLIST: {
        if ("layout/fragment_report_list_0".equals(tag)) {
          return new FragmentReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARD: {
        if ("layout/fragment_reward_0".equals(tag)) {
          return new FragmentRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new FragmentScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTABLEDIR: {
        if ("layout/fragment_selectable_dir_0".equals(tag)) {
          return new FragmentSelectableDirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selectable_dir is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHELFDIR: {
        if ("layout/fragment_shelf_dir_0".equals(tag)) {
          return new FragmentShelfDirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelf_dir is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWROOM: {
        if ("layout/fragment_show_room_0".equals(tag)) {
          return new FragmentShowRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSILENCELIST: {
        if ("layout/fragment_silence_list_0".equals(tag)) {
          return new FragmentSilenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_silence_list is invalid. Received: " + tag);
      }
      // The fragment_son_* layouts, like the other similarly named groups, each get a separate
      // number, case and tag.
      case  LAYOUT_FRAGMENTSONATTENDANCE: {
        if ("layout/fragment_son_attendance_0".equals(tag)) {
          return new FragmentSonAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_son_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSONGRADE: {
        if ("layout/fragment_son_grade_0".equals(tag)) {
          return new FragmentSonGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_son_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSONHOMEWORK: {
        if ("layout/fragment_son_homework_0".equals(tag)) {
          return new FragmentSonHomeworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_son_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACH: {
        if ("layout/fragment_teach_0".equals(tag)) {
          return new FragmentTeachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teach is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNDO: {
        if ("layout/fragment_undo_0".equals(tag)) {
          return new FragmentUndoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_undo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFY: {
        if ("layout/fragment_verify_0".equals(tag)) {
          return new FragmentVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify is invalid. Received: " + tag);
      }
      // Last case overall: 125 gives 124 / 50 = 2. A new layout numbered 126 to 150 would need its
      // case added in this switch.
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 125. getDataBinder does not pass such numbers to
    // this method.
    return null;
  }

  /**
   * Single-root entry point. It translates the resource id to the local number, requires a
   * non-null view tag, picks the switch method by (n - 1) / 50, and returns whatever that method
   * builds. Unknown layouts give null. A known layout with a null tag throws RuntimeException. A
   * known layout with a wrong tag throws IllegalArgumentException from the case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, for example a layout with
    // no binding, so 0 stands for "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number goes further. For unknown layouts the method returns null
    // without calling anything on view, so a null view with an unknown layout id raises no
    // exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch methods compare the same object this
      // null check saw.
      final Object tag = view.getTag();
      // A null tag fails here, before any bucket is chosen, with RuntimeException. A non-null tag
      // with the wrong value is left to the case, which throws IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers in blocks of 50: 1 to 50 give 0, 51 to 100 give 1, 101
      // to 125 give 2. For example, 78 gives 77 / 50 = 1. A result of 3 or more, which only a
      // constant above 150 could produce, matches no case and falls through to return null.
      switch((localizedLayoutId-1)/50) {
        // Bucket 0 holds the 50 numbers 1 to 50. The called method's result, a binding or an
        // exception, is passed straight to the caller.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Bucket 1 holds the 50 numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Bucket 2 holds the 25 numbers 101 to 125.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts with no positive local number, or for a bucket with no case. Null tells
    // the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It checks only that views[0] has a tag
   * and has no dispatch of its own. Every call therefore either returns null or throws; no binding
   * is built for any layout through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same forward lookup as the single-view overload; 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is ignored. A null first element
      // makes getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known layout with a non-null tag end here with null.
    return null;
  }

  /**
   * Reverse lookup: takes a tag string such as "layout/fragment_teach_0" and returns
   * R.layout.fragment_teach, using InnerLayoutIdLookup. 0 means "not found", the same convention
   * the forward SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, and get(null) would simply miss; the early return gives 0
    // directly and avoids loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // Matching uses String hashCode and equals, so the tag must equal a key exactly. A different
    // case or suffix misses and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id in InnerBrLookup, for example 0 gives "_all" and 5
   * gives "viewModel". An id outside 0 to 5 gets null from SparseArray.get, and that null is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one new instance of the baseAdapters
   * DataBinderMapperImpl from androidx.databinding.library. The initial capacity of 1 matches that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id to name table. As a nested class, its static block runs when sKeys is
   * first used, that is on the first convertBrIdToString call, and not when the outer class is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Six entries with keys 0 to 5, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all". The six names are stored in ascending ASCII order of the strings,
      // with "_all" first because '_' sorts before lowercase letters.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "commentEvent");
      sKeys.put(3, "commentViewModel");
      sKeys.put(4, "event");
      // Ids 4 and 5 map to "event" and "viewModel". Re-putting an existing id would replace its
      // name.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holds the tag string to R.layout id table used by getLayoutId. It is initialized on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per LAYOUT_ constant, 125 in all. 125 is the initial capacity, not a limit; the
     * HashMap grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Each key must be the same string that the matching switch case compares against, and each
      // value the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Then
      // getLayoutId(tag) followed by getDataBinder with the returned id reaches the case that
      // accepts that tag. Trace: "layout/activity_ad_0" gives R.layout.activity_ad, then local 1,
      // then bucket 0, then ActivityAdBindingImpl. A repeated key would replace the earlier value.
      sKeys.put("layout/activity_ad_0", com.renrador.luoyiwangluo.R.layout.activity_ad);
      sKeys.put("layout/activity_add_member_0", com.renrador.luoyiwangluo.R.layout.activity_add_member);
      sKeys.put("layout/activity_ask_for_leave_0", com.renrador.luoyiwangluo.R.layout.activity_ask_for_leave);
      sKeys.put("layout/activity_ask_for_live_modify_0", com.renrador.luoyiwangluo.R.layout.activity_ask_for_live_modify);
      sKeys.put("layout/activity_ask_for_questions_0", com.renrador.luoyiwangluo.R.layout.activity_ask_for_questions);
      sKeys.put("layout/activity_audio_main_player_0", com.renrador.luoyiwangluo.R.layout.activity_audio_main_player);
      sKeys.put("layout/activity_bind_school_0", com.renrador.luoyiwangluo.R.layout.activity_bind_school);
      sKeys.put("layout/activity_chat_0", com.renrador.luoyiwangluo.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_message_0", com.renrador.luoyiwangluo.R.layout.activity_chat_message);
      sKeys.put("layout/activity_class_create_0", com.renrador.luoyiwangluo.R.layout.activity_class_create);
      sKeys.put("layout/activity_class_in_0", com.renrador.luoyiwangluo.R.layout.activity_class_in);
      sKeys.put("layout/activity_class_out_0", com.renrador.luoyiwangluo.R.layout.activity_class_out);
      sKeys.put("layout/activity_classes_0", com.renrador.luoyiwangluo.R.layout.activity_classes);
      sKeys.put("layout/activity_comment_0", com.renrador.luoyiwangluo.R.layout.activity_comment);
      sKeys.put("layout/activity_course_0", com.renrador.luoyiwangluo.R.layout.activity_course);
      sKeys.put("layout/activity_course_add_content_0", com.renrador.luoyiwangluo.R.layout.activity_course_add_content);
      sKeys.put("layout/activity_course_cover_0", com.renrador.luoyiwangluo.R.layout.activity_course_cover);
      sKeys.put("layout/activity_course_create_0", com.renrador.luoyiwangluo.R.layout.activity_course_create);
      sKeys.put("layout/activity_course_reader_0", com.renrador.luoyiwangluo.R.layout.activity_course_reader);
      sKeys.put("layout/activity_courseware_cover_0", com.renrador.luoyiwangluo.R.layout.activity_courseware_cover);
      sKeys.put("layout/activity_couse_list_0", com.renrador.luoyiwangluo.R.layout.activity_couse_list);
      sKeys.put("layout/activity_create_explain_0", com.renrador.luoyiwangluo.R.layout.activity_create_explain);
      sKeys.put("layout/activity_create_homework_0", com.renrador.luoyiwangluo.R.layout.activity_create_homework);
      sKeys.put("layout/activity_create_live_0", com.renrador.luoyiwangluo.R.layout.activity_create_live);
      sKeys.put("layout/activity_download_0", com.renrador.luoyiwangluo.R.layout.activity_download);
      sKeys.put("layout/activity_explain_detail_0", com.renrador.luoyiwangluo.R.layout.activity_explain_detail);
      sKeys.put("layout/activity_forum_detail_content_0", com.renrador.luoyiwangluo.R.layout.activity_forum_detail_content);
      sKeys.put("layout/activity_forum_list_0", com.renrador.luoyiwangluo.R.layout.activity_forum_list);
      sKeys.put("layout/activity_forum_manager_0", com.renrador.luoyiwangluo.R.layout.activity_forum_manager);
      sKeys.put("layout/activity_forum_reply_detail_0", com.renrador.luoyiwangluo.R.layout.activity_forum_reply_detail);
      sKeys.put("layout/activity_forum_report_0", com.renrador.luoyiwangluo.R.layout.activity_forum_report);
      sKeys.put("layout/activity_forum_review_0", com.renrador.luoyiwangluo.R.layout.activity_forum_review);
      sKeys.put("layout/activity_forum_search_0", com.renrador.luoyiwangluo.R.layout.activity_forum_search);
      sKeys.put("layout/activity_forum_send_0", com.renrador.luoyiwangluo.R.layout.activity_forum_send);
      sKeys.put("layout/activity_forum_video_player_0", com.renrador.luoyiwangluo.R.layout.activity_forum_video_player);
      sKeys.put("layout/activity_grade_detail_0", com.renrador.luoyiwangluo.R.layout.activity_grade_detail);
      sKeys.put("layout/activity_home_school_0", com.renrador.luoyiwangluo.R.layout.activity_home_school);
      sKeys.put("layout/activity_home_school_detail_0", com.renrador.luoyiwangluo.R.layout.activity_home_school_detail);
      sKeys.put("layout/activity_homework_detail_0", com.renrador.luoyiwangluo.R.layout.activity_homework_detail);
      sKeys.put("layout/activity_homework_info_0", com.renrador.luoyiwangluo.R.layout.activity_homework_info);
      sKeys.put("layout/activity_information_0", com.renrador.luoyiwangluo.R.layout.activity_information);
      sKeys.put("layout/activity_inner_source_0", com.renrador.luoyiwangluo.R.layout.activity_inner_source);
      sKeys.put("layout/activity_item_add_to_course_0", com.renrador.luoyiwangluo.R.layout.activity_item_add_to_course);
      sKeys.put("layout/activity_live_0", com.renrador.luoyiwangluo.R.layout.activity_live);
      sKeys.put("layout/activity_live_detail_0", com.renrador.luoyiwangluo.R.layout.activity_live_detail);
      sKeys.put("layout/activity_live_room_0", com.renrador.luoyiwangluo.R.layout.activity_live_room);
      sKeys.put("layout/activity_live_video_player_0", com.renrador.luoyiwangluo.R.layout.activity_live_video_player);
      sKeys.put("layout/activity_login_0", com.renrador.luoyiwangluo.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.renrador.luoyiwangluo.R.layout.activity_main);
      // activity_main_borad is local 50 in the forward table. The order of puts here does not
      // matter, because HashMap lookup is by key only.
      sKeys.put("layout/activity_main_borad_0", com.renrador.luoyiwangluo.R.layout.activity_main_borad);
      // activity_main_page is local 51, so its forward path goes to internalGetViewDataBinding1,
      // whose case 51 accepts exactly this key string.
      sKeys.put("layout/activity_main_page_0", com.renrador.luoyiwangluo.R.layout.activity_main_page);
      sKeys.put("layout/activity_my_download_0", com.renrador.luoyiwangluo.R.layout.activity_my_download);
      sKeys.put("layout/activity_my_grade_0", com.renrador.luoyiwangluo.R.layout.activity_my_grade);
      sKeys.put("layout/activity_my_growth_track_0", com.renrador.luoyiwangluo.R.layout.activity_my_growth_track);
      sKeys.put("layout/activity_my_homework_0", com.renrador.luoyiwangluo.R.layout.activity_my_homework);
      sKeys.put("layout/activity_news_list_0", com.renrador.luoyiwangluo.R.layout.activity_news_list);
      sKeys.put("layout/activity_obtain_roll_call_0", com.renrador.luoyiwangluo.R.layout.activity_obtain_roll_call);
      sKeys.put("layout/activity_office_resource_reader_0", com.renrador.luoyiwangluo.R.layout.activity_office_resource_reader);
      sKeys.put("layout/activity_open_class_0", com.renrador.luoyiwangluo.R.layout.activity_open_class);
      sKeys.put("layout/activity_open_class_create_course_0", com.renrador.luoyiwangluo.R.layout.activity_open_class_create_course);
      sKeys.put("layout/activity_open_class_type_manager_0", com.renrador.luoyiwangluo.R.layout.activity_open_class_type_manager);
      sKeys.put("layout/activity_personnal_forum_list_0", com.renrador.luoyiwangluo.R.layout.activity_personnal_forum_list);
      sKeys.put("layout/activity_photo_viewer_0", com.renrador.luoyiwangluo.R.layout.activity_photo_viewer);
      sKeys.put("layout/activity_resource_web_0", com.renrador.luoyiwangluo.R.layout.activity_resource_web);
      sKeys.put("layout/activity_setting_0", com.renrador.luoyiwangluo.R.layout.activity_setting);
      sKeys.put("layout/activity_show_room_0", com.renrador.luoyiwangluo.R.layout.activity_show_room);
      sKeys.put("layout/activity_sign_up_0", com.renrador.luoyiwangluo.R.layout.activity_sign_up);
      sKeys.put("layout/activity_source_package_0", com.renrador.luoyiwangluo.R.layout.activity_source_package);
      sKeys.put("layout/activity_source_search_0", com.renrador.luoyiwangluo.R.layout.activity_source_search);
      sKeys.put("layout/activity_splash_0", com.renrador.luoyiwangluo.R.layout.activity_splash);
      sKeys.put("layout/activity_submit_homework_0", com.renrador.luoyiwangluo.R.layout.activity_submit_homework);
      sKeys.put("layout/activity_system_notification_0", com.renrador.luoyiwangluo.R.layout.activity_system_notification);
      sKeys.put("layout/activity_teacher_detail_0", com.renrador.luoyiwangluo.R.layout.activity_teacher_detail);
      sKeys.put("layout/activity_user_setting_0", com.renrador.luoyiwangluo.R.layout.activity_user_setting);
      sKeys.put("layout/activity_video_list_0", com.renrador.luoyiwangluo.R.layout.activity_video_list);
      sKeys.put("layout/activity_video_reader_0", com.renrador.luoyiwangluo.R.layout.activity_video_reader);
      sKeys.put("layout/activity_web_view_reader_0", com.renrador.luoyiwangluo.R.layout.activity_web_view_reader);
      // The key "layout/first_dir_fragment_0" is the exact string checked by case 78 in
      // internalGetViewDataBinding1.
      sKeys.put("layout/first_dir_fragment_0", com.renrador.luoyiwangluo.R.layout.first_dir_fragment);
      sKeys.put("layout/fragment_album_0", com.renrador.luoyiwangluo.R.layout.fragment_album);
      sKeys.put("layout/fragment_already_up_0", com.renrador.luoyiwangluo.R.layout.fragment_already_up);
      sKeys.put("layout/fragment_ask_for_leave_0", com.renrador.luoyiwangluo.R.layout.fragment_ask_for_leave);
      sKeys.put("layout/fragment_book_self_0", com.renrador.luoyiwangluo.R.layout.fragment_book_self);
      sKeys.put("layout/fragment_call_rolling_0", com.renrador.luoyiwangluo.R.layout.fragment_call_rolling);
      sKeys.put("layout/fragment_carefully_chosen_0", com.renrador.luoyiwangluo.R.layout.fragment_carefully_chosen);
      sKeys.put("layout/fragment_choosen_0", com.renrador.luoyiwangluo.R.layout.fragment_choosen);
      sKeys.put("layout/fragment_course_0", com.renrador.luoyiwangluo.R.layout.fragment_course);
      sKeys.put("layout/fragment_course_album_0", com.renrador.luoyiwangluo.R.layout.fragment_course_album);
      sKeys.put("layout/fragment_couse_list_0", com.renrador.luoyiwangluo.R.layout.fragment_couse_list);
      sKeys.put("layout/fragment_data_0", com.renrador.luoyiwangluo.R.layout.fragment_data);
      sKeys.put("layout/fragment_dir_0", com.renrador.luoyiwangluo.R.layout.fragment_dir);
      sKeys.put("layout/fragment_download_audio_0", com.renrador.luoyiwangluo.R.layout.fragment_download_audio);
      sKeys.put("layout/fragment_download_course_0", com.renrador.luoyiwangluo.R.layout.fragment_download_course);
      sKeys.put("layout/fragment_download_image_0", com.renrador.luoyiwangluo.R.layout.fragment_download_image);
      sKeys.put("layout/fragment_download_others_0", com.renrador.luoyiwangluo.R.layout.fragment_download_others);
      sKeys.put("layout/fragment_download_video_0", com.renrador.luoyiwangluo.R.layout.fragment_download_video);
      sKeys.put("layout/fragment_downloaded_0", com.renrador.luoyiwangluo.R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_downloading_0", com.renrador.luoyiwangluo.R.layout.fragment_downloading);
      sKeys.put("layout/fragment_forum_list_0", com.renrador.luoyiwangluo.R.layout.fragment_forum_list);
      sKeys.put("layout/fragment_home_main_0", com.renrador.luoyiwangluo.R.layout.fragment_home_main);
      // fragment_homework, local 100, is the last layout routed through the second switch method.
      sKeys.put("layout/fragment_homework_0", com.renrador.luoyiwangluo.R.layout.fragment_homework);
      // fragment_infor_frament, local 101, is the first layout routed through
      // internalGetViewDataBinding2.
      sKeys.put("layout/fragment_infor_frament_0", com.renrador.luoyiwangluo.R.layout.fragment_infor_frament);
      sKeys.put("layout/fragment_inner_dir_0", com.renrador.luoyiwangluo.R.layout.fragment_inner_dir);
      sKeys.put("layout/fragment_leave_0", com.renrador.luoyiwangluo.R.layout.fragment_leave);
      sKeys.put("layout/fragment_list_fragments_0", com.renrador.luoyiwangluo.R.layout.fragment_list_fragments);
      sKeys.put("layout/fragment_living_0", com.renrador.luoyiwangluo.R.layout.fragment_living);
      sKeys.put("layout/fragment_member_0", com.renrador.luoyiwangluo.R.layout.fragment_member);
      sKeys.put("layout/fragment_member_info_chosen_0", com.renrador.luoyiwangluo.R.layout.fragment_member_info_chosen);
      sKeys.put("layout/fragment_mine_home_work_0", com.renrador.luoyiwangluo.R.layout.fragment_mine_home_work);
      sKeys.put("layout/fragment_open_class_list_0", com.renrador.luoyiwangluo.R.layout.fragment_open_class_list);
      sKeys.put("layout/fragment_personal_0", com.renrador.luoyiwangluo.R.layout.fragment_personal);
      sKeys.put("layout/fragment_relationship_0", com.renrador.luoyiwangluo.R.layout.fragment_relationship);
      sKeys.put("layout/fragment_report_list_0", com.renrador.luoyiwangluo.R.layout.fragment_report_list);
      sKeys.put("layout/fragment_reward_0", com.renrador.luoyiwangluo.R.layout.fragment_reward);
      sKeys.put("layout/fragment_schedule_0", com.renrador.luoyiwangluo.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_selectable_dir_0", com.renrador.luoyiwangluo.R.layout.fragment_selectable_dir);
      sKeys.put("layout/fragment_shelf_dir_0", com.renrador.luoyiwangluo.R.layout.fragment_shelf_dir);
      sKeys.put("layout/fragment_show_room_0", com.renrador.luoyiwangluo.R.layout.fragment_show_room);
      sKeys.put("layout/fragment_silence_list_0", com.renrador.luoyiwangluo.R.layout.fragment_silence_list);
      sKeys.put("layout/fragment_son_attendance_0", com.renrador.luoyiwangluo.R.layout.fragment_son_attendance);
      sKeys.put("layout/fragment_son_grade_0", com.renrador.luoyiwangluo.R.layout.fragment_son_grade);
      sKeys.put("layout/fragment_son_homework_0", com.renrador.luoyiwangluo.R.layout.fragment_son_homework);
      sKeys.put("layout/fragment_teach_0", com.renrador.luoyiwangluo.R.layout.fragment_teach);
      sKeys.put("layout/fragment_undo_0", com.renrador.luoyiwangluo.R.layout.fragment_undo);
      sKeys.put("layout/fragment_verify_0", com.renrador.luoyiwangluo.R.layout.fragment_verify);
      // Adding a layout means changing four places together: a LAYOUT_ constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method chosen by (n - 1) / 50, and a put
      // here with the same tag string the case compares.
      sKeys.put("layout/fragment_video_list_0", com.renrador.luoyiwangluo.R.layout.fragment_video_list);
    }
  }
}
