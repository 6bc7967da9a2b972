/*
 * Model for the inner-source screen; it only passes the event callback up to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.innerSource

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class InnerSourceModel(onEvent: OnEvent) : BaseModel(onEvent)
