/*
 * Shows a two-pane courseware browser: a left list of banks, optional tabs of child nodes, and a
 * right list of resources. Picking a bank queries FileBean.box for nodes whose father is that
 * bank; if there are none, the tabs are hidden and resources load for the bank itself, otherwise
 * the children become tabs and picking a tab loads that tab's resources. Every load goes through
 * initList, which sets page 1 in viewModel.idMap before asking the view model. Results arrive
 * through refreshRight, where page 1 replaces the right list and any other page appends to it.
 * getPrivateDataBank runs last, after both observers are registered.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments.courseware

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirFragment
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.dataBeans.database.FileBean
import com.renrador.luoyiwangluo.dataBeans.database.FileBean_
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.FileContentAdapter
import com.renrador.luoyiwangluo.tools.adapter.PrivateBankAdapter
import com.renrador.selfview.LabItem
import com.renrador.selfview.LabsView

class CoursewareDirFragment : InnerDirFragment() {

    lateinit var viewModel: CoursewareDirViewModel
    override val viewModelClass = CoursewareDirViewModel::class.java

    private val onItem = object : LabsView.OnItemClick {
        override fun onItemClicked(data: Any) {
            val item = data as FileBean
            initList(item.id)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(CoursewareDirViewModel::class.java)
        dataBinding.viewModel = viewModel
        // The click handler reads this fragment's views with requireView, so it has to be attached
        // after super.onViewCreated.
        viewModel.leftAdapter = PrivateBankAdapter(context!!, object : PrivateBankAdapter.OnClick {
            override fun onItemClicked(data: Entity1907.ListItem) {
                viewModel.titleText.postValue(data.name)
                // Looks up child nodes by fatherNodeId; the result decides between loading
                // resources directly and showing tabs.
                val query = FileBean.box.query().equal(FileBean_.fatherNodeId, data.id).build()
                val find = query.find()
                if (find.isEmpty()) {
                    viewModel.showTabs.postValue(DataBinding.Visible.Gone)
                    initList(data.id)
                } else {
                    val list = mutableListOf<LabItem>()
                    find.forEach {
                        list.add(LabItem(it, it.name))
                    }
                    requireView().findViewById<LabsView>(R.id.labs).setValue(list)
                    // A tab click calls initList with that tab's FileBean id, so the tab's
                    // resources replace the right list.
                    requireView().findViewById<LabsView>(R.id.labs).onItem = (onItem)
                    if (list.size > 0) {
                        requireView().findViewById<LabsView>(R.id.labs).selected = 0
                    }
                    viewModel.showTabs.postValue(DataBinding.Visible.Visible)
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rc_primary).apply {
            adapter = viewModel.leftAdapter
        }
        // Each received bank entry is passed to FileBean.set before the same list fills the left
        // adapter.
        viewModel.refresh.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it.forEach { item ->
                FileBean.set(item)
            }
            viewModel.leftAdapter?.initData(it)
        })

        requireView().findViewById<RecyclerView>(R.id.rc_detail).apply {
            // The context!! calls throw if the fragment is not attached when the view is created.
            layoutManager = LinearLayoutManager(this@CoursewareDirFragment.context!!, LinearLayoutManager.VERTICAL, false)
            adapter = FileContentAdapter(this@CoursewareDirFragment.context!!, object : FileContentAdapter.OnClick {
                val gson = GsonBuilder().create()

                override fun onItemClicked(view: View, position: Int, data: Any) {
                    activityViewModel.changeActivity(
                        ACTIVITIES.CourseWareRead.activity,
                        Bundle().apply {
                            // The clicked item is serialized to JSON under the key "item" for the
                            // read screen; the cast throws if the adapter hands over any other
                            // type.
                            putString("item", gson.toJson(data as Entity2706.AppResourceListItem))
                        },
                        false
                    )
                }

                override fun onItemSelected(view: View, position: Int, isSelected: Boolean, data: Any) {
                    val item = data as Entity2706.AppResourceListItem
                }
            }).apply {
                isShowSelected = false
            }
        }

        viewModel.refreshRight.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Closes the loading indicator that showLoading opened in initList or loadMore.
            dismissLoading()
            val list: MutableList<FileContentAdapter.ShowItem> = mutableListOf()
            it?.forEach { item ->
                val itemType: String
                val size: String
                // Maps the numeric type to a label and size text. Types 1 to 3 use only
                // SizeUtils.getSize, and type 4 also prefixes a page count.
                when (item.type) {
                    1 -> {
                        itemType = "图片"
                        size = SizeUtils.getSize(item.fileSize)
                    }
                    2 -> {
                        itemType = "视频"
                        size = SizeUtils.getSize(item.fileSize)
                    }
                    3 -> {
                        itemType = "电子书"
                        size = SizeUtils.getSize(item.fileSize)
                    }
                    4 -> {
                        itemType = "课件"
                        // Example: a courseware list of 12 entries gives "12 p|" followed by the
                        // SizeUtils text. A null courseware list gives "0 p|".
                        size = "${item.courseware?.size ?: 0} p|" + SizeUtils.getSize(item.fileSize)
                    }
                    else -> {
                        // An unknown type still adds a row, with an empty label and an empty size.
                        itemType = ""
                        size = ""
                    }
                }
                list.add(
                    FileContentAdapter.ShowItem(
                        item,
                        item.coverUrl,
                        item.name,
                        itemType,
                        size,
                        item.id,
                        true
                    )
                )
            }
            // A page value of 1 for the current id means a fresh load, so old rows are dropped;
            // any other value keeps them and appends.
            if (viewModel.idMap[viewModel.currentId] == 1) {
                requireView().findViewById<RecyclerView>(R.id.rc_detail).run {
                    (adapter as FileContentAdapter).data.clear()
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rc_detail).run {
                (adapter as FileContentAdapter).data.addAll(list)
            }
            // A full notifyDataSetChanged covers both the clear and the append in one refresh.
            requireView().findViewById<RecyclerView>(R.id.rc_detail).run {
                (adapter as FileContentAdapter).notifyDataSetChanged()
            }
        })
        // Called after the observers are set up so the first bank result reaches the left adapter.
        viewModel.getPrivateDataBank()
    }

    private fun initList(id: Long) {
        showLoading()
        // Resets the page for this id to 1, which makes the next refreshRight result replace the
        // list.
        viewModel.idMap[id] = 1
        viewModel.getListBank(id)
    }

    private fun loadMore(id: Long) {
        showLoading()
        // Keeps an existing page for this id and uses 1 only when none is recorded. The page is
        // not advanced here.
        viewModel.idMap[id] = viewModel.idMap[id] ?: 1
        viewModel.getListBank(id)
    }

}
