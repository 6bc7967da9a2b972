/*
 * Model for the download screen that passes its event callback to BaseModel and adds nothing.
 */
package com.renrador.luoyiwangluo.activities.myDowload

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class MyDownloadModel(onEvent: OnEvent) : BaseModel(onEvent) {

}
