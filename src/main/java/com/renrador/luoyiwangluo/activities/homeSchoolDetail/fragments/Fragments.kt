/*
 * Pairs each tab of the home-school detail screen with its fragment class and its displayed title.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments

import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.askForLeave.AskForLeaveFragment
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.attendance.SonAttendanceFragment
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade.SonGradeFragment
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonHomework.SonHomeworkFragment

/**
 * The field is an untyped Class, so nothing here checks that an entry names a Fragment;
 * declaration order fixes each entry's ordinal and its place in values().
 */
enum class Fragments(val fragment: Class<*>, val title: String) {
    Attendance(SonAttendanceFragment::class.java, "TA的考勤"),
    AskForLeave(AskForLeaveFragment::class.java, "TA的请假"),
    Homework(SonHomeworkFragment::class.java,"TA的作业"),
    Grade(SonGradeFragment::class.java,"TA的成绩");
}
