/*
 * Shows the courseware detail screen by inflating activity_courseware; it does nothing beyond
 * setting this layout.
 */
package com.renrador.luoyiwangluo.activities.coursewares

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renrador.luoyiwangluo.R

/**
 * 课件详情页面
 */
class CoursewareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_courseware)
    }

}
