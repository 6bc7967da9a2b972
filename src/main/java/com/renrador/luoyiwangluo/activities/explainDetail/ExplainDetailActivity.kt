/*
 * Loads an attendance appeal by callNameId and callNameTotalId, and shows it through text,
 * visibility and image LiveData on ExplainDetailViewModel. For explainBeforeStatus 1 or 2,
 * showRefuse is visible for everyone, while showAccept is visible only for users who are not role
 * 1. fBackText then holds either the withdraw label or the refuse label. A true deleted result
 * closes the screen with RESULT_OK. A true needRefresh sets RESULT_OK and reloads the detail in
 * place.
 */
package com.renrador.luoyiwangluo.activities.explainDetail

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.databinding.ActivityExplainDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_explain_detail.*

/**
 * 考勤申诉详情：学生可撤回申诉，老师可接受或拒绝
 */
class ExplainDetailActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityExplainDetailBinding
    private lateinit var viewModel: ExplainDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_explain_detail)
    }

    override fun initView() {
        intent.extras?.let {
            // Missing ids fall back to Long.MAX_VALUE; getDetail runs in either case.
            viewModel.callNameId = it.getLong("callNameId", Long.MAX_VALUE)
            viewModel.callNameTotalId = it.getLong("callNameTotalId", Long.MAX_VALUE)
        }
        viewModel.getDetail()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ExplainDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = DetailEvent()

        viewModel.detailGenerated.observe(this, Observer {
            // A null detail shows the failure toast, and the screen keeps its earlier content.
            if (it == null) {
                viewModel.showToast("获取申诉详情失败")
                return@Observer
            }
            viewModel.status.postValue("当前考勤状态：" + statusText(it.status))
            viewModel.teacher.postValue("考勤老师：" + it.callUserName)
            viewModel.callingTime.postValue("考勤时间：" + it.callDate)
            viewModel.explainTime.postValue("申诉提交时间：" + it.explainDate)
            viewModel.explainReason.postValue(it.explainReason)
            val images = arrayOf(img1, img2, img3)
            val shows = arrayOf(viewModel.showImg1, viewModel.showImg2, viewModel.showImg3)
            val pictures = it.userResourceList ?: listOf()
            // Fills the three image slots in order. With two pictures, img1 and img2 are shown and
            // loaded and img3 is hidden; a null list hides all three.
            for (i in images.indices) {
                if (i < pictures.size) {
                    shows[i].postValue(DataBinding.Visible.Visible)
                    Glide.with(this).load(pictures[i].photoUrl).into(images[i])
                } else {
                    shows[i].postValue(DataBinding.Visible.Gone)
                }
            }
            // When there is no current user, the user counts as not a student and gets the teacher
            // buttons.
            val isStudent = AppHolder.currentUser?.roleType == 1
            when (it.explainBeforeStatus) {
                1, 2 -> {
                    // 申诉中：学生可撤回，老师可接受或拒绝
                    viewModel.showWho.postValue(DataBinding.Visible.Gone)
                    viewModel.showRefuse.postValue(DataBinding.Visible.Visible)
                    if (isStudent) {
                        viewModel.showAccept.postValue(DataBinding.Visible.Gone)
                        viewModel.fBackText.postValue("撤回申诉")
                    } else {
                        viewModel.showAccept.postValue(DataBinding.Visible.Visible)
                        viewModel.fBackText.postValue("拒绝")
                    }
                }
                else -> {
                    // Any code other than 1 or 2 is handled here: both buttons are hidden, and the
                    // handler line shows callUserName, the explanation label and createTime.
                    viewModel.showAccept.postValue(DataBinding.Visible.Gone)
                    viewModel.showRefuse.postValue(DataBinding.Visible.Gone)
                    viewModel.showWho.postValue(DataBinding.Visible.Visible)
                    viewModel.whoDo.postValue("申诉处理人：" + it.callUserName + "（" + explainText(it.explainBeforeStatus) + "）")
                    viewModel.doneTime.postValue("申诉处理时间：" + it.createTime)
                }
            }
        })
        viewModel.deleted.observe(this, Observer {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                viewModel.showToast("撤回申诉失败")
            }
        })
        viewModel.needRefresh.observe(this, Observer {
            // The activity stays open. RESULT_OK is set now so the caller still sees a change when
            // the user leaves.
            if (it) {
                setResult(Activity.RESULT_OK)
                viewModel.getDetail()
            } else {
                viewModel.showToast("处理申诉失败")
            }
        })
    }

    // Codes 2 to 5 get their own label; any other code, including 1, shows the default label.
    private fun statusText(status: Int) = when (status) {
        2 -> "迟到"
        3 -> "旷课"
        4 -> "早退"
        5 -> "请假"
        else -> "到校"
    }

    // Codes 1 to 4 get their own label; any other code shows the default label.
    private fun explainText(explainStatus: Int) = when (explainStatus) {
        1 -> "申诉成功"
        2 -> "已作出说明"
        3 -> "接受说明"
        4 -> "拒绝说明"
        else -> "申诉中"
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class DetailEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                // 接受说明：考勤改为到校
                f_accept -> viewModel.exchange(1)
                f_back -> {
                    // This is the button whose text initViewModel set. Role 1 calls rewardExplain;
                    // any other role, or no current user, calls refuseChange.
                    if (AppHolder.currentUser?.roleType == 1) viewModel.rewardExplain()
                    else viewModel.refuseChange()
                }
            }
        }
    }
}
