/*
 * Shows downloaded images in a three-column grid, with a select mode in which the user can pick
 * some or all images and delete them through the application's download service.
 * viewModel.getAll() runs once the view is created and again on every pull-to-refresh. Its result
 * arrives through downloadedSource, whose observer rebuilds the adapter's orientList, calls
 * format() and posts the header labels and visibility flags. The adapter's inSelectMode is state
 * shared by that observer and DownloadEvent, while the btnEdit text ("编辑" or "退出") is what onEvent
 * reads to tell which mode it is in. The adapter's isAllSelected callback keeps the delete label
 * and the select-all icon in step with the current selection.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.download.fragments.DownloadBaseFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.FragmentDownloadImageBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DownloadedImageAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DownloadImageFragment : DownloadBaseFragment(){

    private lateinit var dataBinding: FragmentDownloadImageBinding
    private lateinit var viewModel: DownloadImageViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; binding to viewLifecycleOwner makes the layout's
        // LiveData bindings stop updating once this view is destroyed, even if the fragment itself
        // lives on.
        dataBinding = FragmentDownloadImageBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the binding, observer and callbacks below, since all of them
        // read viewModel.
        viewModel = getViewModel(DownloadImageViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = DownloadEvent()
        // Three columns, scrolling vertically, in normal item order.
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = DownloadedImageAdapter(
            requireContext(),
            object : DownloadedImageAdapter.ItemClicked {
                override fun onItemClicked(source: CacheSource, view: View) {
                    // The adapter is looked up again from the RecyclerView rather than captured,
                    // so this reads whatever list the observer last loaded into orientList.
                    val adapter = requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter
                    // position of the last entry with the clicked source's id
                    var position = -1
                    // Every entry whose id matches overwrites position. For ids [4, 7, 9] and a
                    // click on id 7, position becomes 1. With no match, it stays -1.
                    adapter.orientList.forEach {
                        if(it.id == source.id){
                            position = adapter.orientList.indexOf(it)
                        }
                    }
                    // A source no longer in the list opens nothing.
                    if(position != -1){
                        activityViewModel.showImage(position, adapter.orientList, view)
                    }
                }

                // countNum drives the delete button. At 0 it reads "删除", is unclickable and uses
                // the normal text color. At 3 it reads "删除(3)", is clickable and uses the
                // highlight color.
                override fun isAllSelected(selected: Boolean, countNum: Int) {
                    if(countNum == 0){
                        viewModel.deleteText.postValue("删除")
                        requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable= false
                        requireView().findViewById<AppCompatTextView>(R.id.delete).setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.color_normal_text))
                    }else{
                        viewModel.deleteText.postValue("删除(${countNum})")
                        requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable = true
                        requireView().findViewById<AppCompatTextView>(R.id.delete).setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.read_dot_bg))
                    }
                    // The tint is cleared before the plain circle is set so the primary-color
                    // filter used for the check icon does not carry over.
                    if(!selected){
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).colorFilter = null
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.icon_cicle_text_color)
                    }else{
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.img_check)
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    }
                }
            })
        // Each emission replaces the grid's contents completely rather than merging with what is
        // already shown.
        viewModel.downloadedSource.observe(viewLifecycleOwner, Observer {
            // The refresh is finished first, so the pull spinner stops whether the result is empty
            // or not.
            if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
            }
            // Null and empty results are treated alike: the header controls are hidden and the
            // grid is cleared.
            if(it.isNullOrEmpty()){
                viewModel.showAll.postValue(DataBinding.Visible.Gone)
                viewModel.showBtnEdit.postValue(DataBinding.Visible.Gone)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).orientList.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).format()
            }else {
                // For 5 images the label reads "共 5 张".
                viewModel.countSize.postValue("共 ${it.size} 张")
                viewModel.showBtnEdit.postValue(DataBinding.Visible.Visible)
                // The header follows the adapter's current mode, so a refresh while selecting
                // keeps the select-mode controls shown.
                if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).inSelectMode) {
                    viewModel.btnEdit.postValue("退出")
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                } else {
                    viewModel.btnEdit.postValue("编辑")
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                }
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).orientList
                    .clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).orientList
                    .addAll(it)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).format()
            }
        })
        // The refresh only triggers a reload. It is ended in the downloadedSource observer when
        // the new data arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                viewModel.getAll()
            }

        })
        // Runs after the observer is registered, so the first result is handled by it.
        viewModel.getAll()
    }

    /**
     * Bound as the layout's event handler. onEvent dispatches by comparing the clicked view with
     * the buttons found in this fragment's view.
     */
    inner class DownloadEvent{

        fun onEvent(v:View){
            if(v == requireView().findViewById<AppCompatTextView>(R.id.btn_edit)){
                // Because postValue is delivered later, the text read here is the last value
                // already dispatched, not one posted moments before.
                if(viewModel.btnEdit.value == "编辑"){
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    // Entering select mode also clears any selection left from an earlier session.
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).inSelectMode = true
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).removeAllSelect()
                    viewModel.btnEdit.postValue("退出")
                }else{
                    // notifyDataSetChanged redraws every item so the selection state disappears
                    // from the grid.
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).inSelectMode = false
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).notifyDataSetChanged()
                    viewModel.btnEdit.postValue("编辑")
                }
            }else if(v == requireView().findViewById<AppCompatTextView>(R.id.btn_all)
                ||  v == requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)){
                // Acts as a toggle: a fully selected list is cleared, otherwise every item is
                // selected. The icon is updated here directly as well as through the adapter
                // callback.
                val isAllSelection = (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).checkIsAllSelection()
                if(isAllSelection){
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).removeAllSelect()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).colorFilter = null
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.icon_cicle_text_color)
                }else{
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).selectAll()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.img_check)
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
            }else if(v == requireView().findViewById<AppCompatTextView>(R.id.delete)){
                val sources = (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).getSelections()
                // The safe call means that when downloadService is null nothing is removed, yet
                // the UI below still leaves select mode.
                LywlApplication.instance.downloadService?.removeDownload(sources)
                // Resets the header and adapter the same way as leaving select mode through the
                // edit button.
                viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                viewModel.showAll.postValue(DataBinding.Visible.Visible)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).inSelectMode = false
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedImageAdapter).notifyDataSetChanged()
                viewModel.btnEdit.postValue("编辑")
            }
        }
    }
}
