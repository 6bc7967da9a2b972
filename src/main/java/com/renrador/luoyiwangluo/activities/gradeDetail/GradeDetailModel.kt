/*
 * Holds no logic; it passes the given event listener to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.gradeDetail

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class GradeDetailModel(onEvent:OnEvent) :BaseModel(onEvent){

}
