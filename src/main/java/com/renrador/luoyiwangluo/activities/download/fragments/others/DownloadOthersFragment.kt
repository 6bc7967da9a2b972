/*
 * Shows the downloaded items that are not handled by the other download tabs as a refreshable
 * list, and lets the user select and remove them. The fragment creates its data binding in
 * onCreateView. Then onViewCreated attaches a DownloadedAdapter, observes the view model's
 * downloadedSource, and starts the first getAll() load. Each emitted list replaces the adapter's
 * orientList and re-derives the visibility and label LiveData that the layout binds to.
 * DownloadEvent receives the layout's clicks and toggles between browse mode and select mode
 * through the adapter's inSelectMode flag and the btnEdit label.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.download.fragments.DownloadBaseFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheOthers
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.FragmentDownloadOthersBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DownloadedAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Many view lookups here go through requireView(), so they are only valid between onViewCreated
 * and the destruction of the view.
 */
class DownloadOthersFragment : DownloadBaseFragment() {

    /**
     * Assigned in onViewCreated; the adapter callbacks, the observer and DownloadEvent all read
     * it, so none of them may run earlier.
     */
    private lateinit var viewModel: DownloadOthersViewModel
    private lateinit var dataBinding: FragmentDownloadOthersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent container and is assigned in this method,
        // before onViewCreated uses it.
        dataBinding = FragmentDownloadOthersBinding.inflate(inflater)
        // Binding to the view lifecycle lets the layout follow the view model's LiveData and stop
        // when the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the binding assignment below, because the layout expressions read this
        // view model.
        viewModel = getViewModel(DownloadOthersViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = DownloadEvent()

        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter =
            DownloadedAdapter(
                context!!,
                object : DownloadedAdapter.ItemClicked {
                    // Called by the adapter with the current selection state and selection count;
                    // it keeps the delete button and the select-all icon consistent with the
                    // adapter.
                    override fun isAllSelected(selected: Boolean, countNum: Int) {
                        // With nothing selected, the delete label loses its count and the button
                        // stops accepting clicks, so an empty selection cannot be sent for
                        // removal.
                        if (countNum == 0) {
                            viewModel.deleteText.postValue("删除")
                            requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable =
                                false
                            requireView().findViewById<AppCompatTextView>(R.id.delete)
                                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_normal_text))
                        } else {
                            // For example, three selected items give the label "删除(3)", and the
                            // button becomes clickable in the highlight colour.
                            viewModel.deleteText.postValue("删除" + "($countNum)")
                            requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable =
                                true
                            requireView().findViewById<AppCompatTextView>(R.id.delete)
                                .setTextColor(ContextCompat.getColor(requireContext(), R.color.read_dot_bg))
                        }

                        // An unselected state clears the tint before swapping back to the plain
                        // circle; the checked image is tinted with colorPrimary.
                        if (!selected) {
                            requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                                .colorFilter = null
                            requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                                .setImageResource(R.drawable.icon_cicle_text_color)
                        } else {
                            requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                                .setImageResource(R.drawable.img_check)
                            requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                                .setColorFilter(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorPrimary
                                    )
                                )
                        }
                    }

                    override fun onItemClicked(source: CacheSource, view: View) {
                        // Types below 8 open in the document reader, the rest in the resource web page
                        if (source.type < 8) {
                            // Both branches cast others.target to CacheOthers and take
                            // bean.target.recordUri as the location to open.
                            activityViewModel.startReadTbs((source.others.target as CacheOthers).bean.target.recordUri)
                        } else {
                            activityViewModel.changeActivity(ACTIVITIES.ResourceWeb.activity, Bundle().apply {
                                putString("url", (source.others.target as CacheOthers).bean.target.recordUri)
                                // The web page receives the cached type shifted by one; for
                                // example, cached type 8 is sent as 9, with "from" set to 1.
                                putInt("type", source.type + 1)
                                putInt("from", 1)
                            })
                        }
                    }
                })

        viewModel.downloadedSource.observe(viewLifecycleOwner, Observer {
            // Only a pull-to-refresh leaves the layout refreshing, so the first load from getAll()
            // below does not touch the spinner.
            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
            }

            // An empty or null result hides the select-all row and the edit button and empties the
            // adapter. countSize keeps its previous text and showEdit is left as it was.
            if (it.isNullOrEmpty()) {
                viewModel.showAll.postValue(DataBinding.Visible.Gone)
                viewModel.showBtnEdit.postValue(DataBinding.Visible.Gone)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).format()
            } else {
                // For example, five items produce "共 5 个".
                viewModel.countSize.postValue("共 ${it.size} 个")
                viewModel.showBtnEdit.postValue(DataBinding.Visible.Visible)
                // A reload keeps the current mode, so the edit-button label and the toolbar rows
                // are restored from the adapter's inSelectMode rather than reset.
                if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode) {
                    viewModel.btnEdit.postValue("退出")
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                } else {
                    viewModel.btnEdit.postValue("编辑")
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                }

                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.addAll(
                    it
                )
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).format()
            }
        })
        // Pull-to-refresh reloads through the same getAll() path, and the observer above finishes
        // the refresh animation.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener { viewModel.getAll() }

        // Starts the first load once the observer is registered, so its result is rendered.
        viewModel.getAll()
    }

    inner class DownloadEvent {
        /**
         * Each branch compares the clicked view with a view looked up by id, so only these
         * specific views are acted on; clicks from any other view do nothing.
         */
        fun onEvent(v: View) {
            when (v) {
                requireView().findViewById<AppCompatTextView>(R.id.btn_edit) -> {
                    // The edit button's label stands in for the mode. Any value other than "编辑",
                    // including null before the first non-empty load, is handled as leaving select
                    // mode.
                    if (viewModel.btnEdit.value == "编辑") {
                        viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                        viewModel.showAll.postValue(DataBinding.Visible.Gone)
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode =
                            true
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).removeAllSelect()
                        viewModel.btnEdit.postValue("退出")
                    } else {
                        viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                        viewModel.showAll.postValue(DataBinding.Visible.Visible)
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode =
                            false
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).notifyDataSetChanged()
                        viewModel.btnEdit.postValue("编辑")
                    }
                }
                // The select-all text and its icon share one handler, which toggles between
                // selecting everything and clearing the selection.
                requireView().findViewById<AppCompatTextView>(R.id.btn_all), requireView().findViewById<AppCompatImageView>(
                    R.id.btn_all_chosen
                ) -> {
                    // The icon is updated directly here with the same images and tint that
                    // isAllSelected uses.
                    if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).checkIsAllSelection()) {
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).removeAllSelect()
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .colorFilter = null
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .setImageResource(R.drawable.icon_cicle_text_color)
                    } else {
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).selectAll()
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .setImageResource(R.drawable.img_check)
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .setColorFilter(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorPrimary
                                )
                            )
                    }
                }
                requireView().findViewById<AppCompatTextView>(R.id.delete) -> {
                    val deleteList =
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).selections
                    // When downloadService is null, the safe call skips the removal, but the code
                    // below still returns the screen to browse mode.
                    LywlApplication.instance.downloadService?.removeDownload(
                        deleteList
                    )

                    // After a delete, the screen leaves select mode exactly as the exit branch of
                    // the edit button does.
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode =
                        false
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).notifyDataSetChanged()
                    viewModel.btnEdit.postValue("编辑")
                }
            }
        }
    }
}
