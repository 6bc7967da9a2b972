/*
 * Base fragment that gets view models from its host activity and manages its own loading dialog,
 * created on the first showLoading and reused afterwards. It must be attached when these are
 * called, because activity!! and context!! throw a NullPointerException otherwise.
 */
package com.renrador.mvvm

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment : Fragment() {
    private var loading: AlertDialog? = null

    /**
     * Scoped to the host activity, so the fragment and the activity get the same instance for the
     * same class.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        return ViewModelProvider(activity!!).get(clazz)
    }

    fun showLoading() {
        if (loading == null) {
            val view =
                    LayoutInflater.from(context!!).inflate(R.layout.dialog_loading, null, false)
            view.findViewById<ContentLoadingProgressBar>(R.id.loading_progress).isEnabled = true
            view.findViewById<ContentLoadingProgressBar>(R.id.loading_progress).show()
            loading =
                    AlertDialog.Builder(context!!, R.style.NoBackGroundDialog)
                            .setCancelable(false)
                            .setView(view)
                            .create()
        }
        // A dialog that is already visible is left as it is, so repeated calls do not show it
        // twice.
        if (loading == null || loading?.isShowing == true) {
            return
        } else {
            loading?.show()
            loading
                    ?.findViewById<ContentLoadingProgressBar>(R.id.loading_progress)
                    ?.isEnabled = true
            loading
                    ?.findViewById<ContentLoadingProgressBar>(R.id.loading_progress)
                    ?.show()
        }
    }

    fun dismissLoading() {
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if (loading?.isShowing == true) {
            loading?.dismiss()
        }
    }
}
