/*
 * Base fragment for a resource directory list. It inflates its binding, then in onViewCreated gets
 * the shared CourseAddContentViewModel and its own view model of type viewModelClass. Errors
 * posted by that view model hide the loading indicator and are shown as a toast through the shared
 * view model. The list gets a vertical linear layout.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.courseAddContent.CourseAddContentViewModel
import com.renrador.luoyiwangluo.databinding.FragmentDirBinding
import com.renrador.mvvm.BaseFragment

open class DirFragment : BaseFragment() {
    private lateinit var viewModel: DirViewModel
    // The subclass's own view model class, so the errors it posts reach the observer below.
    open val viewModelClass: Class<out DirViewModel> = DirViewModel::class.java
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: CourseAddContentViewModel
    lateinit var dataBinding: FragmentDirBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentDirBinding.inflate(inflater)
        // Using viewLifecycleOwner stops bound LiveData updates once the view is destroyed, even
        // while the fragment instance lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(CourseAddContentViewModel::class.java)
        viewModel = getViewModel(viewModelClass)
        viewModel.error.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            activityViewModel.showToast(it)
        })
        view.findViewById<RecyclerView>(R.id.rc_primary).let {
            it.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        }
    }
}
