/*
 * Shows a two-pane browser: bank entries on the left and resource items on the right. Clicking a
 * left entry either builds tabs from locally stored FileBean children or loads that entry's items
 * directly, and a tab click loads items as well. Loaded items come back through the view model's
 * refreshRight LiveData, where each is given a type label and a size text and is marked if it was
 * already chosen. Selections live in the activity view model's selected map, which also drives the
 * selected-count label, and an item click opens a reading screen with that item.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments.courseware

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

import java.util.ArrayList

class CoursewareDirFragment : DirFragment() {
    lateinit var viewModel: CoursewareDirViewModel
    override val viewModelClass = CoursewareDirViewModel::class.java

    val onItem = object : LabsView.OnItemClick {
        override fun onItemClicked(data: Any) {
            // The data is the FileBean that was wrapped in a LabItem for the tab, so the cast
            // holds for tabs built here.
            data as FileBean
            initList(data.id)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // 是一个函数，可以通过这个函数来生成一个ViewModel的实例对象。当然，它取出某一个类是没有意义的，它一定是要去取某一个特定的ViewModel，所以照样，它的需要一个类型参数
        viewModel = getViewModel(CoursewareDirViewModel::class.java)

        dataBinding.viewModel = viewModel

        viewModel.leftAdapter = PrivateBankAdapter(context!!, object : PrivateBankAdapter.OnClick {
            override fun onItemClicked(data: Entity1907.ListItem) {
                viewModel.titleText.postValue(data.name)

                // Looks up locally stored nodes whose fatherNodeId is the clicked entry's id, to
                // decide between showing tabs and loading the list directly.
                val localData = FileBean.box.query().equal(FileBean_.fatherNodeId, data.id).build().find()

                if (!localData.isNullOrEmpty()) {
                    val list = ArrayList<LabItem>()

                    localData.forEach {
                        list.add(LabItem(it, it.name))
                    }

                    viewModel.showTabs.postValue(DataBinding.Visible.Visible)
                    requireView().findViewById<LabsView>(R.id.labs).setValue(list)
                    requireView().findViewById<LabsView>(R.id.labs).onItem = (onItem)
                    if (list.size > 0) {
                        // Selection is set only after the click listener is attached and only when
                        // there is at least one tab.
                        requireView().findViewById<LabsView>(R.id.labs).selected = 0
                    }

                } else {
                    // No local children: the tabs are hidden and the entry's own items are
                    // requested.
                    viewModel.showTabs.postValue(DataBinding.Visible.Gone)
                    initList(data.id)
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rc_primary).apply {
            adapter = viewModel.leftAdapter
        }

        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            it.forEach {
                // Each received entry is passed to FileBean.set before the left adapter is filled
                // with the same list.
                FileBean.set(it)
            }

            viewModel.leftAdapter?.initData(it)
        })

        activityViewModel.idStatusChanged.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.rc_detail).apply {
                (adapter as FileContentAdapter).refreshSelect(it, activityViewModel.selected.keys.contains(it))
            }
        })


        requireView().findViewById<RecyclerView>(R.id.rc_detail).apply {
            layoutManager = LinearLayoutManager(this@CoursewareDirFragment.context!!, RecyclerView.VERTICAL, false)
            adapter = FileContentAdapter(
                this@CoursewareDirFragment.context!!,
                object : FileContentAdapter.OnClick {
                    override fun onItemClicked(view: View, position: Int, data: Any) {
                        activityViewModel.changeActivity(
                            ACTIVITIES.CourseWareRead.activity,
                            Bundle().apply {
                                data as Entity2706.AppResourceListItem
                                // The clicked item is handed over as a JSON string under the key
                                // "item".
                                putString("item", GsonBuilder().create().toJson(data))
                            },
                            false
                        )
                    }

                    override fun onItemSelected(
                        view: View,
                        position: Int,
                        isSelected: Boolean,
                        data: Any
                    ) {
                        data as Entity2706.AppResourceListItem

                        if (isSelected) {
                            // The map is keyed by item id, so selecting the same item twice keeps
                            // one entry, and unselecting removes it.
                            activityViewModel.selected[data.id] = data
                        } else {
                            activityViewModel.selected.remove(data.id)
                        }

                        // The label carries the count only when something is selected; for
                        // example, 3 entries give "查看已选(3)".
                        activityViewModel.alreadyText.postValue(
                            if (activityViewModel.selected.keys.size > 0) {
                                "查看已选(" + activityViewModel.selected.keys.size + ")"
                            } else {
                                "查看已选"
                            }
                        )
                    }

                }
            ).apply {
                // Ids already in activityViewModel.ids are passed to the adapter so those rows can
                // be treated as already added.
                alreadyIn.addAll(activityViewModel.ids)
            }
        }

        viewModel.refreshRight.observe(viewLifecycleOwner, Observer { listItems ->
            dismissLoading()
            val list = ArrayList<FileContentAdapter.ShowItem>()

            listItems.forEach {
                // A row counts as chosen if its id is among the existing ids or the current
                // selection.
                val alreadySelect =
                    activityViewModel.ids.contains(it.id) || activityViewModel.selected.keys.contains(
                        it.id
                    )
                var type = ""
                var size = ""
                // A null type or a type outside 1–4 leaves both the label and the size empty.
                it.type?.apply {
                    when (this) {
                        1 -> {
                            size = SizeUtils.getSize(it.fileSize)
                            type = "图片"
                        }
                        2 -> {
                            size = SizeUtils.getSize(it.fileSize)
                            type = "视频"
                        }
                        3 -> {
                            size = SizeUtils.getSize(it.fileSize)
                            type = "电子书"
                        }
                        4 -> {
                            // For courseware the page count comes first, for example 12 courseware
                            // entries give "12 p|" followed by the formatted file size; a null
                            // courseware list counts as 0.
                            size = (it.courseware?.size ?: 0).toString() + " p" + "|" + SizeUtils.getSize(it.fileSize)
                            type = "课件"
                        }
                    }
                }
                list.add(
                    FileContentAdapter.ShowItem(
                        it,
                        it.coverUrl,
                        it.name,
                        type,
                        size,
                        it.id,
                        alreadySelect
                    )
                )

            }

            // An idMap value of 1 for the current id means the old rows are dropped and replaced;
            // any other value or a missing entry appends the new rows.
            if (viewModel.idMap[viewModel.currentId] != null && viewModel.idMap[viewModel.currentId] == 1) {
                requireView().findViewById<RecyclerView>(R.id.rc_detail).apply {
                    (adapter as FileContentAdapter).data.clear()
                }
            }

            requireView().findViewById<RecyclerView>(R.id.rc_detail).apply {
                (adapter as FileContentAdapter).data.addAll(list)
                (adapter as FileContentAdapter).notifyDataSetChanged()
            }
        })

        viewModel.getPrivateDataBank()

    }

    /**
     * Marks the id with 1 so the next result for it replaces the right list instead of being
     * appended.
     */
    private fun initList(id: Long) {
        showLoading()
        viewModel.idMap[id] = 1
        viewModel.getListBank(id)
    }

    private fun loadMore(id: Long) {
        showLoading()
        // Keeps an existing idMap value and only defaults a missing one to 1.
        viewModel.idMap[id] = (viewModel.idMap[id] ?: 1)
        viewModel.getListBank(id)
    }
}
