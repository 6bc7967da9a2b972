/*
 * Pairs each tab's fragment class with its title, for a set whose first tab shows TA的作业 and whose
 * second shows the 精选 list.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments

import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChoosenFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeWorkFragment

enum class SonFragments(val fragment:Class<*>,val title:String) {
    Mine(MineHomeWorkFragment::class.java,"TA的作业"),
     Chosen(ChoosenFragment::class.java,"精选")
}
