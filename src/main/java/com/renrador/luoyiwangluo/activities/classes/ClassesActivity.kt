/*
 * Shows a pull-to-refresh, paged list of classes: either all classes, or the user's own classes
 * with load-more turned off when the "my" extra is true. Every reload first observes
 * viewModel.role. An admin value of 1 turns isManager on and shows the create button, and then
 * page 1 is fetched. List results arrive through viewModel.classesList and are appended to the
 * adapter data, or replace it at page 1, while refreshOrLoadMore stops whichever
 * SmartRefreshLayout animation is running. Deleting through the bubble menu, or returning
 * RESULT_OK from the create screen, runs the same reload.
 */
package com.renrador.luoyiwangluo.activities.classes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.databinding.ActivityClassesBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ClassesListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xujiaji.happybubble.BubbleDialog

class ClassesActivity : BaseActivity() {
    lateinit var dataBinding: ActivityClassesBinding
    lateinit var viewModel: ClassesViewModel
    /**
     * Starts false and is only ever set to true, by initList when the role response has admin ==
     * 1; it decides where an item click leads and is copied into the adapter on each list result.
     */
    private var isManager = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_classes)
    }

    override fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            // A true "my" extra switches to the user's own classes; with no extras the flag keeps
            // the view model's value.
            viewModel.myClass = bundle.getBoolean("my")
        }
        findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initList()
        }
        findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener {
            loadMore()
        }
        // For the full list the title comes from the "title" extra, falling back to
        // R.string.classes only when the extras exist but lack that key.
        if (!viewModel.myClass) {
            val bundles = intent.extras
            if (bundles != null) {
                viewModel.title.postValue(
                    bundles.getString(
                        "title",
                        getString(R.string.classes)
                    )
                )
            }
            findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        } else {
            // The own-classes view is one page only, so load-more is disabled.
            viewModel.title.postValue("我的班级")
            findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(false)
        }
        findViewById<RecyclerView>(R.id.rc_class_list).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_class_list).adapter =
            ClassesListAdapter(context, object : ClassesListAdapter.OnClicked {
                override fun onItemClicked(bean: Entity1604.SchoolClass) {
                    // Members (isAdd == 1) and managers open the class-inside screen, which also
                    // gets the isManager flag; everyone else gets the class-outside screen. Both
                    // receive the class serialized to JSON under "class".
                    if (bean.isAdd == 1 || isManager) {
                        val classIn =
                            ACTIVITIES.ClassIn.getActivity()
                        val bundle = Bundle()
                        bundle.putString("class", GsonBuilder().create().toJson(bean))
                        bundle.putBoolean("isManager", isManager)
                        viewModel.changeActivity(classIn, arguments = bundle)
                    } else {
                        val classOut =
                            ACTIVITIES.ClassOut.getActivity()
                        val bundle = Bundle()
                        bundle.putString("class", GsonBuilder().create().toJson(bean))
                        viewModel.changeActivity(classOut, arguments = bundle)
                    }
                }

                override fun onImageMore(bean: Entity1604.SchoolClass, imageMore: View) {
                    showDeletBubble(imageMore, bean)
                }
            })
        initList()
    }

    /**
     * Pops an 80x40 dp delete label in a bubble below the tapped view; tapping it closes the
     * bubble and opens a two-button dialog, and only action 1 calls viewModel.delete for this
     * class id. The list reloads later, when viewModel.deleted emits true.
     */
    private fun showDeletBubble(imageMore: View, bean: Entity1604.SchoolClass) {
        val imView = AppCompatTextView(context)
        imView.setText(R.string.delete)
        imView.layoutParams = ViewGroup.LayoutParams(
            ViewTool.dip2px(context, 80f),
            ViewTool.dip2px(context, 40f)
        )
        imView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val pop = BubbleDialog(context)
            .softShowUp()
            .addContentView(imView)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setClickedView(imageMore)
        imView.setOnClickListener {
            pop.dismiss()
            viewModel.showDialog(
                DialogType.TWO,
                getString(R.string.delete),
                "是否确定删除\"${bean.name}\"班级？",
                object : OnAction {
                    override fun onAction(action: Int) {
                        if (action == 1) {
                            viewModel.delete(bean.id)
                        }
                    }
                },
                positive = getString(R.string.delete),
                negative = getString(R.string.cancel)
            )
        }
        pop.show()
    }

    private fun initList() {
        viewModel.role.observe(this, Observer {
            when (it.code) {
                0 -> {
                    val info = it.data
                    if (info != null) {
                        if (info.admin == 1) {
                            isManager = true
                            viewModel.showManager.postValue(DataBinding.Visible.Visible)
                            viewModel.managerText.postValue(getString(R.string.create_classes))
                        }
                    }
                }
            }
            // These two lines run whatever the role response code was, so the list still loads
            // when the role lookup fails; resetting to page 1 makes the classesList observer
            // replace rather than append.
            viewModel.currentPage = 1
            viewModel.getList()
        })
    }

    private fun loadMore() {
        // The page is raised before the request, so a result with currentPage above 1 is appended
        // to the existing items.
        viewModel.currentPage++
        viewModel.getList()
    }

    override fun initViewModel() {
        // dataBinding must already be set by setDataBinding here, because the view model and event
        // handler are bound to it.
        viewModel = getViewModel(ClassesViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ClassesEvent()
        viewModel.classesList.observe(this, Observer {
            // Loading is dismissed even when a null list comes back; a null list leaves the
            // adapter unchanged.
            viewModel.dismissLoading()
            if (it != null) {
                (findViewById<RecyclerView>(R.id.rc_class_list).adapter as ClassesListAdapter).isManager =
                    isManager
                if (viewModel.currentPage == 1) {
                    (findViewById<RecyclerView>(R.id.rc_class_list).adapter as ClassesListAdapter).datas.clear()
                }
                (findViewById<RecyclerView>(R.id.rc_class_list).adapter as ClassesListAdapter).datas.addAll(
                    it
                )
                (findViewById<RecyclerView>(R.id.rc_class_list).adapter as ClassesListAdapter).notifyDataSetChanged()
            }
        })
        viewModel.refreshOrLoadMore.observe(this, Observer {
            // The result flag goes to whichever animation is running; load-more is checked first,
            // and if neither is active nothing happens.
            if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(it)
            } else if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(it)
            }
        })
        // Only a true value reloads, and that reload resets to page 1.
        viewModel.deleted.observe(this, Observer {
            if (it) {
                initList()
            }
        })
    }

    override fun setDataBinding(viewResId: Int) {
        dataBinding = DataBindingUtil.setContentView(this, viewResId)
        // Lets LiveData fields of the bound view model update the layout.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class ClassesEvent {
        /**
         * Matches the clicked view against the layout's views by identity; the create button
         * starts the create screen with request code 1289, which onActivityResult watches for.
         */
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
                findViewById<AppCompatTextView>(R.id.btn_manager) -> viewModel.changeActivity(
                    ACTIVITIES.ClassCreate.getActivity(),
                    requestCode = 1289
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the create screen reloads, so cancelling leaves the list as
        // it was.
        if (1289 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                initList()
            }
        }
    }
}
