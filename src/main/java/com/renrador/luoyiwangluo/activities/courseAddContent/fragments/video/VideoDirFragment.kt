/*
 * Lists private video banks on the left and their resources on the right, so that resources can be
 * opened or selected for a course. Tapping a bank looks up its child records in the local FileBean
 * box. If it has none, the bank's own resources load. If it has some, they appear as tabs whose
 * clicks load each child's resources. Paging goes through viewModel.idMap: when the page is 1 the
 * right list is replaced, and otherwise the new items are appended. All observers and adapters are
 * set up before getVideoBanks starts the first request.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.DirFragment
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.dataBeans.database.FileBean
import com.renrador.luoyiwangluo.dataBeans.database.FileBean_
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.FileContentAdapter
import com.renrador.luoyiwangluo.tools.adapter.PrivateBankAdapter
import com.renrador.selfview.LabItem
import com.renrador.selfview.LabsView

class VideoDirFragment : DirFragment() {
    private lateinit var viewModel: VideoDirViewModel
    override val viewModelClass = VideoDirViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(VideoDirViewModel::class.java)
        dataBinding.setViewModel(viewModel)
        val click: PrivateBankAdapter.OnClick = object : PrivateBankAdapter.OnClick {
            override fun onItemClicked(data: Entity1907.ListItem) {
                //点击列表进入
                viewModel.titleText.postValue(data.name)
                // Finds stored records whose fatherNodeId equals the tapped bank's id, which are
                // its sub-folders.
                val temp = FileBean.box.query().equal(FileBean_.fatherNodeId, data.id)
                    .build().find()
                // With no sub-folders, the tab strip is hidden and the bank's own id is loaded
                // directly.
                if (temp.isEmpty()) {
                    viewModel.showTabs.postValue(DataBinding.Visible.Gone)
                    initList(data.id)
                } else {
                    val list = arrayListOf<LabItem>()
                    temp.forEach {
                        // Each tab carries its FileBean, so onItem can cast it back and load by
                        // that record's id.
                        list.add(LabItem(it,it.name))
                    }
                    requireView().findViewById<LabsView>(R.id.labs).setValue(list)
                    requireView().findViewById<LabsView>(R.id.labs).onItem = (onItem)
                    // In this branch temp is non-empty, so list always has at least one tab and
                    // the first one gets marked.
                    if (list.size > 0) {
                        requireView().findViewById<LabsView>(R.id.labs).selected = 0
                    }
                    viewModel.showTabs.postValue(DataBinding.Visible.Visible)
                }
            }
        }
        // context!! throws if the fragment is detached, so this must run while it is attached.
        viewModel.leftAdapter = PrivateBankAdapter(context!!, click)
        requireView().findViewById<RecyclerView>(R.id.rc_primary).apply {
            adapter = viewModel.leftAdapter
        }
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            // A null list is ignored. Otherwise every bank is saved through FileBean.set before
            // the adapter shows it.
            if (it == null) return@Observer
            it.forEach { item -> FileBean.set(item) }
            viewModel.leftAdapter?.initData(it)
        })
        // Keeps a row's check state in step when a resource id's selection changes. The cast
        // relies on rc_detail's adapter being the FileContentAdapter set just below.
        activityViewModel.idStatusChanged.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<RecyclerView>(R.id.rc_detail).adapter as FileContentAdapter).refreshSelect(
                it,
                activityViewModel.selected.keys.contains(it)
            )
        })
        requireView().findViewById<RecyclerView>(R.id.rc_detail).run {
            layoutManager = LinearLayoutManager(this@VideoDirFragment.context!!, LinearLayoutManager.VERTICAL, false)
            adapter = FileContentAdapter(
                this@VideoDirFragment.context!!,
                object : FileContentAdapter.OnClick {
                    override fun onItemClicked(view: View, position: Int, data: Any) {
                        //进入
                        activityViewModel.changeActivity(ACTIVITIES.VideoReader.activity, Bundle().apply {
                            // The tapped resource goes to the reader as JSON under "item". The
                            // cast throws for any other data type.
                            putString("item", GsonBuilder().create().toJson(data as Entity2706.AppResourceListItem))
                        }, false)
                    }

                    override fun onItemSelected(
                        view: View,
                        position: Int,
                        isSelected: Boolean,
                        data: Any
                    ) {
                        // The shared selected map is keyed by resource id, so selecting the same
                        // id twice keeps one entry.
                        val item = data as Entity2706.AppResourceListItem
                        if (isSelected) {
                            activityViewModel.selected[item.id] = item
                        } else {
                            activityViewModel.selected.remove(item.id)
                        }
                        // For example, three selected ids give "查看已选(3)", and an empty map gives
                        // the plain label.
                        activityViewModel.alreadyText.postValue(
                            if (activityViewModel.selected.keys.size > 0) {
                                "查看已选(${activityViewModel.selected.keys.size})"
                            } else {
                                "查看已选"
                            }
                        )
                    }
                }
            ).apply {
                // Ids already attached to the course are handed to the adapter as alreadyIn.
                alreadyIn.addAll(activityViewModel.ids)
            }
        }
        viewModel.refreshRight.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            val list = arrayListOf<FileContentAdapter.ShowItem>()
            it.forEach { item ->
                //是否属于这个课程 是否被选择
                val alreadyContain = activityViewModel.ids.contains(item.id)
                // A resource already in the course shows as selected even though it is not in the
                // selected map.
                val selected = alreadyContain || activityViewModel.selected.keys.contains(item.id)
                val info = when (item.type) {
                    1 -> {//图片
                        Pair("图片", SizeUtils.getSize(item.fileSize))
                    }
                    2 -> {//视频
                        Pair("视频", SizeUtils.getSize(item.fileSize))
                    }
                    3 -> {//电子书
                        Pair("电子书", SizeUtils.getSize(item.fileSize))
                    }
                    4 -> {//课件
                        // A courseware item with 12 pages shows "12 p|" followed by its size. A
                        // null courseware list counts as 0 pages.
                        Pair("课件", "${item.courseware?.size ?: 0} p|${SizeUtils.getSize(item.fileSize)}")
                    }
                    else -> Pair("", "")
                }
                list.add(
                    FileContentAdapter.ShowItem(
                        item,
                        item.coverUrl,
                        item.name,
                        info.first,
                        info.second,
                        item.id,
                        selected
                    )
                )
            }
            // Page 1 of the current id clears the old rows first. A missing or later page just
            // appends.
            val page = viewModel.idMap[viewModel.currentId]
            if (page != null && page == 1) {
                (requireView().findViewById<RecyclerView>(R.id.rc_detail).adapter as FileContentAdapter)
                    .data.clear()
            }
            (requireView().findViewById<RecyclerView>(R.id.rc_detail).adapter as FileContentAdapter)
                .data.addAll(list)
            (requireView().findViewById<RecyclerView>(R.id.rc_detail).adapter as FileContentAdapter)
                .notifyDataSetChanged()
        })
        // Runs last, so the refresh observer above is already registered when the bank list
        // arrives.
        viewModel.getVideoBanks()
    }

    /**
     * Click handler for the sub-folder tabs. Each item must be a FileBean.
     */
    val onItem = object : LabsView.OnItemClick {
        override fun onItemClicked(data: Any) {
            val temp = data as FileBean
            initList(temp.id)
        }
    }

    private fun initList(id: Long) {
        showLoading()
        // Resetting the page to 1 makes the refreshRight observer replace the list rather than
        // append to it.
        viewModel.idMap[id] = 1
        viewModel.getListBank(id)
    }

    private fun loadMore(id: Long) {
        showLoading()
        // Keeps the stored page for this id and only falls back to 1 when none is recorded.
        viewModel.idMap[id] = viewModel.idMap[id] ?: 1
        viewModel.getListBank(id)
    }
}
