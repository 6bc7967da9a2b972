/*
 * Shows a two-pane video resource browser: a left list of bank entries, optional tabs for child
 * folders, and a right list of resources. Clicking a left entry looks in the local FileBean box
 * for children under that entry's id. If there are none, it loads that entry's resources directly.
 * Otherwise it fills the LabsView tabs, and a tab click loads that child's resources.
 * viewModel.refresh feeds the left adapter, and viewModel.refreshRight supplies resources that
 * become display rows, with download state read from the current user's CacheVideo and
 * CacheCourseWare records. viewModel.idMap holds page state: a value of 1 for currentId clears the
 * right list before new rows are added.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.innerSource.fragments.InnerDirFragment
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.dataBeans.database.FileBean
import com.renrador.luoyiwangluo.dataBeans.database.FileBean_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheVideo
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheVideo_
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.FileContentAdapter
import com.renrador.luoyiwangluo.tools.adapter.PrivateBankAdapter
import com.renrador.selfview.LabItem
import com.renrador.selfview.LabsView
import com.renrador.selfview.ViewTool
import com.xujiaji.happybubble.BubbleDialog

class VideoDirFragment : InnerDirFragment() {
    /**
     * Assigned in onViewCreated, so any access before that throws because the property is
     * lateinit.
     */
    private lateinit var viewModel: VideoDirViewModel
    override val viewModelClass = VideoDirViewModel::class.java
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is bound to dataBinding before the adapters are set up, so bound layout
        // expressions can read titleText and showTabs.
        viewModel = getViewModel(VideoDirViewModel::class.java)
        dataBinding.viewModel = viewModel
        // The adapter is stored on the view model so the refresh observer below can reach it
        // through leftAdapter.
        viewModel.leftAdapter = PrivateBankAdapter(context!!, object : PrivateBankAdapter.OnClick {
            override fun onItemClicked(data: Entity1907.ListItem) {
                // postValue queues the update to the main thread rather than setting it at once.
                viewModel.titleText.postValue(data.name)
                val list =
                    FileBean.box.query().equal(FileBean_.fatherNodeId, data.id).build().find()
                // With no child folders the tabs are hidden and the entry's own id is used to load
                // the right list.
                if (list.isEmpty()) {
                    viewModel.showTabs.postValue(DataBinding.Visible.Gone)
                    initList(data.id)
                } else {
                    val list1 = mutableListOf<LabItem>()
                    list.forEach { it ->
                        list1.add(LabItem(it, it.name))
                    }
                    // Each child FileBean becomes one tab, labelled with its name and carrying the
                    // bean itself as data, which onItem casts back.
                    requireView().findViewById<LabsView>(R.id.labs).setValue(list1)
                    requireView().findViewById<LabsView>(R.id.labs).onItem = onItem
                    // list1 has one tab per child, so it is non-empty in this branch and tab 0 is
                    // marked selected.
                    if (list1.size > 0) {
                        requireView().findViewById<LabsView>(R.id.labs).selected = 0
                    }
                    viewModel.showTabs.postValue(DataBinding.Visible.Visible)
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rc_primary)
            .apply {
                adapter = viewModel.leftAdapter
            }

        // Every emitted entry is passed to FileBean.set before the list is shown, so the entries
        // are handed to the FileBean class before the adapter receives them.
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            it.forEach { listItem ->
                FileBean.set(listItem)
            }
            viewModel.leftAdapter?.initData(it)
        })

        requireView().findViewById<RecyclerView>(R.id.rc_detail)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = FileContentAdapter(requireContext(), object : FileContentAdapter.OnClick {
                    override fun onItemClicked(view: View, position: Int, data: Any) {
                        // A row click opens the LiveVideo activity. The last argument is passed as
                        // false.
                        activityViewModel.changeActivity(
                            ACTIVITIES.LiveVideo.activity,
                            Bundle().apply {
                                val gson = GsonBuilder().create()
                                // The row data is the raw resource item placed in ShowItem below.
                                // It is sent whole as JSON, and its cover url, id and name are
                                // also sent under their own keys.
                                val item = data as Entity2706.AppResourceListItem
                                putString("item", gson.toJson(item))
                                putString("url", item.photoUrl)
                                putLong("id", item.id)
                                putString("title", item.name)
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

                    }
                }).apply {
                    // Rows show no selection marks but do show a more button, whose click opens
                    // showMoreBubble.
                    isShowSelected = false
                    isShowMore = true
                    onMoreClick = (object : FileContentAdapter.OnMoreClick {
                        override fun onMoreClick(data: Any, view: View) {
                            showMoreBubble(data as Entity2706.AppResourceListItem
                                ,view)
                        }
                    })
                }
            }
            .apply {
                viewModel.refreshRight.observe(viewLifecycleOwner, Observer {
                    // Closes the loading indicator that initList and loadMore open before
                    // requesting data.
                    dismissLoading()
                    val list = mutableListOf<FileContentAdapter.ShowItem>()
                    it?.forEach { item ->
                        var type = ""
                        var content = ""
                        when (item.type) {
                            1 -> {    //图片
                                type = "图片"
                                content = SizeUtils.getSize(item.fileSize)
                            }
                            2 -> {   //视频
                                type = "视频"
                                // The cache record must match both the resource id and the current
                                // user. Without a user, Long.MAX_VALUE is used as the userId in
                                // the query.
                                val video = CacheVideo.box.query()
                                    .equal(
                                        CacheVideo_.orientId,
                                        item.id
                                    )
                                    .and()
                                    .equal(
                                        CacheVideo_.userId,
                                        AppHolder.currentUser?.userId ?: Long.MAX_VALUE
                                    )
                                    .build()
                                    .find()
                                if (video.isNullOrEmpty()) {
                                    content = SizeUtils.getSize(item.fileSize)
                                } else {
                                    // Only the first matching record is checked. The video counts
                                    // as downloaded when every part has state 2. For example,
                                    // parts with states 2, 2 and 1 give 2 of 3, so only the size
                                    // is shown. An empty part list gives 0 == 0 and is marked
                                    // downloaded.
                                    val downList = video[0].bean
                                    var itemCount = 0
                                    downList.forEach {
                                        if (it.state == 2) itemCount++
                                    }
                                    content = if (itemCount == downList.size) {
                                        SizeUtils.getSize(item.fileSize) + " | " + "已下载"
                                    } else {
                                        SizeUtils.getSize(item.fileSize)
                                    }
                                }
                            }
                            3 -> {
                                type = "电子书"
                                content = SizeUtils.getSize(item.fileSize)
                            }
                            4 -> {
                                type = "课件"
                                // The page count is the number of courseware entries, or 0 when
                                // the list is null.
                                val size = item.courseware?.size?:0
                                val courses = CacheCourseWare.box.query()
                                    .equal(CacheCourseWare_.orientId,item.id)
                                    .and()
                                    .equal(CacheCourseWare_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
                                    .build()
                                    .find()
                               if (courses.isNullOrEmpty()){
                                   content = "${size}P | "+ SizeUtils.getSize(item.fileSize)
                               }else{
                                   val downList = courses[0].bean
                                   var count = 0
                                   downList.forEach {
                                       if (it.state == 2)
                                           count++
                                   }
                                   // When every part has state 2, the size is replaced by the
                                   // downloaded label instead of being appended to it as in the
                                   // video case.
                                   if (count == downList.size){
                                       content = "${size}P | 已下载"
                                   }else{
                                       content = "${size}P | "+SizeUtils.getSize(item.fileSize)
                                   }
                               }
                            }
                        }
                        // The raw item is stored as row data, and the click and more-button
                        // handlers cast it back.
                        list.add(
                            FileContentAdapter.ShowItem(
                                item,
                                item.coverUrl, item.name,
                                type, content,
                                item.id,
                                true
                            )
                        )
                    }
                    // A value of 1 for currentId marks a first page, so old rows are cleared. Any
                    // other value, or a missing key, appends the new rows after the existing ones.
                    if (viewModel.idMap[viewModel.currentId] == 1) {
                        (requireView().findViewById<RecyclerView>(R.id.rc_detail)
                            .adapter as FileContentAdapter)
                            .data
                            .clear()
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rc_detail)
                        .adapter as FileContentAdapter)
                        .data.addAll(list)
                    (requireView().findViewById<RecyclerView>(R.id.rc_detail)
                        .adapter as FileContentAdapter)
                        .notifyDataSetChanged()
                })
            }

        viewModel.videoBanks
    }

    /**
     * Handles a child-folder tab click by loading the resources for that FileBean's id. It is set
     * as a property so it already exists when the left-click handler assigns it to the LabsView.
     */
    val onItem = object : LabsView.OnItemClick {
        override fun onItemClicked(data: Any) {
            val bean = data as FileBean
            initList(bean.id)
        }
    }

    /**
     * Builds the popup of row actions, anchored to the clicked more button.
     */
    private fun showMoreBubble(item: Entity2706.AppResourceListItem, clickView: View) {
        val view = LayoutInflater.from(context!!)
            .inflate(
                R.layout.bubble_resouce_more,
                null,
                false
            )
        // Only users with roleType 2 see the add-to-course entry and its divider. For every other
        // role, including no current user, both are hidden.
        if (AppHolder.currentUser?.roleType == 2){
            view.findViewById<View>(R.id.div1)!!.visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.add_to_course_list)!!.visibility = View.VISIBLE
        }else{
            view.findViewById<View>(R.id.div1)!!.visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.add_to_course_list)!!.visibility = View.GONE
        }
        // Shown below the clicked view and moved 8dp up, converted to pixels for this context.
        val bubble = BubbleDialog(context!!)
            .softShowUp()
            .addContentView(view)
            .setTransParentBackground()
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setOffsetY(ViewTool.dip2px(context!!, -8f))
            .setClickedView(clickView)
        // Each action first dismisses the bubble and then runs, so only one popup stays on screen.
        view.findViewById<AppCompatTextView>(R.id.add_to_course_list)!!
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bubble.dismiss()
                    showAddToDialog(item)
                }
            })
        view.findViewById<AppCompatTextView>(R.id.add_to_shelf)!!
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    bubble.dismiss()
                    viewModel.addToShelf(item)
                }
            })
        view.findViewById<AppCompatTextView>(R.id.download)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bubble.dismiss()
                    showDownload(item)
                }
            })
        bubble.show()
    }

    private fun showDownload(item: Entity2706.AppResourceListItem) {
    }

    /**
     * Opens a non-cancelable dialog for adding the item to a course and observes courseList while
     * the dialog is open.
     */
    private fun showAddToDialog(item: Entity2706.AppResourceListItem) {
        val view = LayoutInflater.from(context!!)
            .inflate(R.layout.dialog_add_to_course, null, false)
        val dialog = AlertDialog.Builder(context!!)
            .setPositiveButton(R.string.ensure) { dialog, which ->
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .setOnDismissListener {
                // Removes every courseList observer tied to the view lifecycle owner, so repeated
                // openings do not leave earlier observers attached.
                viewModel.courseList.removeObservers(viewLifecycleOwner)
            }
            .setView(view)
            .create()
        viewModel
            .courseList
            .observe(viewLifecycleOwner, Observer {
                // A null or empty course list leaves the dialog's list untouched.
                if (it.isNullOrEmpty())
                    return@Observer
                view.findViewById<RecyclerView>(R.id.rc_list)
                    .apply {
                        layoutManager = LinearLayoutManager(this@VideoDirFragment.context!!)
                    }
            })
        // Starts the load of the managed courses before the dialog is shown; they arrive through
        // courseList.
        viewModel.loadCourseList()
        dialog.show()
    }

    /**
     * Starts a fresh first page for the id. Setting idMap to 1 makes the refreshRight observer
     * clear the old rows once results arrive.
     */
    private fun initList(id: Long) {
        showLoading()
        viewModel.idMap[id] = 1
        viewModel.getListBank(id)
    }

    private fun loadMore(id: Long) {
        showLoading()
        // Keeps the id's existing page value, defaulting to 1 when the id has none yet, and then
        // requests the list again.
        viewModel.idMap[id] = viewModel.idMap[id] ?: 1
        viewModel.getListBank(id)
    }

}
