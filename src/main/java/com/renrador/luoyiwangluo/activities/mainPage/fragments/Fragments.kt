/*
 * Lists the main page's five sections, each tied to its Fragment class. Class<out Fragment> allows
 * only Fragment subclasses, and declaration order fixes each entry's ordinal and its position in
 * values().
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments

import androidx.fragment.app.Fragment

import com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.message.MessageFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachFragment

enum class Fragments(val fragment: Class<out Fragment>) {
    Main(MainFragment::class.java),
    Teach(TeachFragment::class.java),
    Message(MessageFragment::class.java),
    Data(DataFragment::class.java),//书架
    Personal(PersonalFragment::class.java)
}
