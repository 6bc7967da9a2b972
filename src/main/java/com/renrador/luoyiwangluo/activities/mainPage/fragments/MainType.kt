/*
 * Maps the main tab's two sub-views to their Fragment classes, and declaration order sets their
 * ordinals and values() order.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments

import androidx.fragment.app.Fragment

import com.renrador.luoyiwangluo.activities.forum.fragment.ForumListFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.carefullyChosen.CarefullyChosenFragment

enum class MainType(val fragment: Class<out Fragment>) {
    Forum(ForumListFragment::class.java),
    CareFullyChosen(CarefullyChosenFragment::class.java)
}
