/*
 * Adds nothing of its own and only passes its event callback to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.videoList

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class VideoListModel(onEvent: OnEvent) :BaseModel(onEvent){
}
