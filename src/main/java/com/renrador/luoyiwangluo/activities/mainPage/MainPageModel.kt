/*
 * Page model that only passes its OnEvent to BaseModel, adding nothing.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class MainPageModel(onEvent: OnEvent):BaseModel(onEvent){
}
