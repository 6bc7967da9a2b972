/*
 * Empty model that only forwards the event callback to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.download

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class DownloadModel(onEvent: OnEvent) : BaseModel(onEvent){

}
