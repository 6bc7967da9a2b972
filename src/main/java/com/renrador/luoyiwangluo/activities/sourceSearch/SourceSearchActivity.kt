/*
 * Runs a search screen. Typing in the search field shows or hides the clear icon through
 * viewModel.showClear. Pull-to-refresh and the send button pass the field text to
 * viewModel.search. A searchType extra from the launching intent replaces the view model's default
 * label. setDataBinding stores the binding, and initViewModel then fills it with the view model
 * and a SearchEvent click handler. Leaving through the back key or the back icon returns
 * RESULT_CANCELED.
 */
package com.renrador.luoyiwangluo.activities.sourceSearch

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivitySourceSearchBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.tools.StatusBarFormat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SourceSearchActivity : BaseActivity() {

    /**
     * Assigned in setDataBinding. initViewModel writes to it, so the binding must exist before
     * initViewModel runs.
     */
    lateinit var dataBinding: ActivitySourceSearchBinding
    /**
     * initView reads this, so initViewModel must run before initView, or the lateinit access
     * throws.
     */
    lateinit var viewModel: SourceSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_source_search)
    }

    override fun initView() {
        val inputSearch = findViewById<AppCompatEditText>(R.id.input_search)
        inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Whitespace-only text counts as empty and hides the icon. Visible is posted only
            // while the current value is Gone, so each extra keystroke does not post again.
            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()
                if (TextUtils.isEmpty(search.trim())) {
                    viewModel.showClear.postValue(DataBinding.Visible.Gone)
                } else {
                    if (viewModel.showClear.value == DataBinding.Visible.Gone) viewModel.showClear.postValue(DataBinding.Visible.Visible)
                }
            }
        })
        val bundle = intent.extras
        if (bundle != null) {
            val searchType = bundle.getString("searchType")
            // Only a non-empty searchType replaces the label. Otherwise the view model keeps its
            // default.
            if (searchType != null && !TextUtils.isEmpty(searchType)) viewModel.searchType.postValue(searchType)
        }
        val srRefresh = findViewById<SmartRefreshLayout>(R.id.sr_refresh)
        srRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val search = findViewById<AppCompatEditText>(R.id.input_search)
                // Empty text shows a toast instead of searching.
                if(!TextUtils.isEmpty(search.text.toString())){
                    viewModel.search(findViewById<AppCompatEditText>(R.id.input_search)!!.text.toString())
                }else{
                    viewModel.showToast("搜索条件不能为空")
                }
                // Runs on both branches, so the refresh indicator stops right away, before any
                // search result arrives.
                refreshLayout.finishRefresh()
            }
        })
    }

    override fun initViewModel() {
        viewModel = getViewModel(SourceSearchViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = SearchEvent()

        viewModel.searched.observe(this, Observer {

        })

    }

    /**
     * Bound as the layout's click handler. It tells views apart by comparing the clicked view with
     * each looked-up view, and a view that matches none does nothing.
     */
    inner class SearchEvent {
        fun onEvent(v: View) {
            if (v == findViewById<AppCompatImageView>(R.id.back)) {
                onBackPressed()
            } else if (v == findViewById<AppCompatImageView>(R.id.img_clear)) {
                val search = findViewById<AppCompatEditText>(R.id.input_search)
                // Clearing the text fires afterTextChanged, which then posts Gone and hides the
                // clear icon.
                search.setText(null)
            } else if (v == findViewById<AppCompatTextView>(R.id.send_search)) {
                val search = findViewById<AppCompatEditText>(R.id.input_search)
                // Unlike refresh, empty text is ignored here without a toast.
                if(!TextUtils.isEmpty(search.text.toString()))
                viewModel.search(findViewById<AppCompatEditText>(R.id.input_search)!!.text.toString())
            }
        }
    }

    /**
     * Setting lifecycleOwner lets LiveData-bound expressions in the layout update while the
     * activity is active.
     */
    override fun setDataBinding(res: Int) {
        dataBinding = DataBindingUtil.setContentView(this, res)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * The result is set before finish so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
