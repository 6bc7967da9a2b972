/*
 * Gives each homework-detail fragment a HomeworkDetailViewModel, obtained through BaseFragment's
 * getViewModel once the view is created.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailViewModel
import com.renrador.mvvm.BaseFragment

 open class HomeworkDetailBaseFragment:BaseFragment(){
    /**
     * This is unset until onViewCreated runs, so reading it earlier throws.
     */
    lateinit var activityViewModel:HomeworkDetailViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel=getViewModel(HomeworkDetailViewModel::class.java)
    }
}
