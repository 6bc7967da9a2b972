/*
 * Declares three tabs, each pairing a fragment class with its title. values() returns them in this
 * declaration order, so reordering the entries changes any order derived from it.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments

import com.renrador.luoyiwangluo.activities.forumManager.fragments.report.ReportListFragment
import com.renrador.luoyiwangluo.activities.forumManager.fragments.silence.SilenceListFragment
import com.renrador.luoyiwangluo.activities.forumManager.fragments.verify.VerifyFragment

enum class Fragments (val fragment: Class<*>, val title:String){
    Verify(VerifyFragment::class.java,"待审核"),
    ReportList(ReportListFragment::class.java,"举报列表"),
    SList(SilenceListFragment::class.java,"禁言名单"),
}
