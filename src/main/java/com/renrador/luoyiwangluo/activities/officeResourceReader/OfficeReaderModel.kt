/*
 * Model for the office reader screen, adding nothing to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.officeResourceReader

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class OfficeReaderModel(onEvent: OnEvent) : BaseModel(onEvent) {
}
