/*
 * Holds no requests; it only passes the OnEvent on to BaseModel.
 */
package com.renrador.luoyiwangluo.activities.personnalFromList

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class PersonnalForumListModel(onEvent: OnEvent):BaseModel(onEvent) {
}
