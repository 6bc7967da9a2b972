/*
 * Pairs each tab's fragment class with its title, for a set whose first tab shows the student's
 * own homework and whose second shows the 精选 list.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments

import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChoosenFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeWorkFragment

enum class StudentFragments(val fragment:Class<*>,val title:String) {
    Mine(MineHomeWorkFragment::class.java,"我的作业"),
     Chosen(ChoosenFragment::class.java,"精选")
}
