/*
 * Reacts to a score flag: true first shows a two-button confirmation dialog whose positive action
 * reopens scoring, and false opens the score dialog directly.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import androidx.lifecycle.Observer
import com.renrador.mvvm.DialogType

class ScoreObserver(val activity: MainPageActivity):Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b){
            activity.viewModel.showDialog(DialogType.TWO,"修改评分","您已为当前作品评分\n是否重新评分？",
                ScoreAction(this,b),positive = "重新评分")
        }else{
            activity.showScoreDialog(b)
        }
    }

}
