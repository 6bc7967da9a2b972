/*
 * Lets the user search for a school by name, pick one from a list and bind it to their account,
 * then logs in again and opens the main screen. Typing in or refocusing the search field asks
 * BindSchoolViewModel for matches, and the schools observer fills the list. Tapping an item stores
 * it in viewModel.wanted and enables the confirm button. Confirming calls bindSchool; on success
 * the school code is saved on the current user, loginToken runs, and a successful login switches
 * activity. The isChoosen flag is the state that gates the list, the confirm button and the stored
 * choice.
 */
package com.renrador.luoyiwangluo.activities.bindSchool

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import com.renrador.luoyiwangluo.dataBeans.database.User
import com.renrador.luoyiwangluo.databinding.ActivityBindSchoolBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.NameSampleAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_bind_school.*

class BindSchoolActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityBindSchoolBinding
    lateinit var viewModel: BindSchoolViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_bind_school)
    }

    override fun setDataBinding(layoutResID: Int) {
        // The cast to the generated binding type is needed so that viewModel and event can be set
        // on it in initViewModel.
        dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID) as ActivityBindSchoolBinding
        // Making this activity the lifecycle owner lets LiveData bound in the layout update the
        // views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun initViewModel() {
        viewModel = getViewModel(BindSchoolViewModel::class.java)
        setViewModel(viewModel)

        dataBinding.viewModel = viewModel
        dataBinding.event = BindEvent()

        viewModel.schools.observe(this, Observer {
            // The list shows only while the field has text, the result holds at least one school
            // and no school is chosen; an empty result or an already picked school hides it.
            if (!TextUtils.isEmpty(input_search_key.text.toString()) && !it.isNullOrEmpty() && viewModel.isChoosen.value != true) {
                // A new adapter is built for each result, so each search replaces the previous
                // list.
                val adapter = NameSampleAdapter(context, object : NameSampleAdapter.OnClicked {
                    override fun onItemClicked(school: Entity1203.SchoolBean) {
                        input_search_key.clearFocus()
                        viewModel.isChoosen.postValue(true)
                        viewModel.wanted = school
                        // Putting the name into the field shows the choice; the clearFocus above
                        // fires the focus listener with false, which also posts isChoosen as true.
                        input_search_key.setText(school.name)
                    }
                })
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
                schools.adapter = adapter
                viewModel.showSchools.postValue(DataBinding.Visible.Visible)
            } else {
                viewModel.showSchools.postValue(DataBinding.Visible.Gone)
            }
        })
        viewModel.isChoosen.observe(this, Observer {
            ensure.isClickable = it
            ensure.alpha = if (it) {
                1.0f
            } else {
                0.5f
            }
            // Dropping the choice when isChoosen turns false means that refocusing the field
            // forces a new pick before confirming.
            if (!it) {
                viewModel.wanted = null
            }
        })
        viewModel.binded.observe(this, Observer {
            if (it) {
                // The chosen code is stored on the current user and persisted before the token
                // login, so the saved user record holds the school.
                AppHolder.currentUser?.schoolId = viewModel.wanted?.code
                AppHolder.currentUser?.let { User.box.put(it) }
                viewModel.loginToken()
            } else {
                viewModel.showToast("绑定机构失败！！")
            }
        })
        viewModel.loginSuc.observe(this, Observer {
            if (it) {
                viewModel.changeActivity(ACTIVITIES.MAIN.activity, null, true)
            }
        })
    }

    override fun initView() {
        schools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        input_search_key.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Gaining focus clears the choice, and losing focus marks one as made.
                viewModel.isChoosen.postValue(!hasFocus)
                if (hasFocus && !TextUtils.isEmpty(input_search_key.text.toString())) {
                    viewModel.getSchools(input_search_key.text.toString())
                }
            }
        }
        input_search_key.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Searches only on non-empty text while nothing is chosen; clearing the field
                    // hides the list.
                    if (!TextUtils.isEmpty(s.toString()) && viewModel.isChoosen.value != true) {
                        viewModel.getSchools(s.toString())
                    } else {
                        viewModel.showSchools.postValue(DataBinding.Visible.Gone)
                    }
                } else {
                    viewModel.showSchools.postValue(DataBinding.Visible.Gone)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    inner class BindEvent {
        fun onEvent(v: View) {
            when (v) {
                ensure -> {
                    viewModel.wanted?.let {
                        // Nothing happens when no school is chosen; a chosen school with a null
                        // code is sent as an empty string.
                        viewModel.bindSchool(it.code ?: "")
                    }
                }
                back -> {
                    viewModel.changeActivity(ACTIVITIES.Login.activity, null, true)
                }
            }
        }
    }
}
