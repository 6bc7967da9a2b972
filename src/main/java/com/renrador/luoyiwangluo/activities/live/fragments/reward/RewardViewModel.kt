/*
 * Keeps the paging state for the reward list and passes it to RewardModel, asking for status 3
 * with 12 items a page.
 */
package com.renrador.luoyiwangluo.activities.live.fragments.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.network.commonRetrofit.APIResponse

class RewardViewModel : ViewModel() {
    private val rewardModel: RewardModel = RewardModel()
    val pageSize = 12
    var rewardPageNumber = 1

    /**
     * This is a getter, so each read calls getLivingList again with the current rewardPageNumber;
     * set the page before reading.
     */
    val rewardList: LiveData<APIResponse<Entity2903>>
        get() = rewardModel.getLivingList(rewardPageNumber, pageSize, 3)

}
