/*
 * Shows a course's cover page. The activity passes the course id and manager flag from its intent
 * to CourseCoverViewModel, which asks CourseCoverModel for the course detail and publishes it
 * through bean. The activity's bean observer then fills the title, cover image, popularity, button
 * text, description and teacher list. Pressing the button either sends an enrollment request,
 * whose result arrives through added, or posts true to added directly. A true added opens the
 * course screen with the bean as JSON.
 */
package com.renrador.luoyiwangluo.activities.courseCover

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.databinding.ActivityCourseCoverBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.TeacherSimpleList
import com.renrador.mvvm.tools.StatusBarFormat

class CourseCoverActivity : BaseActivity() {

    //语义化变量
    lateinit var dataBinding: ActivityCourseCoverBinding
    lateinit var viewModel: CourseCoverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingView(R.layout.activity_course_cover)

    }

    override fun initView() {
        // Without extras the id falls back to Long.MAX_VALUE; with extras that lack the key,
        // Bundle.getLong yields 0 instead.
        viewModel.courseId = intent.extras?.getLong("courseId") ?: Long.MAX_VALUE
        LogerUtils.e("当前课程Id = ${viewModel.courseId}")
        // Same pattern as the id: no extras gives false, and a missing key also gives false from
        // Bundle.getBoolean.
        viewModel.isManager = intent.extras?.getBoolean("isManager") ?: false

        // Must run after courseId is assigned, since the view model sends the id it holds at the
        // moment of the call.
        viewModel.getDetail()
    }

    override fun initViewModel() {
        viewModel = getViewModel(CourseCoverViewModel::class.java)
        setViewModel(viewModel)
        // The layout reads its LiveData fields and its click handler from these two binding
        // variables.
        dataBinding.viewModel = viewModel
        dataBinding.event = CoverEvent()

        // A null bean, which the view model posts when the detail request fails, leaves every view
        // as it was.
        viewModel.bean.observe(this, object : Observer<Entity1605.CourseListBean?> {
            override fun onChanged(bean: Entity1605.CourseListBean?) {
                if (bean != null) {
                    viewModel.title.postValue(bean.name)
                    Glide.with(context)
                        .load(bean.photoUrl)
                        .into(findViewById<AppCompatImageView>(R.id.cover))
                    viewModel.popularity.postValue("人气：${bean.purchases}")
                    // Example: a user with roleType 1 and isAdd 0 sees 加入学习; no user, any other
                    // role, or isAdd 1 sees 进入课程. CoverEvent uses the same test to choose between
                    // enrolling and entering.
                    if (AppHolder.currentUser == null || AppHolder.currentUser!!.roleType != 1 || bean.isAdd == 1) {
                        viewModel.btnText.postValue("进入课程")
                    } else {
                        viewModel.btnText.postValue("加入学习")
                    }

                    // An empty description keeps the view model's initial empty string.
                    if (!TextUtils.isEmpty(bean.description)) {
                        viewModel.description.postValue(bean.description)
                    }

                    LogerUtils.e("teacherList.size = ${bean.teacherList?.size}")

                    // With no teachers, the list gets neither a layout manager nor an adapter.
                    if (bean.teacherList != null && bean.teacherList?.isNotEmpty() == true) {
                        findViewById<RecyclerView>(R.id.teacher_list).layoutManager =
                            LinearLayoutManager(context, LinearLayout.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.teacher_list)
                            .adapter = TeacherSimpleList(context).apply {
                            // Each teacher becomes a Bundle with name, photoUrl and description
                            // keys, handed to TeacherSimpleList.format in list order.
                            format(bean.teacherList!!.let {
                                val tempList = ArrayList<Bundle>()
                                it.forEach {
                                    val bundle = Bundle()
                                    bundle.putString("name", it.name)
                                    bundle.putString("photoUrl", it.photoUrl)
                                    bundle.putString("description", it.description)
                                    tempList.add(bundle)
                                }
                                tempList
                            })
                        }
                    }
                }
            }
        })

        viewModel.added.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                // A null value is ignored. True opens the course screen only when a detail bean is
                // loaded, and false shows a failure toast.
                b?.let {
                    if (it) {
                        viewModel.bean.value?.let {
                            viewModel.changeActivity(
                                ACTIVITIES.Course.activity,
                                Bundle().apply {
                                    // The whole bean travels as a Gson JSON string under "bean",
                                    // next to the manager flag.
                                    putString("bean", GsonBuilder().create().toJson(it))
                                    putBoolean("isManager", viewModel.isManager)
                                },
                                false
                            )
                        }
                    } else {
                        viewModel.showToast("加入课程失败")
                    }
                }
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // With a lifecycle owner set, the layout's LiveData bindings update on their own.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class CoverEvent {
        /**
         * Views are told apart by comparing them with findViewById results, so only back and
         * btn_add react.
         */
        fun onEvent(v: View) {
            if (v == findViewById<AppCompatImageView>(R.id.back)) {
                onBackPressed()
            } else if (v == findViewById<AppCompatTextView>(R.id.btn_add)) {
                // While the bean is not loaded, isAdd compares as null, so a roleType 1 user still
                // sends an enrollment request. Everyone else skips the request and posts true,
                // which leads straight to the course screen.
                if (AppHolder.currentUser != null && AppHolder.currentUser!!.roleType == 1 && viewModel.bean.value?.isAdd != 1) {
                    viewModel.addToMyList()
                } else {
                    LogerUtils.e("这里被点击了")
                    viewModel.added.postValue(true)
                }
            }
        }
    }


}
