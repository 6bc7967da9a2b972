/*
 * Shows a paged list of open courses for one type, taken from the fragment arguments. Pages are
 * loaded through OpenClassListViewModel, while navigation, dialogs and toasts go through the
 * activity's OpenClassViewModel. onViewCreated reads the arguments, registers a new
 * MediatorLiveData for the type, and wires the adapter, scroll listener, observers and
 * pull-to-refresh before initList asks for page 1. Each list posted to fragmentMap[type] either
 * replaces or extends the adapter rows, depending on pageNoMap[type], and tells the adapter
 * whether more pages remain. Clicking a course stores it in needGo and opens either the course
 * cover or, through the added LiveData, the course page.
 */
package com.renrador.luoyiwangluo.activities.openClass.fragments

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
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.openClass.OpenClassViewModel
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.databinding.FragmentOpenClassListBinding
import com.renrador.luoyiwangluo.tools.adapter.OpenCourseListAdapter
import com.renrador.mvvm.BaseFragment
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xujiaji.happybubble.BubbleDialog

class OpenClassListFragment : BaseFragment() {

    private lateinit var dataBinding: FragmentOpenClassListBinding
    private lateinit var viewModel: OpenClassListViewModel
    private lateinit var activityViewModel: OpenClassViewModel
    /**
     * Search text from the "key" argument, passed unchanged to every getList call; it is null when
     * the argument is absent.
     */
    var searchKey: String? = null

    /**
     * Key into the view model's fragmentMap, pageNoMap and totalPageMap, so each type keeps its
     * own list and paging state; it is 0 when no "type" argument is given.
     */
    var type = 0
    /**
     * Last clicked course. The added observer reads it to open the course page, so it is assigned
     * before addToMyList or postValue runs.
     */
    var needGo: Entity1605.CourseListBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentOpenClassListBinding.inflate(inflater)
        // Tying the binding to the view lifecycle stops layout LiveData updates once the view is
        // destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(OpenClassListViewModel::class.java)
        activityViewModel = getViewModel(OpenClassViewModel::class.java)
        dataBinding.viewModel = viewModel

        type = arguments?.getInt("type") ?: 0
        searchKey = arguments?.getString("key")
        viewModel.isOnline = arguments?.getBoolean("isOnline") ?: false
        // Replaces any earlier LiveData for this type before the observer below attaches. Without
        // this entry, the ?.observe call would register nothing and no page would ever show.
        viewModel.fragmentMap[type] = MediatorLiveData()

        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = OpenCourseListAdapter(
            context!!,
            activityViewModel.isManager,
            object : OpenCourseListAdapter.OnCourseClicked {
                override fun onItemClicked(bean: Entity1605.CourseListBean) {
                    needGo = bean
                    if (!viewModel.isOnline) {
                        // Only a user with roleType 1 on a course whose isAdd is not 1 calls
                        // addToMyList. Everyone else posts true directly, which opens the course
                        // page through the added observer.
                        if (AppHolder.currentUser?.roleType == 1 && bean.isAdd != 1) {
                            viewModel.addToMyList(bean.id)
                        } else {
                            viewModel.added.postValue(true)
                        }
                    } else {
                        // Online courses skip the join step and open the cover screen with the id
                        // stored as a Long plus the manager flag.
                        activityViewModel.changeActivity(
                            ACTIVITIES.CourseCover.activity,
                            Bundle().apply {
                                LogerUtils.e("当前bean.id = ${bean.id}")
                                putLong("courseId", bean.id)
                                putBoolean("isManager", activityViewModel.isManager)
                            })
                    }
                }

                override fun onMoreClicked(v: View, bean: Entity1605.CourseListBean) {
                    showDeletBubble(v, bean)
                }
            }
        )

