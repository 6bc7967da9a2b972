/*
 * Shows the personal page: a header with the user's name and avatar, and a vertical menu list
 * whose clicks open other screens through activityViewModel. onCreateView inflates the binding.
 * onViewCreated then attaches the view model, the header click handler and the list adapter, and
 * fills the list from one of two enums chosen by role. onResume refreshes the header each time the
 * page returns.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.databinding.FragmentPersonalBinding
import com.renrador.luoyiwangluo.tools.adapter.SettingAdapter
import kotlinx.android.synthetic.main.fragment_personal.view.*

import java.util.ArrayList

class PersonalFragment : BaseMainFragment() {
    lateinit var dataBinding: FragmentPersonalBinding
    lateinit var viewModel: PersonalViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentPersonalBinding.inflate(inflater)
        // Binding to the view lifecycle lets LiveData such as the name update the header only
        // while the view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(PersonalViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = PersonalEvent()

        requireView().rc_list.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        requireView().rc_list.adapter = SettingAdapter(context!!, object : SettingAdapter.OnClick {
            // Dispatch goes by the item's type, not its position, and compares only SettingMenu
            // types. Teacher entries reuse the same numbers, so they reach the same branches, and
            // a type with no branch does nothing.
            override fun onClick(position: Int, items: ArrayList<SettingAdapter.ShowData>) {
                when (items[position].type) {
                    SettingMenu.SystemNotice.type -> activityViewModel.changeActivity(ACTIVITIES.SystemNotice.activity)
                    // The class screen gets "my" set to true in its arguments.
                    SettingMenu.MyClass.type -> activityViewModel.changeActivity(ACTIVITIES.Classes.activity,Bundle().apply {
                        putBoolean("my", true)
                    })
                    SettingMenu.MyForum.type -> activityViewModel.changeActivity(ACTIVITIES.PersonForum.activity)
                    SettingMenu.MyHomework.type -> activityViewModel.changeActivity(ACTIVITIES.MyHomework.activity)
                    SettingMenu.Setting.type -> activityViewModel.changeActivity(ACTIVITIES.Setting.activity)
                    SettingMenu.MyGrade.type -> activityViewModel.changeActivity(ACTIVITIES.MyGrade.activity)
                    SettingMenu.MyGrowthTrack.type -> activityViewModel.changeActivity(ACTIVITIES.MyGrowthTrack.activity)
                    SettingMenu.Cache.type -> activityViewModel.changeActivity(ACTIVITIES.DownloadList.activity)
                }
            }

        })

        (requireView().rc_list.adapter as SettingAdapter).items.clear()
        // Role type 1 gets the full menu, every other role the teacher menu
        if (AppHolder.currentUser?.roleType == 1) {
            // Entries are added in enum declaration order, so reordering an enum moves rows
            // without changing which screen a row opens.
            SettingMenu.values().forEach {
                (requireView().rc_list.adapter as SettingAdapter).items.add(SettingAdapter.ShowData(it.type, it.resId, it.callName))
            }
        } else {
            // Also reached when currentUser is null, because null == 1 is false.
            SettingTeacherMenu.values().forEach {
                (requireView().rc_list.adapter as SettingAdapter).items.add(SettingAdapter.ShowData(it.type, it.resId, it.callName))
            }
        }
        (requireView().rc_list.adapter as SettingAdapter).notifyDataSetChanged()
    }

    /**
     * viewModel is lateinit and is set in onViewCreated, which runs before onResume whenever the
     * view exists.
     */
    override fun onResume() {
        super.onResume()
        // Posting again here refreshes the name and avatar when the user changed them (the
        // profile screen) after the view model was first created.
        viewModel.name.postValue(AppHolder.currentUser?.name)
        // The avatar is reloaded on every resume, so a changed photo shows without recreating the
        // view.
        Glide.with(context!!).load(AppHolder.currentUser?.photoUrl).into(requireView().icon_user)
    }

    /**
     * The binding receives this as its click handler. Only the name and avatar views open the user
     * settings screen, and any other view is ignored.
     */
    inner class PersonalEvent {
        fun onEvent(v: View) {
            if (v == requireView().name || v == requireView().icon_user)
                activityViewModel.changeActivity(ACTIVITIES.UserSet.activity)
        }
    }
}
