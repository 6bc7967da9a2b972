/*
 * Gives subclasses an ItemAddToCourseViewModel from getViewModel; activityViewModel is set only in
 * onViewCreated, so reading it any earlier throws UninitializedPropertyAccessException.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseViewModel
import com.renrador.mvvm.BaseFragment

open class ItemAddToCourseBaseFragment : BaseFragment() {
    lateinit var activityViewModel: ItemAddToCourseViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(ItemAddToCourseViewModel::class.java)
    }

}
