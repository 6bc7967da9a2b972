/*
 * Adds nothing to BaseModel and only passes the given event handler to the base constructor.
 */
package com.renrador.luoyiwangluo.activities.coursesList

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class CourseListModel(onEvent: OnEvent): BaseModel(onEvent) {
}
