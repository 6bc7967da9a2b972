/*
 * Loads one page of news for the list screen and turns the reply into LiveData the view observes.
 * getNews registers the model's LiveData for the current pageNo and pageSize as a source of
 * newsUrlList, and each reply is sorted into failure, no content, or a page of items.
 * loadingOrRefresh is posted true only when a non-empty page arrives and false in every other
 * case, while showData and contentText drive the placeholder shown on the first page.
 */
package com.renrador.luoyiwangluo.activities.newsList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2301
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel

class NewsListViewModel : BaseViewModel() {
    private val model = NewListModel(this)

    val showData = MutableLiveData<DataBinding.Visible>()
    val contentText = MutableLiveData<String>()

    /**
     * One-based page requested by getNews; this class only lowers it, by one, when a page comes
     * back empty, so after an empty reply for page 3 it reads 2.
     */
    var pageNo = 1
    private val pageSize = 10
    val newsUrlList = MediatorLiveData<MutableList<Entity2301.NewsBean>>()

    val loadingOrRefresh = MediatorLiveData<Boolean>()

    init {
        contentText.postValue(LywlApplication.appContext.getString(R.string.loading))
        showData.postValue(DataBinding.Visible.Visible)
    }

    fun getNews() {
        newsUrlList.addSource(model.getNews(pageNo, pageSize)) {
            // A non-zero code counts as failure: the indicator stops and a toast is shown, but the
            // list, placeholder and pageNo stay as they were.
            if (it.code != 0) {
                loadingOrRefresh.postValue(false)
                showToast("加载失败。。。")
            } else {
                val messageList = it.data?.messageList
                if (messageList == null) {
                    // The placeholder text is shown only when the first page is empty; for later
                    // pages the items already shown stay and only the toast appears.
                    if (pageNo == 1) {
                        showData.postValue(DataBinding.Visible.Visible)
                        contentText.postValue("没有更多内容了！！")
                    }
                    loadingOrRefresh.postValue(false)
                    showToast("没有更多内容了。。。")
                } else if (messageList.isEmpty()) {
                    if (pageNo == 1) {
                        showData.postValue(DataBinding.Visible.Visible)
                        contentText.postValue("没有更多内容了！！")
                    }
                    // Only the empty-list case lowers pageNo; a null list leaves it unchanged.
                    pageNo--
                    showToast("没有更多内容了。。。")
                    loadingOrRefresh.postValue(false)
                } else {
                    // Posts this page's list alone, so observers receive each page rather than a
                    // running total.
                    newsUrlList.postValue(messageList)
                    showData.postValue(DataBinding.Visible.Gone)
                    loadingOrRefresh.postValue(true)
                }
            }
        }
    }
}
