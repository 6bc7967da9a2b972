/*
 * Pairs each tab's fragment class with its title, splitting a homework's students into 已交
 * (submitted) and 未交 (not submitted).
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments

import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp.AlreadyUpFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo.UndoFragment

enum class TeacherFragments(val fragment:Class<*>,val title:String) {
    Already(AlreadyUpFragment::class.java,"已交"),
    Undo(UndoFragment::class.java,"未交")
}
