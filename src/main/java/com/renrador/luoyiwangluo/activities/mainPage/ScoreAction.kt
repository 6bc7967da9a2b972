/*
 * Dialog action that, for type 1, opens the activity's score dialog with the flag this action was
 * built with.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import com.renrador.mvvm.OnAction

class ScoreAction(private val observer: ScoreObserver,
                  private val b: Boolean
                  ):OnAction {
    override fun onAction(type: Int) {
        when(type){
            1 ->{
                observer.activity.showScoreDialog(b)
            }
        }
    }

}
