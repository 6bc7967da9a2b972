/*
 * Shows one information category: a list of sub-categories (list_name) beside a paged list of
 * articles (list_info) inside a SmartRefreshLayout. The category comes as JSON in the "arg"
 * argument. Choosing a sub-category, pull-to-refresh and load-more all set the shared fields
 * currentPage and currentId, then call getCurrentDetail. That method requests one page and either
 * replaces or appends the article list. Tapping an article asks the activity-level
 * InformationViewModel to open the web reader with the article's url and title.
 */
package com.renrador.luoyiwangluo.activities.information.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.information.InformationViewModel
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.dataBeans.Entity2401
import com.renrador.luoyiwangluo.dataBeans.Entity2402
import com.renrador.luoyiwangluo.databinding.FragmentInforFramentBinding
import com.renrador.luoyiwangluo.tools.adapter.InfoDetailAdapter
import com.renrador.luoyiwangluo.tools.adapter.InfoNameAdapter
import com.renrador.mvvm.BaseFragment
import com.renrador.network.commonRetrofit.APIResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class InforFrament : BaseFragment() {

    private lateinit var dataBinding: FragmentInforFramentBinding
    private lateinit var viewmodel:InforViewModel
    private lateinit var activityViewModel: InformationViewModel
    /**
     * Null when there are no arguments, when "arg" is missing or empty, or when it does not start
     * with "{". In that case no sub-categories are shown and nothing is loaded.
     */
    private var infoCategory: Entity2401.SchoolExaminationCategoryP? = null

    /**
     * One-based page number sent to the server. It is reset to 1 for a new sub-category or a
     * refresh, and increased by load-more.
     */
    private var currentPage=1
    private val pageSize=20
    /**
     * Long.MAX_VALUE means no sub-category is chosen yet. getCurrentDetail ignores that value, so
     * refresh and load-more do nothing until an id has been set.
     */
    private var currentId:Long=Long.MAX_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val arg = it.getString("arg") ?: ""
            if (!TextUtils.isEmpty(arg) && arg.startsWith("{")) {
                infoCategory = GsonBuilder().create()
                    .fromJson(arg, Entity2401.SchoolExaminationCategoryP::class.java)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentInforFramentBinding.inflate(inflater)
        // Binding to the view lifecycle stops LiveData updates to the layout once the view is
        // destroyed.
        dataBinding.lifecycleOwner=viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentPage=1
        // Used only to start the web activity and to show failure toasts.
        activityViewModel=getViewModel(InformationViewModel::class.java)
        viewmodel =getViewModel(InforViewModel::class.java)
        dataBinding.viewModel =viewmodel
        dataBinding.event =InforEvent()

        requireView().findViewById<RecyclerView>(R.id.list_name).layoutManager=LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        // A tap always starts over at page 1 of the tapped sub-category. Resetting currentId first
        // does no harm, because getCurrentDetail stores bean.id before loading.
        requireView().findViewById<RecyclerView>(R.id.list_name).adapter=InfoNameAdapter(requireContext(),object :InfoNameAdapter.OnNameItemClicked{
            override fun onNameItemClicked(bean: Entity2401.SchoolExaminationCategoryP.SchoolExaminationCategoryS) {
                currentPage=1
                currentId=Long.MAX_VALUE
                getCurrentDetail(bean.id)
            }

        })

        // When the category has sub-categories, the adapter is filled with them, the first one is
        // marked as chosen and its first page is loaded.
        infoCategory?.schoolExaminationCategoryList?.let {
            if(!it.isNullOrEmpty()){
                requireView().findViewById<RecyclerView>(R.id.list_name).adapter.let {
                    (it as InfoNameAdapter).data.clear()
                    it.data.addAll(infoCategory?.schoolExaminationCategoryList?:ArrayList())
                    it.recordPosition=0
                    it.notifyDataSetChanged()
                    currentPage=1
                    // Index 0 exists because the list was just checked to be non-empty.
                    getCurrentDetail(infoCategory?.schoolExaminationCategoryList!![0].id)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.list_info).layoutManager=LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.list_info).adapter=InfoDetailAdapter(requireContext(),object :
            InfoDetailAdapter.OnItemClick{
            override fun onItemClick(bean: Entity2402.SchoolExaminationInfo) {
                // The web activity receives the url, the title, the Information type as its
                // ordinal, and the collection flag as an int.
                activityViewModel.changeActivity(ACTIVITIES.WEB.activity,Bundle().apply {
                    putString("url",bean.url)
                    putString("title",bean.titile)
                    putInt("type",WebViewReaderActivity.Type.Information.ordinal)
                    putInt("isCollection",bean.isCollection())
                })
            }

        })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(
            object :OnRefreshListener{
                override fun onRefresh(it: RefreshLayout) {
                    // A refresh reloads page 1 of the current sub-category, so the list is
                    // replaced rather than extended.
                    currentPage=1
                    getCurrentDetail(currentId)
                }

            }
        )

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener(
            object :OnLoadMoreListener{
                override fun onLoadMore(it: RefreshLayout) {
                    // The page is advanced before the request. For example, after page 1 this asks
                    // for page 2, with items 21 to 40 at a page size of 20.
                    currentPage++
                    getCurrentDetail(currentId)
                }
            }
        )

    }


    /**
     * The parameter shadows the field, so the field is written through this.currentId.
     */
    private fun getCurrentDetail(currentId:Long){
        if(currentId!=Long.MAX_VALUE){
            showLoading()
            this.currentId=currentId
            // Each call observes a new LiveData tied to the view lifecycle, so every page request
            // has its own observer until the view is destroyed.
            viewmodel.getInfoDetail(currentId,currentPage,pageSize).observe(viewLifecycleOwner, object :
                Observer<APIResponse<Entity2402>> {
                override fun onChanged(response: APIResponse<Entity2402>) {
                    dismissLoading()
                    if(response.code==0){
                        // Ends whichever gesture started this load. A load started by a tap is
                        // neither refreshing nor loading, so neither branch runs.
                        if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                        }else if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading){
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(true)
                        }
                        response.data?.let { data ->
                            requireView().findViewById<RecyclerView>(R.id.list_info).adapter.let {
                                // Page 1 replaces the list and later pages append to it. A reply
                                // with no items still clears the list on page 1.
                                if(currentPage==1){
                                    (it as InfoDetailAdapter).datas.clear()
                                }
                                // A null or empty page adds nothing but still triggers a redraw.
                                if(!data.schoolExaminationInfoList.isNullOrEmpty()){
                                    (it as InfoDetailAdapter).datas.addAll(data.schoolExaminationInfoList!!)
                                }
                                (it as InfoDetailAdapter).notifyDataSetChanged()
                            }
                        }
                    }else{
                        // On failure, the same gesture is ended as unsuccessful and the articles
                        // already shown stay as they are.
                        if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                        }else if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading){
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
                        }
                        // The toast text includes the server's message inside full-width
                        // parentheses.
                        activityViewModel.showToast("加载失败（"+response.message+"）")
                    }
                }

            })
        }

    }
    private fun initView(){

    }

    inner class InforEvent{
        fun onEvent(v: View) {

        }
    }

}
