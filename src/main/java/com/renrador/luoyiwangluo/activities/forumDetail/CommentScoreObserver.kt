/*
 * Reacts to each Boolean it observes: on true, showScoreDialog runs only after the user confirms
 * in a two-button dialog (action type 1); on false, it runs at once, and it is given the same
 * value in both cases.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import androidx.lifecycle.Observer
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction

internal class CommentScoreObserver(private val activity: ForumDetailContentActivity):Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        b!!.also {
            if(it){
                activity.viewModel.showDialog(
                        DialogType.TWO,
                        "修改评分",
                        "您已为当前作品评分\n是否重新评分？",
                        object :OnAction{
                            override fun onAction(type: Int) {
                                if(type == 1){
                                    activity.showScoreDialog(b)
                                }
                            }
                        },
                        positive = "重新评分"
                )
            }else{
                activity.showScoreDialog(b)
            }
        }
    }
}
