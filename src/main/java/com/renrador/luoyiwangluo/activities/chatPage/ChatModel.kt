/*
 * An empty model that only passes its OnEvent on to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.chatPage

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class ChatModel(onEvent: OnEvent) : BaseModel(onEvent) {
}
