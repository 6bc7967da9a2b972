/*
 * Maps a tapped bottom-navigation item to one of the activity's fragments. It compares the item's
 * title text with string resources, then asks MainPageActivity to switch through transFragment.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.mainPage.fragments.Fragments

class BottomNavListener(private val activity: MainPageActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Matching is by displayed title, so menu titles must equal these string resources; a
        // title that matches none switches nothing.
        when (item.title.toString()) {
            activity.getString(R.string.bottom_main) -> {
                activity.transFragment(Fragments.Main)
            }
            activity.getString(R.string.bottom_teach) -> {
                activity.transFragment(Fragments.Teach)
            }
            activity.getString(R.string.bottom_message) -> {
                activity.transFragment(Fragments.Message)
            }
            activity.getString(R.string.bottom_data) -> {
                activity.transFragment(Fragments.Data)
            }
            activity.getString(R.string.bottom_personal) -> {
                activity.transFragment(Fragments.Personal)
            }
        }
        // Returning true marks the item as selected even when no branch matched.
        return true
    }
}
