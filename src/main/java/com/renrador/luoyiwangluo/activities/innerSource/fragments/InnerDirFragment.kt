/*
 * Base fragment for the directory pages. It inflates a shared layout with a vertical list and
 * looks up both the screen's InnerSourceViewModel and its own directory view model. Errors posted
 * by the directory view model become toasts. Subclasses choose their view model by overriding
 * viewModelClass. Both lookups happen in onViewCreated, so neither lateinit property is usable
 * before the view exists.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.innerSource.InnerSourceViewModel
import com.renrador.luoyiwangluo.databinding.FragmentInnerDirBinding
import com.renrador.mvvm.BaseFragment

open class InnerDirFragment : BaseFragment() {
    lateinit var dataBinding: FragmentInnerDirBinding
    lateinit var activityViewModel: InnerSourceViewModel
    private lateinit var viewModel: InnerDirViewModel
    // The subclass's own view model class, so the errors it posts reach the observer below.
    open val viewModelClass: Class<out InnerDirViewModel> = InnerDirViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to the view lifecycle rather than the fragment, so observers stop when the view is
        // destroyed.
        dataBinding = FragmentInnerDirBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(InnerSourceViewModel::class.java)!!
        viewModel = getViewModel(viewModelClass)!!
        // Each error hides the loading indicator before the message is shown; a null message
        // becomes an empty toast text.
        viewModel.error.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(it: String?) {
                dismissLoading()
                activityViewModel.showToast(it ?: "")
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rc_primary).apply {
            // context is non-null here because onViewCreated only runs while the fragment is
            // attached.
            layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        }
    }
}
