/*
 * A single shared observer for add-to-course results: true shows a short success toast through the
 * application context, and false shows nothing here.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import android.widget.Toast
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.application.LywlApplication

/**
 * 加入课程结果的观察类：成功时提示，失败的消息由 error 提示
 */
internal object AddToCourseObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            Toast.makeText(LywlApplication.appContext, "加入课程成功", Toast.LENGTH_SHORT).show()
        }
    }
}
