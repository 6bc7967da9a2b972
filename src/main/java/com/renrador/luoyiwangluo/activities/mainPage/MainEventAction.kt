/*
 * Action handler bound to one picture: action type 1 makes the activity start downloading that
 * picture, and any other type does nothing.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.mvvm.OnAction

class MainEventAction(private val picture: Entity3201.ForumData.Content.PictureBean,
                      private val event: MainPageActivity.MainEvent
                      ): OnAction {
    override fun onAction(type: Int) {
         when(type){
            1 ->{
                event.activity.startDownload(picture)
            }
        }
    }

}