        requireView().findViewById<RecyclerView>(R.id.rc_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The check needs last > items.size - 2. With 10 items the threshold is 8, so
                    // only position 9, the final row fully visible, triggers getMore.
                    var last =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // load the next page once scrolling stops near the end of the list
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && last > requireView().findViewById<RecyclerView>(
                            R.id.rc_list
                        ).adapter.let {
                            it as OpenCourseListAdapter
                            return@let it.items.size - 2
                        }!!
                    ) {
                        getMore()
                    }
                }
            })

        // A non-null value is a loaded page that is merged into the adapter; null is handled as a
        // failed load.
        viewModel.fragmentMap[type]?.observe(
            viewLifecycleOwner,
            object : Observer<ArrayList<Entity1605.CourseListBean>?> {
                override fun onChanged(it: ArrayList<Entity1605.CourseListBean>?) {
                    if (it != null) {
                        // Any non-null result closes a pull-to-refresh started through initList.
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                                .finishRefresh(true)
                        // Page 1 comes from initList, so the old rows are dropped. An empty first
                        // page still calls format so the adapter redraws from the cleared list.
                        if (viewModel.pageNoMap[type] == 1) {
                            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
                                it as OpenCourseListAdapter
                                return@let it.orientList
                            }.clear()
                            if (it.size == 0) {
                                requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
                                    it as OpenCourseListAdapter
                                    return@let it.format()
                                }
                            }
                        }
                        if (it.size > 0) {
                            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let { adapter ->
                                adapter as OpenCourseListAdapter
                                return@let adapter.orientList.addAll(it)
                            }
                            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
                                it as OpenCourseListAdapter
                                return@let it.format()
                            }
                        }
                        // A missing page or total counts as 1, so with no total stored the adapter
                        // reports no more after one page. Page 2 of a total of 3 keeps loading
                        // enabled.
                        if ((viewModel.pageNoMap[type] ?: 1) >= (viewModel.totalPageMap[type]
                                ?: 1)
                        ) {
                            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
                                it as OpenCourseListAdapter
                                return@let it.finishNoMore()
                            }
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
                                it as OpenCourseListAdapter
                                return@let it.finishLoadMore(true)
                            }
                        }
                        // An empty page leaves the stored page number as it is, writing 0 only
                        // when none is stored.
                        if (it.size == 0) {
                            viewModel.pageNoMap[type] =
                                viewModel.pageNoMap[type] ?: 0
                        }
                    } else {
                        // On null the page number is kept, or set to 0 if absent, and the adapter
                        // gets an unsuccessful load-more finish.
                        viewModel.pageNoMap[type] =
                            viewModel.pageNoMap[type] ?: 0
                        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
                            it as OpenCourseListAdapter
                            return@let it.finishLoadMore(false)
                        }
                    }
                }
            }
        )

        viewModel.added.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                // True opens the course page only when a course was clicked first. False shows a
                // failure toast whatever needGo holds.
                if (b)
                    needGo?.let {
                        activityViewModel.changeActivity(
                            ACTIVITIES.Course.activity,
                            Bundle().apply {
                                // The whole bean is sent as Gson JSON, not just its id, together
                                // with the manager flag.
                                putString("bean", GsonBuilder().create().toJson(it))
                                putBoolean("isManager", activityViewModel.isManager)
                            }, false)
                    }
                else activityViewModel.showToast("加入课程失败")
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                // Pull-to-refresh restarts from page 1, with the same path as the first load.
                override fun onRefresh(it: RefreshLayout) {
                    initList()
                }
            })

        // First load, issued after every observer above is registered so its result reaches them.
        initList()

    }

    /**
     * Shows a small "delete" bubble under the clicked item's more button. Choosing it asks for
     * confirmation and then deletes the course.
     */
    private fun showDeletBubble(v: View, bean: Entity1605.CourseListBean) {
        val textView = AppCompatTextView(requireContext())
        textView.text = getString(R.string.delete)
        textView.setPadding(
            ViewTool.dip2px(context!!, 18f),
            ViewTool.dip2px(context!!, 6f),
            ViewTool.dip2px(context!!, 18f),
            ViewTool.dip2px(context!!, 6f)
        )
        // -1 is MATCH_PARENT for width and height, so the label fills the bubble and centered text
        // stays in the middle.
        textView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        textView.gravity = Gravity.CENTER
        // The bubble is placed below the clicked view v and shifted up by 22. It appears only when
        // builder.show() runs at the end.
        var builder = BubbleDialog(context).softShowUp()
            .addContentView(textView)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setTransParentBackground()
            .setOffsetY(-22)
            .setClickedView(v)


        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The bubble is closed before the confirmation dialog opens, so both are never
                // shown together.
                builder.dismiss()

                activityViewModel.showDialog(type = DialogType.TWO,
                    title = getString(R.string.delete),
                    message = "是否确定删除\"${bean.name}\"课程？",
                    action = object : OnAction {
                        override fun onAction(id: Int) {
                            // Only action id 1 starts the delete; any other id just closes the
                            // dialog without changes.
                            if (id == 1) {
                                showLoading()
                                // Each delete observes the new LiveData returned by delete, tied
                                // to the view lifecycle. Code 0 reloads from page 1 and hides the
                                // removed course; any other code shows the server message.
                                viewModel.delete(bean.id).observe(
                                    viewLifecycleOwner,
                                    object : Observer<APIResponse<EntitySimple?>> {
                                        override fun onChanged(t: APIResponse<EntitySimple?>) {
                                            dismissLoading()
                                            if (t.code == 0) {
                                                initList()
                                            } else {
                                                activityViewModel.showToast("删除失败:${t.message}")
                                            }
                                        }

                                    }
                                )
                            }
                        }
                    },
                    positive = getString(R.string.delete),
                    negative = getString(R.string.cancel)
                )
            }
        })
        builder.show()
    }

    /**
     * Resets paging to 1 so the list observer clears the adapter on the next result, then puts the
     * adapter into its loading state and requests this type and search key. It is used for the
     * first load, pull-to-refresh and after a successful delete.
     */
    fun initList() {
        viewModel.pageNoMap[type] = 1
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
            it as OpenCourseListAdapter
            return@let it.startLoadMore()
        }
        viewModel.getList(type, searchKey)
    }

    /**
     * Keeps the stored page number and writes 2 only when none exists. The page is not advanced
     * here before getList is called with the same type and search key.
     */
    private fun getMore() {
        viewModel.pageNoMap[type] = viewModel.pageNoMap[type] ?: 2
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.let {
            it as OpenCourseListAdapter
            return@let it.startLoadMore()
        }
        viewModel.getList(type, searchKey)
    }
}
