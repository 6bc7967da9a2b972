/*
 * Shorter menu for every other role, without grade and growth-track entries. Its type numbers
 * match SettingMenu's, which the click handler relies on.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.personal

import com.renrador.luoyiwangluo.R

enum class SettingTeacherMenu(val type: Int, val callName: String, val resId: Int) {
    SystemNotice(0, "系统消息", R.drawable.sytem_notification),
    MyClass(1, "我的班级", R.drawable.my_class),
    MyHomework(3, "我的作业", R.drawable.my_homework),
    MyForum(4, "我的帖子", R.drawable.my_forum),
    Cache(10, "我的下载", R.drawable.my_download),
    Setting(2, "设置", R.drawable.setting),
}
