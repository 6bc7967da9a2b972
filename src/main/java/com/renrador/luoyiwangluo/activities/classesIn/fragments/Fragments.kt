/*
 * Pairs each class-page fragment class with its Chinese display title, one enum entry per page.
 * The enum values also act as signals: CourseFragment reacts when ClassInViewModel.btnManager
 * holds Course. Adding a page means adding an entry here with its fragment class and title.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments

import com.renrador.luoyiwangluo.activities.classesIn.fragments.album.AlbumFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.member.MemberFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.rolling_call.CallRollingFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment

/**
 * fragment is typed as Class<*>, so nothing here checks that it is actually a fragment class.
 */
enum class Fragments(val fragment:Class<*>, val title:String) {
    Course(CourseFragment::class.java, "课程"),
    ALBUM(AlbumFragment::class.java, "相册"),
    SCHEDULE(ScheduleFragment::class.java, "课程表"),
    LEAVE(LeaveFragment::class.java, "请假"),
    ROLL_CALL(CallRollingFragment::class.java, "点名"),
    MEMBER(MemberFragment::class.java, "成员");
}
