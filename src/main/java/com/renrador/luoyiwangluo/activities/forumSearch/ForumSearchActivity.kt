/*
 * Screen where the user types a search term. A text watcher shows the clear icon only while the
 * input has non-blank text, and an optional "searchType" extra replaces the default label in the
 * ViewModel. SearchEvent handles clicks from the layout by matching the clicked view against known
 * ids. Submitting finishes with RESULT_OK and the typed text under "key", while back finishes with
 * RESULT_CANCELED.
 */
package com.renrador.luoyiwangluo.activities.forumSearch

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityForumSearchBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.mvvm.tools.StatusBarFormat

class ForumSearchActivity : BaseActivity() {

    lateinit var dataBinding: ActivityForumSearchBinding

    lateinit var viewModel: ForumSearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_search)
    }

    /**
     * Uses viewModel, so initViewModel must already have assigned it before this runs.
     */
    override fun initView() {


        val input = findViewById<AppCompatEditText>(R.id.input_search)
        input.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Whitespace-only input counts as empty and hides the clear icon.
                if (TextUtils.isEmpty(text.trim()))
                    viewModel.showClear.postValue(Visible.Gone)
                else if (viewModel.showClear.value == Visible.Gone)
                    viewModel.showClear.postValue(Visible.Visible)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        intent.extras?.let {
            val searchType = it.getString("searchType")
            // A missing or empty extra keeps the ViewModel's default label.
            if (!TextUtils.isEmpty(searchType))
                viewModel.searchType.postValue(searchType)

        }

    }

    override fun initViewModel() {
        viewModel = getViewModel(ForumSearchViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event =
            SearchEvent()
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this,layoutResID)
        dataBinding.setLifecycleOwner(this)
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onBackPressed() {
        // Tells the caller no search was chosen, whether back was pressed or the back icon tapped.
        setResult(RESULT_CANCELED)
        finish()
    }

    inner class SearchEvent {

        fun onEvent(v: View) {
            // Compares the clicked view with each looked-up view by equality, so ids missing from
            // the layout never match.
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
                findViewById<AppCompatImageView>(R.id.img_clear) -> {
                    // Clearing the text fires afterTextChanged, which hides the clear icon again.
                    findViewById<AppCompatEditText>(R.id.input_search).setText(null)
                }
                findViewById<AppCompatTextView>(R.id.send_search) -> {
                    setResult(RESULT_OK,Intent().apply {
                        // The raw text is returned untrimmed and may be empty.
                        putExtra("key",findViewById<AppCompatEditText>(R.id.input_search).text.toString())
                    })
                    finish()

                }
            }
        }
    }
}
