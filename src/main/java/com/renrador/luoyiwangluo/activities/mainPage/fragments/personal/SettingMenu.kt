/*
 * Full personal menu, shown when roleType is 1. Each entry pairs a click type, a label and an
 * icon, and the list shows entries in declaration order.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.personal

import com.renrador.luoyiwangluo.R

enum class SettingMenu(val type: Int, val callName: String, val resId: Int) {
    SystemNotice(0, "系统消息", R.drawable.sytem_notification),
    MyClass(1, "我的班级", R.drawable.my_class),
    MyHomework(3, "我的作业", R.drawable.my_homework),
    MyForum(4, "我的帖子", R.drawable.my_forum),
    MyGrade(8, "我的成绩", R.drawable.my_grade),
    MyGrowthTrack(9, "成长轨迹", R.drawable.my_growth_track),
    Cache(10, "我的下载", R.drawable.my_download),
    /**
     * Setting has type 2 but is declared last, so it is the bottom row.
     */
    Setting(2, "设置", R.drawable.setting),
}
