/*
 * Shows a vertical list of consultants and opens a one-to-one chat with whichever one is tapped.
 * Data binding is set first, then initViewModel attaches the view model and observes its refresh
 * LiveData to fill the adapter. Finally initView wires up the list and asks the view model to load
 * the relationship data. A tap passes the consultant's name and IM id to the chat screen as JSON.
 */
package com.renrador.luoyiwangluo.activities.askQuestions

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.luoyiwangluo.databinding.ActivityAskForQuestionsBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.AskForQuestionAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class AskForQuestionsActivity : BaseActivity(){
    private lateinit var viewModel: AskForQuestionsViewModel
    private lateinit var dataBinding : ActivityAskForQuestionsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingView(R.layout.activity_ask_for_questions)
    }

    /**
     * Needs initViewModel to have run first, because both the click handler and the final load
     * call use the lateinit viewModel, which throws if it is not set.
     */
    override fun initView() {
        val bundle = intent.extras
        bundle?.let {
            // Bundle.getString returns the default when the key is absent or null, and with no
            // extras at all the layout's own title stays.
            val t = it.getString("title",getString(R.string.ask_for_questions))
            t?.let {
                findViewById<AppCompatTextView>(R.id.note_title).text = it
            }
        }

        findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rc_list).adapter = AskForQuestionAdapter(context,object : AskForQuestionAdapter.OnItemClick{
            override fun onItemClick(data: AskForQuestionAdapter.ShowData) {
                // The cast expects every row's payload to be a ConsultantListItem, and any other
                // type throws ClassCastException on tap.
                val item = data.data as Entity2911.ConsultantListItem

                viewModel.changeActivity(ACTIVITIES.ChatMessage.activity,Bundle().apply {
                    val chatInfo = ChatInfo().apply {
                        type = TIMConversationType.C2C
                        isTopChat = false
                        chatName = item.userName
                        id = item.iMID
                    }
                    // The chat screen gets the ChatInfo as a JSON string under the key "info", not
                    // as a parcel.
                    putString("info",GsonBuilder().create().toJson(chatInfo))
                })
            }
        })
        viewModel.getRelationship()
    }

    override fun initViewModel() {
        viewModel = getViewModel(AskForQuestionsViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = AskForQuestionsEvent()

        // A null value, which is posted when the request fails, is skipped, so the list keeps what
        // it showed before.
        viewModel.refresh.observe(this, Observer {
            it?.let {
                (findViewById<RecyclerView>(R.id.rc_list).adapter as AskForQuestionAdapter).initView(it)
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this,layoutResID)
        // Without a lifecycle owner, the LiveData bound in the layout, such as topHeight, would
        // not update the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class AskForQuestionsEvent{
        fun onEvent(v:View){
            when(v){
                // Only the back icon is matched, so clicks on any other view bound to onEvent do
                // nothing.
                findViewById<AppCompatImageView>(R.id.back) ->{
                    onBackPressed()
                }
            }
        }
    }
}
