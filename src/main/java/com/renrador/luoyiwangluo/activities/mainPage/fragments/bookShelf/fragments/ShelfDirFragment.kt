/*
 * Shows a paged list of shelf resources for one type and search key, and opens a matching viewer
 * or player when an item is tapped. The fragment arguments supply type and searchKey. initRc and
 * loadMore set currentPage and ask the view model for a page. The observer on listenerMap[type]
 * then fills the adapter, replacing rows on page 1 and appending on later pages, and finishes the
 * SmartRefreshLayout's refresh or load-more. A tap stores the item in viewModel.item and reaches
 * gotoNext either directly or through the isCard observer. The more button leads to a confirmed
 * removal, after which getRemoved makes the list reload from page 1.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2601
import com.renrador.luoyiwangluo.databinding.FragmentShelfDirBinding
import com.renrador.luoyiwangluo.services.MineDownloadService
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.luoyiwangluo.services.audio.labs.JsonMusic
import com.renrador.luoyiwangluo.tools.adapter.FileContentAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xujiaji.happybubble.BubbleDialog

class ShelfDirFragment : BaseMainFragment() {
    lateinit var dataBinding: FragmentShelfDirBinding
    lateinit var viewModel: ShelfDirViewModel
    /**
     * Stays -1 until onViewCreated reads the arguments; it is then the key into
     * viewModel.listenerMap and the type passed to every getList call.
     */
    var type = -1
    var searchKey = ""
    /**
     * One-based page number: initRc resets it to 1 and loadMore raises it before requesting, and
     * the list observer lowers it again when a page comes back empty, so the next load-more asks
     * for the same page.
     */
    var currentPage = 1
    val pageSize = 10
    /**
     * Set only by gotoNext for type 4 just before getCourseWare. While it is false the course
     * observer ignores emissions, so a value that getCourseGet already holds, and LiveData hands
     * to a newly attached observer, does not reopen the courseware screen.
     */
    private var courseRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentShelfDirBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below uses viewModel, so it must be assigned before type is read and the
        // observers are attached.
        viewModel = getViewModel(ShelfDirViewModel::class.java)
        dataBinding.viewModel = viewModel
        type = arguments?.getInt("type") ?: -1
        searchKey = arguments?.getString("searchKey") ?: ""
        LogerUtils.e("type = $type, searchKey = $searchKey")
        // A new MediatorLiveData replaces any earlier entry for this type each time the view is
        // created; it has to exist before the observe call on listenerMap[type] further down, or
        // that safe call attaches nothing.
        viewModel.listenerMap[type] = MediatorLiveData<Entity2601>()
        requireView().findViewById<RecyclerView>(R.id.rc_list).also {
            it.layoutManager = LinearLayoutManager(context!!)
        }.also {
            val fileContentAdapter =
                FileContentAdapter(context!!, object : FileContentAdapter.OnClick {
                    override fun onItemClicked(view: View, position: Int, data: Any) {
                        // The cast throws ClassCastException if the adapter passes back anything
                        // other than a ResourceListItem.
                        val item = data as Entity2601.ResourceListItem
                        // Stored before branching because gotoNext reads viewModel.item, also
                        // later when the isCard result arrives.
                        viewModel.item = item
                        // Type-2 items open at once when they are free (price exactly 0f) or when
                        // shopstatus is 1. Paid items with any other shopstatus only show a toast.
                        // Every other resourceType goes through checkIsCardUser, whose result is
                        // observed below and leads to gotoNext.
                        when (item.resourceType) {
                            2 -> {
                                if (item.price == 0f) {
                                    gotoNext()
                                } else {
                                    if (item.shopstatus == 1) {
                                        gotoNext()
                                    } else {
                                        activityViewModel.showToast("未购买该商品！")
                                    }
                                }

                            }
                            else -> {
                                viewModel.checkIsCardUser()
                            }
                        }
                    }

                    override fun onItemSelected(
                        view: View,
                        position: Int,
                        isSelected: Boolean,
                        data: Any
                    ) {

                    }

                })
            fileContentAdapter.setShowSelected(false)
            fileContentAdapter.setShowMore(true)
            // The more button on each row opens the delete bubble anchored to the tapped view.
            fileContentAdapter.setOnMoreClick(object : FileContentAdapter.OnMoreClick {
                override fun onMoreClick(data: Any, view: View) {
                    LogerUtils.e("更多被点击了！！！")
                    showDelete((data as Entity2601.ResourceListItem), view)
                }

            })
            it.adapter = fileContentAdapter
        }
        // The emitted value is not inspected; each emission calls gotoNext for whatever item
        // viewModel.item holds at that moment.
        viewModel.isCard().observe(viewLifecycleOwner, Observer {
            gotoNext()
        })
        viewModel.getCourseGet().observe(viewLifecycleOwner, Observer { entity ->
            if (!courseRequested) return@Observer
            courseRequested = false
            dismissLoading()
            // A null course detail ends the request with a toast instead of opening the reader.
            if (entity == null) {
                activityViewModel.showToast("未查询到相关课件详情！")
                return@Observer
            }
            // The course entity is serialized with a default Gson instance and passed to the
            // reader as the "item" string extra.
            activityViewModel.changeActivity(ACTIVITIES.CourseWareRead.activity, Bundle().also {
                dismissLoading()
                val itemStr =
                    GsonBuilder().create().toJson(entity)
                it.putString("item", itemStr)
            })
        })
        // Pull-to-refresh restarts from page 1, so the list observer clears the old rows.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initRc()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener {
            loadMore()
        }

        viewModel.listenerMap[type]?.observe(viewLifecycleOwner, Observer {
            if (it != null && it.resourceList != null) {
                // Only a first page clears the adapter; higher pages append to the rows already
                // shown.
                if (currentPage == 1) {
                    requireView().findViewById<RecyclerView>(R.id.rc_list).let {
                        (it.adapter as FileContentAdapter).data.clear()
                    }
                }
                // Each item becomes a ShowItem with cover, name, a label chosen from item.type and
                // a size text. For type 4 the size is prefixed by the page count, e.g. pageNo 12
                // gives "12P|" followed by SizeUtils.getSize(fileSize).
                it.resourceList?.forEach {item ->
                    requireView().findViewById<RecyclerView>(R.id.rc_list).let {
                        (it.adapter as FileContentAdapter).data.add(
                            FileContentAdapter.ShowItem(
                                item,
                                item.coverUrl,
                                item.name,
                                when (item.type) {
                                    // Type codes 1 to 10 map to fixed labels; any other code gets
                                    // the fallback label.
                                    1 -> "图片"
                                    2 -> "视频"
                                    3 -> "电子书"
                                    4 -> "课件"
                                    5 -> "音频"
                                    6 -> "WORD"
                                    7 -> "EXCEL"
                                    8 -> "PPT"
                                    9 -> "PDF"
                                    10 -> ".txt"
                                    else -> "未知"
                                },
                                if (item.type == 4) item.pageNo.toString() + "P" + "|" + SizeUtils.getSize(
                                    item.fileSize
                                ) else SizeUtils.getSize(item.fileSize),
                                item.id,
                                true
                            )
                        )
                    }
                }
                // Called once after all rows of the page are added, not per row.
                requireView().findViewById<RecyclerView>(R.id.rc_list).let {
                    (it.adapter as FileContentAdapter).notifyDataSetChanged()
                }
            }
            // An empty page steps the page counter back and ends the pending load as failed
            if (it?.resourceList.isNullOrEmpty()) {
                // A null entity counts as empty too. If page 1 comes back empty, currentPage drops
                // to 0, and a following loadMore requests page 1 again.
                currentPage--
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishLoadMore(false)
                } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(false)
                }
            } else {
                // A page with rows closes whichever of load-more or refresh is running as
                // successful; on the first load from onViewCreated neither is running and nothing
                // is finished.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishLoadMore(true)
                } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(true)
                }
            }
        })
        // Error text from the view model is shown as a toast.
        viewModel.getError().observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
        })
        // Only a true value reloads from page 1; false is ignored.
        viewModel.getRemoved().observe(viewLifecycleOwner, Observer {
            if (it) initRc()
        })
        initRc()
    }

    /**
     * Builds an 80 by 40 dp text view as the bubble's content and shows it below the clicked more
     * button. Tapping it closes the bubble and opens a two-button confirmation naming the item.
     */
    private fun showDelete(item: Entity2601.ResourceListItem, view: View) {
        val textView = AppCompatTextView(requireContext())
        textView.text = getString(R.string.delete)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewTool.dip2px(context!!, 80f), ViewTool.dip2px(context!!, 40f)
        )
        textView.gravity = Gravity.CENTER
        val bubbleDialog =
            BubbleDialog(context)
                .softShowUp()
                .addContentView(textView)
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setOffsetY(-22)
                .setClickedView(view)
        textView.setOnClickListener {
            bubbleDialog.dismiss()
            activityViewModel.showDialog(
                DialogType.TWO,
                getString(R.string.delete),
                "是否确定移除\"${item.name}\"？",
                object : OnAction {
                    override fun onAction(type: Int) {
                        // Only action code 1 removes the item, using its id and resourceType; any
                        // other code leaves the shelf unchanged. The list refresh afterwards comes
                        // from the getRemoved observer.
                        when (type) {
                            1 -> {
                                viewModel.removeFormShelf(item.id, item.resourceType)
                            }
                        }
                    }

                },
                false,
                false,
                getString(R.string.delete),
                getString(R.string.cancel)
            )
        }
        bubbleDialog.show()
    }


    /**
     * Used on first display, on pull-to-refresh and after a removal; resetting to page 1 is what
     * makes the list observer clear the old rows.
     */
    fun initRc() {
        currentPage = 1
        viewModel.getList(pageSize, currentPage, type, searchKey)
    }

    /**
     * Raised before the request, so a failed or empty page is undone by the list observer's
     * decrement.
     */
    private fun loadMore() {
        currentPage++
        viewModel.getList(pageSize, currentPage, type, searchKey)
    }

    /**
     * Does nothing when no item was stored. It dispatches on item.type, the content kind, not on
     * resourceType, which the click handler uses for the purchase check. Types without a branch,
     * such as 1 and 3, do nothing.
     */
    fun gotoNext() {
        val item = viewModel.item ?: return
        when (item.type) {
            2 -> {
                // For videos the item's photoUrl is passed as the playback url.
                activityViewModel.changeActivity(ACTIVITIES.LiveVideo.activity, Bundle().also {
                    it.putString("url", item.photoUrl)
                    it.putLong("id", item.id)
                    it.putString("title", item.name)
                })
            }

            // WORD, EXCEL and PPT files are downloaded first and then opened with startReadTbs; a
            // null photoUrl is passed as an empty string, and progress updates are ignored.
            6, 7, 8 -> {
                activityViewModel.showLoading()
                LywlApplication.getInstance().downloadService?.startDirectDownload(
                    item.photoUrl ?: "",
                    object : MineDownloadService.OnDirectDownload {
                        override fun onProgress(progress: Int) {

                        }

                        override fun onFinish(filePath: String) {
                            activityViewModel.dismissLoading()
                            activityViewModel.startReadTbs(filePath)
                        }

                        // The download error message is shown as a toast after the loading dialog
                        // is closed.
                        override fun onFile(error: String) {
                            activityViewModel.dismissLoading()
                            activityViewModel.showToast(error)
                        }
                    })
            }

            // The flag must be set before the request so the course observer accepts the answer.
            4 -> {
                courseRequested = true
                viewModel.getCourseWare(item.id, item.resourceType)
                showLoading()
            }

            // Builds a playlist from the adapter's audios and refills resourceMap keyed by name,
            // so a later item with the same name overwrites an earlier one.
            5 -> {
                LywlApplication.getInstance().resourceMap.clear()
                val audios =
                    requireView().findViewById<RecyclerView>(R.id.rc_list).let {
                        (it.adapter as FileContentAdapter)
                    }.audios

                val jsonCatalog = JsonCatalog()
                audios.forEach {
                    LywlApplication.getInstance().resourceMap[(it as Entity2601.ResourceListItem).name] =
                        it
                    jsonCatalog.music.add(JsonMusic().also { json ->
                        json.album = "书架"
                        json.artist = "书架"
                        json.genre = "lywl"
                        json.id = it.name
                        json.image = it.coverUrl
                        json.source = it.photoUrl
                        json.title = it.name
                        // Index and count go into these fields as written; with three audios the
                        // second one gets totalTrackCount 1 and trackNumber 3.
                        json.totalTrackCount = audios.indexOf(it)
                        json.trackNumber = audios.size
                    })
                }

                // Playback starts at item.name, which matches the id given to each JsonMusic.
                activityViewModel.playAudio(
                    jsonCatalog, item.name, "视频"
                )
            }
            // PDF and txt items open in the web resource screen with their url, their type and a
            // from value of 0.
            9,10->{
                activityViewModel.changeActivity(ACTIVITIES.ResourceWeb.activity,Bundle().also {
                    it.putString("url",item.photoUrl)
                    it.putInt("type",item.type)
                    it.putInt("from",0)
                })
            }
        }
    }
}
