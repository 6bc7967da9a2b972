/*
 * Holds the clear icon's visibility, which starts hidden, and the search label, which has a fixed
 * default. Both initial values are posted asynchronously.
 */
package com.renrador.luoyiwangluo.activities.forumSearch

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.mvvm.BaseViewModel

class ForumSearchViewModel:BaseViewModel() {

    private val model = ForumSearchModel(this)

    val showClear = MutableLiveData<Visible>().apply{
        postValue(Visible.Gone)
    }

    val searchType = MutableLiveData<String>().apply {
        postValue("搜索帖子")
    }




}
