/*
 * Shows a class's members in a pull-to-refresh list and turns taps on rows into calls on
 * MemberListViewModel. Loads start in initView and finish in the refresh observer, which ends the
 * spinner and refills the adapter. Bubbles and the join-request dialog hand each action to the
 * view model. The results come back as LiveData for a full reload or a single-row redraw. The
 * activity-level view model supplies the class info, the manager flag and two signals shared with
 * other pages.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.classesIn.fragments.ClassBaseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.databinding.FragmentMemberBinding
import com.renrador.luoyiwangluo.tools.adapter.MemberListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import com.xujiaji.happybubble.BubbleDialog

class MemberFragment : ClassBaseFragment() {

    private lateinit var dataBinding: FragmentMemberBinding
    private lateinit var viewModel: MemberListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        dataBinding = FragmentMemberBinding.inflate(inflater)
        // With the view lifecycle owner set, LiveData bound in the layout updates the views and
        // stops once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(MemberListViewModel::class.java)

        dataBinding.viewModel = viewModel

        // A pull reloads the whole list through initView, and the refresh observer below ends the
        // spinner when the result arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initView()
        }

        // Paging is off, so each load replaces the whole list in one request.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(false)

        requireView().findViewById<RecyclerView>(R.id.rc_list_user).layoutManager =
            LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)


        // The second argument enables manager actions in the adapter. It is true when the class
        // info marks the user as master or the activity reports a manager, and a null classInfo
        // makes the first test false.
        requireView().findViewById<RecyclerView>(R.id.rc_list_user).adapter =
            MemberListAdapter(
                context!!,
                activityViewModel.classInfo?.ifMaster == true
                        || activityViewModel.isManager,
                object : MemberListAdapter.OnClick {
                    override fun onCheckOut(data: MemberListAdapter.ListData) {
                        showCheckOutDialog(data)
                    }

                    override fun onMoreTeacher(
                        view: View,
                        data: MemberListAdapter.ListData,
                        position: Int
                    ) {
                        showTeacherBubble(view, data, position)
                    }

                    override fun onMoreStudent(
                        view: View,
                        data: MemberListAdapter.ListData,
                        position: Int
                    ) {
                        showStudentBubble(view, data, position)
                    }
                })

        activityViewModel.btnManager.observe(viewLifecycleOwner, Observer {
            if (it == Fragments.MEMBER) {
                // Consumed here, so a page rebuilt by the pager does not act on it again.
                activityViewModel.btnManager.value = null
                activityViewModel.showInputBubble.postValue(true)
            }
        })

        // Non-null data ends a running pull as success and replaces the adapter's rows. Null ends
        // it as failure and keeps the rows already shown. The isRefreshing check skips
        // finishRefresh for loads not started by a pull, such as the first one from onViewCreated.
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(true)
                }
                (requireView().findViewById<RecyclerView>(R.id.rc_list_user).adapter as MemberListAdapter)
                    .init(it)
            } else {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(false)
                }
            }
        })

        // This page's view model and the activity can each ask for a reload, and false values are
        // ignored.
        viewModel.needRefresh.observe(viewLifecycleOwner, Observer {
            if (it) {
                initView()
            }
        })

        activityViewModel.memberRefreshNeed.observe(
            viewLifecycleOwner, Observer {
                if (it) {
                    initView()
                }
            }
        )

        // The value is used as an adapter position, so only that row is rebound.
        viewModel.needRefreshItem.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<RecyclerView>(R.id.rc_list_user).adapter as MemberListAdapter).apply {
                notifyItemChanged(it)
            }
        })

        // The first load starts only after every observer above is registered, so its result
        // reaches the refresh observer.
        initView()
    }

    /**
     * Reuses the member bubble layout with its add_teacher view as the mute toggle and add_student
     * as removal. Each click dismisses the bubble before calling the view model and passes the row
     * position along with the item id.
     */
    private fun showStudentBubble(view: View, data: MemberListAdapter.ListData, position: Int) {
        val v = LayoutInflater.from(context!!).inflate(R.layout.bubble_input_member, null, false)
        val dialog = BubbleDialog(context!!).softShowUp().addContentView(v)
            .setClickedView(view).setTransParentBackground().setOffsetY(-32).setPosition(
                BubbleDialog.Position.BOTTOM
            )

        // A shutUp of 1 counts as muted, so the label offers unmuting and the click sends 0. Any
        // other value offers muting and sends 1.
        if (data.item.shutUp == 1) {
            v.findViewById<AppCompatTextView>(R.id.add_teacher).text = "解除禁言"
        } else {
            v.findViewById<AppCompatTextView>(R.id.add_teacher).text = "禁言"
        }

        v.findViewById<AppCompatTextView>(R.id.add_student).text = "移出班级"

        v.findViewById<AppCompatTextView>(R.id.add_teacher).setOnClickListener {
            dialog.dismiss()
            viewModel.shutUp(
                position, data.item.id, if (data.item.shutUp == 1) {
                    0
                } else 1
            )
        }

        v.findViewById<AppCompatTextView>(R.id.add_student).setOnClickListener {
            dialog.dismiss()
            viewModel.kickOut(position, data.item.id, -2)
        }

        dialog.show()
    }

    /**
     * Uses the same bubble and removal action as for students, but the first entry sends
     * setAsMaster with 1 in place of a mute toggle.
     */
    private fun showTeacherBubble(view: View, data: MemberListAdapter.ListData, position: Int) {
        val v = LayoutInflater.from(context!!).inflate(R.layout.bubble_input_member, null, false)
        val dialog = BubbleDialog(context!!).softShowUp().addContentView(v)
            .setClickedView(view).setTransParentBackground().setOffsetY(-32).setPosition(
                BubbleDialog.Position.BOTTOM
            )

        v.findViewById<AppCompatTextView>(R.id.add_teacher).text = "设为班主任"

        v.findViewById<AppCompatTextView>(R.id.add_student).text = "移出班级"

        v.findViewById<AppCompatTextView>(R.id.add_teacher).setOnClickListener {
            dialog.dismiss()
            viewModel.setAsMaster(position, data.item.id, 1)
        }

        v.findViewById<AppCompatTextView>(R.id.add_student).setOnClickListener {
            dialog.dismiss()
            viewModel.kickOut(position, data.item.id, -2)
        }

        dialog.show()
    }

    private fun initView() {
        // When classInfo or its id is null, Long.MAX_VALUE is sent as the class id.
        viewModel.getMemberList(activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
    }

    /**
     * Shows a pending join request with the applicant's photo, name and message. Refusing sends -1
     * and accepting sends 1, 1, each after closing the dialog. Because the dialog is cancelable,
     * closing it by other means sends neither.
     */
    private fun showCheckOutDialog(data: MemberListAdapter.ListData) {

        val view = LayoutInflater.from(context!!).inflate(R.layout.dialog_check_out, null, false)

        Glide.with(context!!).load(data.item.photoUrl).into(view.findViewById<CircleImageView>(R.id.img_icon))
        view.findViewById<AppCompatTextView>(R.id.name).text = data.item.userName

        view.findViewById<AppCompatTextView>(R.id.message).text =
            "进班申请：" + data.item.content

        val dialog = AlertDialog.Builder(context!!).setView(view).setCancelable(true).create()

        view.findViewById<AppCompatTextView>(R.id.refuse).setOnClickListener {
            dialog.dismiss()
            viewModel.refuseInterClass(data.item.id, -1)
        }

        view.findViewById<AppCompatTextView>(R.id.accept).setOnClickListener {
            dialog.dismiss()
            viewModel.acceptInterClass(data.item.id, 1, 1)
        }

        dialog.show()
    }
}
