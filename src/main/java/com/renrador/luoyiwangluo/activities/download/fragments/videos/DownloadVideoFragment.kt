/*
 * Shows the user's downloaded videos and lets them pick several for deletion. The view model's
 * downloadedSource feeds a DownloadedAdapter through an observer, which also switches the edit and
 * select-all controls and sets the item count. Both the first load and pull-to-refresh call
 * getAll. The adapter reports selection changes through its ItemClicked callback, which updates
 * the delete label and the select-all icon. DownloadEvent handles taps bound through data binding:
 * toggling select mode, selecting or clearing all, and deleting the chosen items.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.videos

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
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.FragmentDownloadVideoBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DownloadedAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DownloadVideoFragment :DownloadBaseFragment(){

    /**
     * Assigned in onViewCreated, so the adapter callback, the observer and DownloadEvent must not
     * run before then.
     */
    lateinit var viewModel: DownloadVideoViewModel
    /**
     * The binding is inflated without a parent, and its lifecycle owner is the view's lifecycle,
     * so bound LiveData stops updating once the view is destroyed.
     */
    lateinit var dataBinding:FragmentDownloadVideoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentDownloadVideoBinding.inflate(inflater)
        dataBinding.lifecycleOwner = this.viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getViewModel and activityViewModel come from DownloadBaseFragment.
        viewModel = getViewModel(DownloadVideoViewModel::class.java)
        dataBinding.viewModel = viewModel
        // The layout routes taps to DownloadEvent.onEvent, which tells the buttons apart by
        // comparing the tapped view with each button looked up by id.
        dataBinding.event = DownloadEvent()
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter =
            DownloadedAdapter(requireContext(), object : DownloadedAdapter.ItemClicked {
                // countNum sets the delete label and whether delete can be tapped; selected alone
                // picks the select-all icon. For example, countNum 3 gives "删除(3)" in the
                // read_dot_bg colour.
                override fun isAllSelected(selected: Boolean, countNum: Int) {
                    // With nothing selected, the delete button stops taking taps and returns to
                    // the normal text colour, so DownloadEvent's delete branch cannot run with an
                    // empty selection.
                    if (countNum == 0) {
                        viewModel.deleteText.postValue("删除")
                        requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable =
                            false
                        requireView().findViewById<AppCompatTextView>(R.id.delete)
                            .setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_normal_text
                                )
                            )
                    } else {
                        viewModel.deleteText.postValue("删除($countNum)")
                        requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable = true
                        requireView().findViewById<AppCompatTextView>(R.id.delete)
                            .setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.read_dot_bg
                                )
                            )

                    }
                    // Clears the tint before showing the plain circle, because the checked state
                    // tints the image with colorPrimary.
                    if (!selected) {
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).colorFilter =
                            null
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .setImageResource(R.drawable.icon_cicle_text_color)

                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .setImageResource(R.drawable.img_check)
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                            .setColorFilter(
                                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                            )
                    }
                }

                // Opens the LiveVideo activity through the activity view model, passing the
                // video's url, orientId and name under the keys "url", "id" and "title".
                override fun onItemClicked(source: CacheSource, view: View) {
                    activityViewModel.changeActivity(
                        ACTIVITIES.LiveVideo.activity,
                        Bundle().apply {
                            putString("url", source.video.target.resourceUrl.target.url)
                            putLong("id", source.video.target.orientId)
                            putString(
                                "title",
                                source.video.target.name
                            )
                        }
                    )
                }
            })
        // Each new list ends any running pull-to-refresh, so a refresh started by onRefresh
        // finishes once getAll publishes.
        viewModel.downloadedSource.observe(this.viewLifecycleOwner, object : Observer<List<CacheSource>> {
            override fun onChanged(list: List<CacheSource>?) {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }
                // A null or empty list hides both the select-all and edit buttons and empties the
                // adapter.
                if(list == null || list.isEmpty()){
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    viewModel.showBtnEdit.postValue(DataBinding.Visible.Gone)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.clear()
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).format()
                }else{
                    // For example, 5 items show "共 5 个". The edit label and panels follow the
                    // adapter's inSelectMode, so select mode survives a reload.
                    viewModel.countSize.postValue("共 ${list.size} 个")
                    viewModel.showBtnEdit.postValue(DataBinding.Visible.Visible)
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
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.addAll(list)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).format()
                }
            }
        })
        // A pull-down reloads through getAll; the observer above ends the refresh animation.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                viewModel.getAll()
            }
        })
        // Starts the first load; the observer is registered before this call, so it receives the
        // result.
        viewModel.getAll()
    }

    /**
     * Inner class, so it can reach requireView, viewModel and requireContext of the fragment.
     */
    inner class DownloadEvent {
        fun onEvent(v: View) {
            if (v == requireView().findViewById<AppCompatTextView>(R.id.btn_edit)) {
                // The branch follows the label text in btnEdit: "编辑" enters select mode and "退出"
                // leaves it. The two branches swap the label, so each tap toggles the mode.
                if (viewModel.btnEdit.value == "编辑") {
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode =
                        true
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).removeAllSelect()
                    // Entering select mode also clears any earlier selection, so each edit session
                    // starts with nothing chosen.
                    viewModel.btnEdit.postValue("退出")
                } else {
                    // Leaving select mode calls notifyDataSetChanged so the rows redraw without
                    // selection controls.
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode =
                        false
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).notifyDataSetChanged()
                    viewModel.btnEdit.postValue("编辑")
                }
            } else if (v == requireView().findViewById<AppCompatTextView>(R.id.btn_all) || v == requireView().findViewById<AppCompatImageView>(
                    R.id.btn_all_chosen
                )
            ) {
                // Acts as a toggle: if every item is already selected, all are cleared and the
                // icon goes back to the plain circle; otherwise all are selected and the icon is
                // checked and tinted.
                if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter)
                        .checkIsAllSelection()
                ) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).removeAllSelect()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).colorFilter =
                        null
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
            } else if (v == requireView().findViewById<AppCompatTextView>(R.id.delete)) {
                // Takes the adapter's current selection before inSelectMode is switched off below.
                val selections = (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).getSelections()
                // Uses a safe call, so when the application has no downloadService the removal is
                // skipped, but the screen still leaves select mode.
                LywlApplication.instance.downloadService?.removeDownload(selections)
                // Resets the screen to normal mode in the same way as the edit button's exit
                // branch.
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
