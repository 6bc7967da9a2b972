/*
 * Shows the user's class groups and consultants in a vertical list and opens a chat when a row is
 * tapped. The layout is inflated through data binding. Once the view exists, the fragment attaches
 * the list's adapter, observes RelationshipViewModel.refresh to fill the rows, and then asks the
 * view model to fetch. A tap builds a ChatInfo, serialises it to JSON under the key "info" and
 * asks the shared ChatViewModel to open the chat message activity.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments.relationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.chatPage.fragments.ChatBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.luoyiwangluo.databinding.FragmentRelationshipBinding
import com.renrador.luoyiwangluo.tools.adapter.RelationShipAdapter
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * 联系人列表
 */
class RelationshipFragment : ChatBaseFragment() {

    private lateinit var dataBinding: FragmentRelationshipBinding
    private lateinit var viewModel: RelationshipViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view lifecycle is the owner, so bound LiveData in the layout stops updating once the
        // view is destroyed.
        dataBinding = FragmentRelationshipBinding.inflate(inflater)
        //初始化databinding
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run first, because it sets activityViewModel, which the click handler below
        // uses.
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(RelationshipViewModel::class.java)

        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        // The adapter is attached before refresh is observed, so the observer's cast to
        // RelationShipAdapter finds it.
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = RelationShipAdapter(context!!,
        object : RelationShipAdapter.OnItemClick{
            override fun onItemClick(data: RelationShipAdapter.ListData) {
                // A memberType of 1 marks a class group row carrying a ClassGroupListItem. Any
                // other value is treated as a consultant row, so a row whose payload does not
                // match its type makes the cast throw.
                if (data.memberType == 1) {
                    val group = data.data as Entity2911.ClassGroupListItem
                    activityViewModel.changeActivity(
                        ACTIVITIES.ChatMessage.activity,
                        Bundle().apply {
                            //设置聊天会话选项
                            val chatInfo = ChatInfo()
                            // A group conversation is keyed by the group's txgroupId, while the
                            // one-to-one chat below is keyed by the consultant's imid.
                            chatInfo.type = TIMConversationType.Group
                            chatInfo.isTopChat = false
                            chatInfo.chatName = group.name
                            chatInfo.id = group.txgroupId
                            // The receiving activity gets the session as a JSON string under the
                            // key "info", not as an object.
                            putString("info", GsonBuilder().create().toJson(chatInfo))
                        })
                }else{
                    val consult = data.data as Entity2911.ConsultantListItem
                    activityViewModel.changeActivity(
                        ACTIVITIES.ChatMessage.activity,
                        Bundle().apply {
                            //设置聊天会话选项
                            val chatInfo = ChatInfo()
                            chatInfo.type = TIMConversationType.C2C
                            chatInfo.isTopChat = false
                            chatInfo.chatName = consult.userName
                            chatInfo.id = consult.imid
                            putString("info", GsonBuilder().create().toJson(chatInfo))
                        })
                }
            }
        })

        // A null value, which is posted after a failed request, is skipped, so the list keeps its
        // earlier rows.
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            it?.also {entity->
                requireView().findViewById<RecyclerView>(R.id.rc_list).apply {
                    (this.adapter as RelationShipAdapter).initData(entity)
                }
            }
        })
        // Starts the request; its result reaches the list only through the observer above.
        viewModel.getRelationship()
    }
}
