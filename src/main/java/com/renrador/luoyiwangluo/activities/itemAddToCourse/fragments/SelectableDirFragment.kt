/*
 * Shows one level of a resource tree below the root whose id and name arrive as fragment
 * arguments. The user can open folders, open resources, or tick resources into a selection that
 * the host activity's view model keeps. Each piece of state lives in a view-model map under
 * rootId. A change of fatherNodeId triggers a load, sourceList delivers each page, dirs grows the
 * breadcrumb, and isCardUser sends a clicked resource to a player, web page or detail request.
 * initViewModel must run before initView, because initView reads rootId and posts into map entries
 * that initViewModel creates.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity1921.AppResourceCategoryListItem
import com.renrador.luoyiwangluo.dataBeans.Entity1921.AppResourceListItem
import com.renrador.luoyiwangluo.databinding.FragmentSelectableDirBinding
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.luoyiwangluo.services.audio.labs.JsonMusic
import com.renrador.luoyiwangluo.tools.adapter.DirNameAdapter
import com.renrador.luoyiwangluo.tools.adapter.DirSourceSelectableAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SelectableDirFragment : ItemAddToCourseBaseFragment() {

    /**
     * Filled from the "id" argument in initViewModel. It is the key for every per-root map in the
     * view model (fatherNodeId, sourceList, dirs, pageNo, isCardUser, detail).
     */
    var rootId: Long = 0
    /**
     * Filled from the "name" argument and handed to DirNameAdapter together with rootId as the
     * breadcrumb's root entry.
     */
    var rootName: String = ""
    lateinit var dataBinding: FragmentSelectableDirBinding
    lateinit var viewModel: SelectableDirViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentSelectableDirBinding.inflate(inflater)

        // Binding to the view's lifecycle instead of the fragment's means bound LiveData stops
        // updating the layout once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. With initView first, rootId and rootName would still be 0 and "".
        // Also fatherNodeId[rootId] would not exist yet, so every ?.postValue in initView would do
        // nothing.
        viewModel = getViewModel(SelectableDirViewModel::class.java)
        initViewModel()
        initView()

    }

    private fun initView() {
        with(requireView().findViewById<RecyclerView>(R.id.dirs)) {
            // Two RecyclerViews share this fragment: "dirs" is a horizontal breadcrumb of the
            // folders entered below rootId, and "rc_list" holds the folders and resources of the
            // current level. The breadcrumb hides again, cut back to its root entry, whenever
            // fatherNodeId is posted back to rootId.
            layoutManager = LinearLayoutManager(this@SelectableDirFragment.context!!, LinearLayoutManager.HORIZONTAL, false)
            // Clicking a breadcrumb entry makes that folder the current node. Only when its id
            // equals rootId does the fatherNodeId observer trim the breadcrumb and hide it.
            adapter = DirNameAdapter(this@SelectableDirFragment.context!!, rootName, rootId, object : DirNameAdapter.OnClick {
                override fun onClick(data: AppResourceCategoryListItem) {
                    viewModel.fatherNodeId[rootId]?.postValue(data.id)
                }

            })
        }
        with(requireView().findViewById<RecyclerView>(R.id.rc_list)) {
            layoutManager = LinearLayoutManager(this@SelectableDirFragment.context!!, LinearLayoutManager.VERTICAL, false)
            adapter = DirSourceSelectableAdapter(this@SelectableDirFragment.context!!, object : DirSourceSelectableAdapter.OnClick {
                override fun onDirClick(dir: AppResourceCategoryListItem) {
                    // Order of effects: the dirs observer appends the folder to the breadcrumb,
                    // and the fatherNodeId observer reloads from page 1.
                    viewModel.dirs[rootId]?.postValue(
                        dir
                    )
                    viewModel.fatherNodeId[rootId]?.postValue(dir.id)

                }

                override fun onResourceClick(resource: AppResourceListItem) {
                    // The result is expected on isCardUser[rootId]. Its observer in initViewModel
                    // opens the resource according to its type.
                    viewModel.checkUser(rootId, resource)
                }

                override fun onSelectClicked(resource: AppResourceListItem,isSelected:Boolean) {
                    if (isSelected) {
                        activityViewModel.selected.add(resource)
                    } else {
                        // Items are matched by id rather than by object, so an equal-id instance
                        // from another page is still found. index ends at the last match. If
                        // nothing matches, it stays -1 and the guard below skips the removal.
                        var index = -1
                        activityViewModel.selected.forEach {
                            if (it.id == resource.id) {
                                index = activityViewModel.selected.indexOf(it)
                            }
                        }
                        if (activityViewModel.selected.size > index && index >= 0) {
                            activityViewModel.selected.removeAt(index)
                        }
                    }
                    // The button label carries the count. Three selected items give "查看已选(3)", and
                    // an empty selection gives the bare text.
                    activityViewModel.alreadyText.postValue(
                        if (activityViewModel.selected.size > 0) "查看已选(${activityViewModel.selected.size})" else "查看已选"
                    )
                }

            }).apply {
                // Ids already in the course are handed to the adapter. format receives the ids of
                // the current selection, with a null id mapped to 0.
                this.alreadIn.addAll(activityViewModel.ids)
                format(activityViewModel.selected.let {
                    with(ArrayList<Long>()) {
                        it.forEach {
                            this.add(it.id?:0)
                        }
                        this
                    }
                })
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rc_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The next page loads only when scrolling has stopped and the last completely
                    // visible position is the final one. Example: with 20 items, position 19 > 18
                    // triggers loadMore, and position 18 does not.
                    val lastCompletelyVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = (recyclerView.adapter as DirSourceSelectableAdapter).itemCount
                    // 判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastCompletelyVisibleItemPosition > itemCount - 2
                    ) {
                        loadMore()
                    }
                }

            })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                // Posting rootId rather than the current node means a refresh returns to the root.
                // The observer then trims the breadcrumb and reloads page 1.
                override fun onRefresh(p0: RefreshLayout) {
                    viewModel.fatherNodeId[rootId]?.postValue(
                        rootId
                    )
                }

            })
        // This is the first load. postValue delivers later on the main thread. The observer then
        // hides the breadcrumb and calls initList.
        viewModel.fatherNodeId[rootId]?.postValue(rootId)
    }

    /**
     * Resetting pageNo to 1 tells the sourceList observer to replace its lists rather than append
     * to them.
     */
    private fun initList() {
        showLoading()
        viewModel.pageNo[rootId] = 1
        viewModel.getSource(rootId)
    }

    private fun loadMore() {
        showLoading()
        // A missing page number counts as 1, so the first loadMore requests page 2. If that page
        // fails, the error branch of the sourceList observer steps the number back.
        viewModel.pageNo[rootId] = (viewModel.pageNo[rootId] ?: 1) + 1
        viewModel.getSource(rootId)
    }

    private fun initViewModel() {
        // Missing arguments fall back to 0 and "", which then serve as the map key and breadcrumb
        // label.
        rootId = arguments?.getLong("id") ?: 0
        rootName = arguments?.getString("name") ?: ""
        // These entries are created before they are observed or posted to. Every later access uses
        // ?., so without them those calls are silently skipped.
        viewModel.fatherNodeId[rootId] = MutableLiveData<Long?>()
        viewModel.sourceList[rootId] = MediatorLiveData<Entity1921?>()
        viewModel.dirs[rootId] = MediatorLiveData<AppResourceCategoryListItem?>()

        viewModel.fatherNodeId[rootId]?.observe(viewLifecycleOwner,
            object : Observer<Long?> {
                override fun onChanged(t: Long?) {
                    t?.let {
                        if (t == rootId) {
                            requireView().findViewById<RecyclerView>(R.id.dirs).visibility =
                                View.GONE
                            // Back at the root, the breadcrumb keeps only its root entry.
                            with(requireView().findViewById<RecyclerView>(R.id.dirs).adapter as DirNameAdapter) {
                                // This keeps only index 0. It requires orientList to hold at least
                                // one entry, because subList(1, 0) on an empty list throws.
                                orientList.subList(1, orientList.size).clear()
                                format()
                            }
                        }
                    }
                    // This runs for every posted value, null included. Entering a folder, clicking
                    // the breadcrumb and refreshing all restart paging at page 1.
                    initList()
                }

            })
        viewModel.sourceList[rootId]?.observe(viewLifecycleOwner,
            object : Observer<Entity1921?> {
                override fun onChanged(t: Entity1921?) {
                    // The loading indicator is dismissed on both success and failure.
                    dismissLoading()
                    if (t != null) {
                        // success
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(
                                true
                            )
                        // Only page 1 clears both lists and takes folders. Later pages append
                        // resources and leave the folder list untouched.
                        if (viewModel.pageNo[rootId] == 1) {
                            with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter) {
                                orientDirList.clear()
                            }
                            with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter) {
                                orientSourceList.clear()
                            }
                            t.appResourceCategoryList?.let {
                                with(
                                    requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter
                                ) {
                                    orientDirList.addAll(it)
                                }
                            }
                        }
                        t.appResourceList?.let {
                            with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter) {
                                orientSourceList.addAll(it)
                            }
                        }
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter).format( activityViewModel.selected.let {
                            with(ArrayList<Long>()) {
                                it.forEach {
                                    this.add(it.id?:0)
                                }
                                this
                            }
                        })
                        // An empty page ends paging with finishNoMore(); a non-empty page calls
                        // finishLoadMore(true), so more can still be loaded.
                        if (t.appResourceList.isNullOrEmpty()) {
                            with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter) {
                                finishNoMore()
                            }
                        } else {
                            with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter) {
                                finishLoadMore(true)
                            }
                        }

                    } else {
                        // error
                        if (viewModel.pageNo[rootId] == 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(
                                false
                            )
                        }
                        with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter) {
                            finishLoadMore(false)
                        }
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(
                                false
                            )
                        // The fallback of 1 makes a missing page number become 0 here.
                        viewModel.pageNo[rootId] = (viewModel.pageNo[rootId] ?: 1) - 1

                    }
                }

            })
        // Each folder entered through onDirClick is appended to the breadcrumb, which is then
        // shown. Null values are ignored.
        viewModel.dirs[rootId]?.observe(
            viewLifecycleOwner,
            object : Observer<AppResourceCategoryListItem?> {
                override fun onChanged(t: AppResourceCategoryListItem?) {
                    t?.let {
                        requireView().findViewById<RecyclerView>(R.id.dirs).visibility =
                            View.VISIBLE
                        with(requireView().findViewById<RecyclerView>(R.id.dirs).adapter as DirNameAdapter) {
                            orientList.add(t)
                        }
                        with(requireView().findViewById<RecyclerView>(R.id.dirs).adapter as DirNameAdapter) {
                            format()
                        }
                    }
                }

            })
        // The listener set in initView replaces this one, because initView runs after
        // initViewModel. A pull-to-refresh therefore returns to the root instead of reloading the
        // current node.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(p0: RefreshLayout) {
                    initList()
                }

            })

        // Clicked resources are routed by type. Type 2 opens live video with url, id and title.
        // Type 4 requests courseware detail, answered on detail[rootId]. Type 5 plays audio. Types
        // 10, 6, 7 and 8 open the web view with their own type. Type 9 opens it with type 9. Any
        // other type does nothing.
        viewModel.isCardUser[rootId] = MediatorLiveData<AppResourceListItem?>()
        viewModel.isCardUser[rootId]?.observe(viewLifecycleOwner,
            object : Observer<AppResourceListItem?> {
                override fun onChanged(t: AppResourceListItem?) {
                    if (t != null) {
                        when (t.type) {
                            2 -> {
                                activityViewModel.changeActivity(
                                    ACTIVITIES.LiveVideo.getActivity(),Bundle().apply {
                                        this.putString("url",t.resourceUrl)
                                        this.putLong("id",t.id?:0)
                                        this.putString("title",t.name)
                                    }

                                )
                            }
                            4 -> {
                                viewModel.getDetail(rootId, t.id)
                            }
                            5 -> {
                                // The catalog is built from all audios the adapter holds, not just
                                // the clicked one. mediaMap is cleared and refilled under the same
                                // key used as each track's id: the name, or "album_<id>" when the
                                // name is null. Example: an unnamed audio with id 42 gets
                                // "album_42".
                                val catalog = JsonCatalog()
                                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                                    .adapter as DirSourceSelectableAdapter).audios.also { audios ->

                                    LywlApplication.instance.mediaMap.clear()
                                    audios.forEach {
                                        LywlApplication.instance.mediaMap[it.name ?: "album_${it.id}"] =
                                            it
                                        catalog.music.add(JsonMusic().apply {
                                            this.album =
                                                with((requireView().findViewById<RecyclerView>(R.id.dirs).adapter as DirNameAdapter)) {
                                                    // The album title is the name of the last breadcrumb
                                                    // entry, with "音频" when that name is null.
                                                    // orientList.last() throws if the list is empty.
                                                    orientList.last()
                                                }.name ?: "音频"
                                            this.artist = album
                                            this.genre = "lywl"
                                            this.id = it.name ?: "album_${it.id}"
                                            this.image = it.coverUrl ?: ""
                                            this.source = it.resourceUrl ?: ""
                                            this.title = it.name ?: ""
                                            this.totalTrackCount = audios.size
                                            // indexOf returns the first equal element, so
                                            // duplicate entries would share a track number.
                                            this.trackNumber = audios.indexOf(it)
                                        })
                                    }

                                }.let {
                                    // The clicked resource is named with the same rule as the
                                    // catalog ids. This lets the player match it to a track in the
                                    // catalog built above.
                                    activityViewModel.playAudio(
                                        catalog,
                                        t.name ?: "album_${t.id}",
                                        requireView().findViewById<RecyclerView>(R.id.dirs).adapter.let {
                                            with(it as DirNameAdapter) {
                                                orientList.last().name?:"音频"
                                            }
                                        }
                                    )
                                }

                            }
                            10, 6, 7, 8 -> {
                                activityViewModel.changeActivity(
                                    ACTIVITIES.ResourceWeb.getActivity(),
                                    Bundle().apply {
                                        this.putString(
                                            "url",
                                            t.resourceUrl
                                        )
                                        this.putInt("type", t.type)
                                        this.putInt("from", 0)
                                    }
                                )
                            }
                            9 -> {
                                activityViewModel.changeActivity(
                                    ACTIVITIES.ResourceWeb.getActivity(),
                                    Bundle().apply {
                                        this.putString(
                                            "url",
                                            t.resourceUrl
                                        )
                                        this.putInt("type", 9)
                                        this.putInt("from", 0)
                                    }
                                )
                            }
                        }
                    }
                }
            })
        // detail[rootId] carries the answer to getDetail for type-4 resources. A null value means
        // nothing was found, and only a toast is shown.
        viewModel.detail[rootId] = MediatorLiveData<Entity1916?>()
        viewModel.detail[rootId]?.observe(viewLifecycleOwner,
            object : Observer<Entity1916?> {
                override fun onChanged(t: Entity1916?) {
                    if (t == null) {
                        with(activityViewModel) {
                            this.showToast("未查询到相关课件详情！")
                        }
                    } else {
                        val gson = GsonBuilder().create()
                        // The detail object is passed to the reader activity as a Gson JSON string
                        // under "item". The receiver has to parse it back into Entity1916.
                        val item = gson.toJson(t)
                        activityViewModel.changeActivity(ACTIVITIES.CourseWareRead.getActivity(),
                            Bundle().apply {
                                this.putString("item",item)
                            })
                    }
                }

            })
        // Error messages from the view model are shown as toasts through the activity view model.
        viewModel.error.observe(viewLifecycleOwner,object :Observer<String>{
            override fun onChanged(error: String) {
                with(activityViewModel){
                    this.showToast(error)
                }
            }

        })
        // Another screen can deselect a resource. Here its tick is cleared by id, with a null id
        // treated as 0.
        activityViewModel.unSelected.observe(viewLifecycleOwner,object :Observer<Long>{
            override fun onChanged(t: Long?) {
                with(requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceSelectableAdapter){
                    refreshSelect(t?:0,false)
                }
            }

        })
    }
}
