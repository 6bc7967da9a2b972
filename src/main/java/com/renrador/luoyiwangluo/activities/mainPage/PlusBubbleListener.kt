/*
 * Handles taps in the plus bubble menu. Send opens the forum-send activity and WhiteBord opens the
 * board activity. Each goes through the view model's changeActivity with null extras and a false
 * flag, then dismisses the bubble dialog.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.tools.adapter.PlusBubbleAdapter
import com.xujiaji.happybubble.BubbleDialog

class PlusBubbleListener(private val dialog:BubbleDialog,
                         private  val activity: MainPageActivity
                         ):PlusBubbleAdapter.OnItemClick {
    override fun onItem(type: PlusBubbleAdapter.PlusBubbleType) {
        when(type){
            PlusBubbleAdapter.PlusBubbleType.Send ->{
                activity.viewModel.changeActivity(ACTIVITIES.ForumSend.activity, null, false)
                dialog.dismiss()
            }
            PlusBubbleAdapter.PlusBubbleType.WhiteBord->{
                activity.viewModel.changeActivity(ACTIVITIES.BORAD.activity, null, false)
                dialog.dismiss()
            }
        }
    }
}
