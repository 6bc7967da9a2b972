/*
 * Empty model for the child detail screen; it only passes `OnEvent` to `BaseModel`.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class HomeSchoolDetailModel(
        onEvent: OnEvent
) : BaseModel(onEvent) {


}
