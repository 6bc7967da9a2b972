/*
 * Shows the list of downloads in progress and lets the user pause or restart single items, start
 * or pause all, and select and delete items. onCreateView inflates the binding, and onViewCreated
 * then wires the view model, the adapter and the refresh layout. Adapter callbacks send pause and
 * restart requests to the application's download service and keep the delete button and select-all
 * icon in step with the current selection. Each list the view model emits goes into the adapter,
 * and each one also sets which controls are visible. DownloadingEvent handles taps from the
 * layout, and it relies on the adapter's inSelectMode and the view model's btnEdit label staying
 * in agreement.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloading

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
import com.renrador.luoyiwangluo.activities.download.fragments.DownloadBaseFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.FragmentDownloadingBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DownloadingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DownloadingFragment : DownloadBaseFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and every later step depend on that having run
     * first.
     */
    private lateinit var dataBinding: FragmentDownloadingBinding
    /**
     * Set in onViewCreated; the adapter callbacks, the observer and DownloadingEvent all read it,
     * so none of them may run before that point.
     */
    private lateinit var viewModel: DownloadingViewModel
    var inselectionMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentDownloadingBinding.inflate(inflater)
        // Tying the binding to the view lifecycle makes LiveData-bound layout fields update only
        // while this view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched before the binding assignments below because they hand this same instance to the
        // layout.
        viewModel = getViewModel(DownloadingViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Layout click handlers reach onEvent through this instance, so the edit, select-all,
        // start/pause-all and delete taps all go through it.
        dataBinding.event = DownloadingEvent()
        /**实现一个linearLayoutManage的布局管理器,用于RecyclerView排列方式.
         * */
        view.findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        val adapter = DownloadingAdapter(requireContext(),object : DownloadingAdapter.ItemClicked{
            // Called by the adapter when the selection changes. For example, three checked rows
            // give the label "删除(3)", an enabled delete button and the highlight colour. Zero rows
            // restore the plain label, disable the button and grey out the text.
            override fun isAllSelected(checkIsAll: Boolean, countNum: Int) {
                if (countNum == 0) {
                    viewModel.deleteText.postValue("删除")
                    requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable =
                        false
                    requireView().findViewById<AppCompatTextView>(R.id.delete)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_normal_text))
                } else {
                    viewModel.deleteText.postValue("删除($countNum)")
                    requireView().findViewById<AppCompatTextView>(R.id.delete).isClickable =
                        true
                    requireView().findViewById<AppCompatTextView>(R.id.delete)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.read_dot_bg))
                }
                // This sets the same two icon states as the select-all branch in onEvent, so a tap
                // and a row change leave the icon looking identical.
                if (!checkIsAll) {
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .colorFilter = null
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setImageResource(R.drawable.icon_cicle_text_color)
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setImageResource(R.drawable.img_check)
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                }
            }

            // The id goes straight to the download service; if the service is null, the safe call
            // skips the request without any error.
            override fun restart(position: Long) {
                LywlApplication.getInstance().downloadService?.restartDownload(position)
            }

            override fun pause(position: Long) {
                LywlApplication.getInstance().downloadService?.pauseDownload(position)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = adapter
        // Every emission from the view model, whether from the first load or a refresh, passes
        // through here.
        viewModel.downloadingSource.observe(viewLifecycleOwner,object : Observer<List<CacheSource>>{
            override fun onChanged(t: List<CacheSource>?) {
                // The spinner is closed only if a pull-to-refresh started it, so a plain load
                // leaves the refresh layout alone.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(true)
                }
                // On a null or empty list, the edit and select-all controls are hidden. The
                // adapter's backing list is then cleared before format is called, so stale rows
                // are dropped.
                if (t.isNullOrEmpty()){
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    viewModel.showBtnEdit.postValue(DataBinding.Visible.Gone)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).orientList.clear()
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).format()
                }else {
                    viewModel.showBtnEdit.postValue(DataBinding.Visible.Visible)
                    // Labels come from the adapter's flag rather than from btnEdit, so a reload
                    // during selection mode keeps "退出" and the edit bar showing.
                    if (((requireView().findViewById<RecyclerView>(R.id.rc_list)).adapter as DownloadingAdapter).inSelectMode){
                        viewModel.btnEdit.postValue("退出")
                        viewModel.showAll.postValue(DataBinding.Visible.Gone)
                        viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    }else {
                        viewModel.btnEdit.postValue("编辑")
                        viewModel.showAll.postValue(DataBinding.Visible.Visible)
                        viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).addItem(t)
                }

            }
        })
        // Starts the first load; later loads come only from pull-to-refresh, and both deliver
        // through the observer above.
        viewModel.getAll()
        this.requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getAll()
            }
        })
    }

    inner class DownloadingEvent {
        /**
         * Finds the button by comparing the tapped view with views looked up in this fragment; a
         * view that matches none of them does nothing.
         */
        fun onEvent(view: View) {
            if (view == requireView().findViewById<AppCompatTextView>(R.id.btn_edit)) {
                // The mode is read from the label text. Only an exact "编辑" enters selection mode,
                // and any other value, including null, takes the exit branch.
                if (viewModel.btnEdit.value == "编辑") {
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).inSelectMode  =true
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).removeAllSelect()
                    viewModel.btnEdit.postValue("退出")
                } else {
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).inSelectMode = false
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).notifyDataSetChanged()
                    viewModel.btnEdit.postValue("编辑")
                }
            } else if (view == requireView().findViewById<AppCompatTextView>(R.id.btn_all) || view == requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)) {
                // This is a toggle: a full selection is cleared, and anything less than a full
                // selection becomes all selected. The icon is then set directly.
                if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).checkIsAllSelection()) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).removeAllSelect()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .colorFilter = null
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setImageResource(R.drawable.icon_cicle_text_color)
                } else {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).selectAll()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setImageResource(R.drawable.img_check)
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setColorFilter(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
                }
            } else if (view == requireView().findViewById<AppCompatTextView>(R.id.btn_all_control)) {
                // Starts the listed downloads a row's own start would (states -2 and 2), or pauses
                // them all; the label names what the next tap does.
                if (viewModel.btnAllControl.value == "全部开始") {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).orientList
                        .filter { it.state == 2 || it.state == -2 }
                        .forEach { LywlApplication.getInstance().downloadService?.restartDownload(it.id) }
                    // The label flips right after the requests are sent, even when the service is
                    // null and nothing was started.
                    viewModel.btnAllControl.postValue("全部暂停")
                } else {
                    // A single service call replaces the per-row requests used in the start
                    // branch.
                    LywlApplication.getInstance().downloadService?.pauseAll()
                    viewModel.btnAllControl.postValue("全部开始")
                }
            } else if (view == requireView().findViewById<AppCompatTextView>(R.id.delete)) {
                // The adapter's current selections are handed to the service as they are, with no
                // check for an empty selection.
                val positions = (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).selections
                LywlApplication.getInstance().downloadService?.removeDownload(positions)
                // These steps mirror the exit branch of the edit button, so the labels and the
                // adapter's flag leave selection mode together.
                viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                viewModel.showAll.postValue(DataBinding.Visible.Visible)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).inSelectMode = false
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadingAdapter).notifyDataSetChanged()
                viewModel.btnEdit.postValue("编辑")
            }
        }
    }
}
