/*
 * Model for search with no requests of its own.
 */
package com.renrador.luoyiwangluo.activities.forumSearch

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class ForumSearchModel(onEvent: OnEvent) : BaseModel(onEvent) {

}
