/*
 * Lists the pager tabs; the declaration order sets the tab order, and each class is instantiated
 * by reflection.
 */
package com.renrador.luoyiwangluo.activities.live.fragments

import com.renrador.luoyiwangluo.activities.live.fragments.living.LivingFragment
import com.renrador.luoyiwangluo.activities.live.fragments.reward.RewardFragment

enum class Fragments(val fragment: Class<*>, val title: String) {

    Living(LivingFragment::class.java, "直播"),
    Reward(RewardFragment::class.java, "回看")
}
