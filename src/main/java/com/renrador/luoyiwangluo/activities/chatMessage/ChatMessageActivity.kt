/*
 * Hosts a chat layout for the chat whose ChatInfo arrives as JSON in the "info" extra, and adds a
 * long-press bubble menu whose actions can forward, copy, view all images, or recall the pressed
 * message. Every menu action reads currentMessageInfo or currentMsg, so showItemLongPopView must
 * set them before the bubble opens. Forwarding uses a dialog with two lists: the group list
 * (TransAdapter) and the chosen-target grid (SeletctedAdapter), kept in step through each other's
 * callbacks. Viewing images builds a pager of PhotoViewFragments from every loaded image message,
 * and page selection updates DownloadUrlSource records and the save button.
 */
package com.renrador.luoyiwangluo.activities.chatMessage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_
import com.renrador.luoyiwangluo.databinding.ActivityChatMessageBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.SeletctedAdapter
import com.renrador.luoyiwangluo.tools.adapter.TransAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMImageType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.xujiaji.happybubble.BubbleDialog
import kotlinx.android.synthetic.main.activity_chat_message.*

class ChatMessageActivity : BaseActivity() {
    // Assigned in initViewModel; initView and every menu action read it.
    private lateinit var viewModel: ChatMessageViewModel

    // Built once in createBubbleView and re-anchored to the pressed item each time
    // showItemLongPopView opens it.
    lateinit var bubbleDialog: BubbleDialog

    // Content of the bubble; its entries are reused, so showItemLongPopView resets their
    // visibility before every show.
    lateinit var bubbleInsideView: View

    // Built once in createTransDialog; showTransDialog refills its lists on each opening.
    lateinit var transDialog: AlertDialog

    lateinit var transView: View

    // Last long-pressed message, read by the copy, view-all and recall actions.
    var currentMessageInfo: MessageInfo? = null
    // The TIM message of currentMessageInfo; the Send button forwards it and does nothing when it
    // is null.
    var currentMsg: TIMMessage? = null
    private lateinit var dataBinding: ActivityChatMessageBinding
    // Visible window height from the first layout pass, taken as the height with no keyboard; 0
    // means not yet measured.
    var rootVisibleHeight = 0
    // Kept so the next showAllImageView can detach the previous pager listener before attaching a
    // new one.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_chat_message)
    }

    override fun initView() {
        // Built first because the long-press listener below opens this bubble.
        createBubbleView()
        val infoStr = intent.extras?.getString("info")
        val gson = GsonBuilder().create()
        // Gson returns null for a null string, so a missing "info" extra leaves chatInfo null.
        val chatInfo = gson.fromJson(infoStr, ChatInfo::class.java)
        viewModel.chatInfo = chatInfo
        viewModel.initView()
        chat.initDefault()
        // The kit's own title bar is hidden; the back button in this layout goes through
        // ChatEvent.
        chat.titleBar.visibility = View.GONE
        chat.setChatInfo(viewModel.chatInfo)
        // User-icon taps do nothing; a long press opens the bubble menu for that message.
        chat.messageLayout.setOnItemClickListener(object :
            MessageLayout.OnItemClickListener {
            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {

            }

            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                showItemLongPopView(view, messageInfo)
            }
        })
        createTransDialog()
    }

    override fun onResume() {
        super.onResume()
        val window: Window = window
        val rootView = window.decorView
        // On every layout pass the visible frame is compared with the first one; any shrink is
        // treated as the soft keyboard taking space.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val visibleHeight = rect.height()
                if (rootVisibleHeight == 0) {
                    // The first measured height becomes the baseline for all later passes.
                    rootVisibleHeight = visibleHeight
                }
                //rootViewVisibleHeight-visibleHeight可以比较准确地得到软键盘的高度
                if (rootVisibleHeight - visibleHeight > 0) {
                    // Shifts the chat so its bottom meets the visible edge, e.g. visible height
                    // 1200 and chat bottom 1800 give translationY -600.
                    chat.translationY = visibleHeight - chat.bottom.toFloat()
                } else {
                    // No shrink means no keyboard, so the chat returns to its laid-out position.
                    chat.translationY = 0f
                }
            }
        })
    }

    private fun createBubbleView() {
        bubbleInsideView = LayoutInflater.from(this).inflate(R.layout.bubble_chat_item, null, false)
        bubbleDialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(bubbleInsideView)
            .setTransParentBackground()
            .setOffsetY(-8)
            .setPosition(BubbleDialog.Position.BOTTOM)
        // Forward closes the bubble first, then opens the target dialog.
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.trans).setOnClickListener {
            bubbleDialog.dismiss()
            showTransDialog()
        }
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.clip).setOnClickListener {
            bubbleDialog.dismiss()
            val message = currentMessageInfo
            if (message != null) {
                // Only text messages are copied; other types just close the bubble.
                when (message.msgType) {
                    MessageInfo.MSG_TYPE_TEXT -> {
                        val tim = message.timMessage
                        tim?.also {
                            // Each element overwrites the clipboard, so when a message has several
                            // text elements only the last one stays copied.
                            for (i in 0 until tim.elementCount) {
                                val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val data = ClipData.newPlainText(
                                    "Label",
                                    (tim.getElement(i) as TIMTextElem).text
                                )
                                manager.setPrimaryClip(data)
                            }
                        }

                    }
                }
            }
        }
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.look_all).setOnClickListener {
            bubbleDialog.dismiss()
            // The tapped menu entry, not the image bubble, is passed as the view whose position
            // and size go to each photo page.
            showAllImageView(it)

        }
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.fall_back).setOnClickListener {
            bubbleDialog.dismiss()
            // The entry is shown only for own messages with status 2 sent under two minutes ago,
            // and this handler relies on currentMessageInfo set by that long press.
            viewModel.rollBack(currentMessageInfo!!)
        }
    }

    // Collects all original-size image URLs in the chat, fills a new pager with one page per URL,
    // and opens it on the long-pressed image. Returns without showing anything when the chat has
    // no images.
    private fun showAllImageView(clickView: View) {
        val picList = getAllImageInCurrent()
        if (picList.isEmpty()) {
            return
        }
        viewModel.showVp.postValue(DataBinding.Visible.Visible)
        val vp = findViewById<FixedPager>(R.id.vp_img)
        val adpter = PagerAdapter(supportFragmentManager)
        for (pic in picList) {
            adpter.data.add(PhotoViewFragments().apply {
                this.arguments = Bundle().apply {
                    this.putString("url", pic)
                    // Horizontal center and bottom plus half the height of the view, e.g. left
                    // 100, width 200, bottom 500, height 80 give (200, 540).
                    val clickedViewLocation =
                        intArrayOf(
                            clickView.left + clickView.width / 2,
                            clickView.bottom + clickView.height / 2
                        )
                    val clickedImageSize =
                        intArrayOf(clickView.width, clickView.height)
                    this.putIntArray("location", clickedViewLocation)
                    this.putIntArray("size", clickedImageSize)
                }
                // Closing a photo page hides the whole pager.
                this.onExitListener = (object : OnImageExit {
                    override fun onExit() {
                        viewModel.showVp.postValue(DataBinding.Visible.Gone)
                    }
                })
            })
        }
        vp.adapter = adpter
        val pageChange = object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Shows the save button, then checks the page's URL in the DownloadUrlSource box: a
            // record in state 3 hides it again, and an unknown URL gets a new record in state 0 on
            // which refresh() is called.
            override fun onPageSelected(position: Int) {
                viewModel.showSave.postValue(DataBinding.Visible.Visible)

                val find =
                    DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, picList[position])
                        .build().findUnique()
                if (find != null) {
                    // state 3: this picture is already saved
                    if (find.state == 3) {
                        viewModel.showSave.postValue(DataBinding.Visible.Gone)
                    }
                } else {
                    DownloadUrlSource().apply {
                        this.url = picList[position]
                        this.state = 0
                        this.refresh()
                    }

                }
            }

        }
        // Without this, each opening would add one more listener to the same pager and every page
        // change would run them all.
        pageChangeListener?.let { vp.removeOnPageChangeListener(it) }
        pageChangeListener = pageChange
        findViewById<FixedPager>(R.id.vp_img).addOnPageChangeListener(pageChange)
        // Starts at page 0 unless the long-pressed message's URL is found in picList.
        var index = 0
        currentMessageInfo?.also {
            if (it.timMessage != null) {
                val timMessage = it.timMessage as TIMMessage
                var selectUrl = ""
                for (i in 0 until timMessage.elementCount) {
                    // Casts every element to TIMImageElem, so the message must hold only image
                    // elements; the last Original URL wins.
                    val element = timMessage.getElement(i) as TIMImageElem
                    for (image in element.imageList) {
                        if (image.type == TIMImageType.Original) {
                            selectUrl = image.url
                        }
                    }
                }
                if(!TextUtils.isEmpty(selectUrl)){
                    // picList keeps duplicates, so indexOf opens the first page with that URL.
                    index = picList.indexOf(selectUrl)
                }
            }
        }
        // The adapter was replaced above; this refreshes the pages before the current item is set.
        findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
        findViewById<FixedPager>(R.id.vp_img).currentItem = index
        // Page 0 is already current, so setting it selects nothing: the opening page is selected here.
        if (findViewById<FixedPager>(R.id.vp_img).currentItem == 0) pageChange.onPageSelected(0)
    }

    // Walks every item of the message list adapter in order and collects the URL of each
    // Original-type image in image messages. The order matches the chat list, which
    // showAllImageView relies on when locating the pressed image.
    private fun getAllImageInCurrent(): ArrayList<String> {
        val picList: ArrayList<String> = ArrayList()
        for (i in 0 until  (chat.messageLayout.adapter as MessageListAdapter).itemCount) {
            val messageInfo = (chat.messageLayout.adapter as MessageListAdapter).getItem(i)
            if (messageInfo != null) {
                if (messageInfo.msgType == MessageInfo.MSG_TYPE_IMAGE) {
                    if (messageInfo.timMessage != null) {
                        val timMessage = messageInfo.timMessage as TIMMessage
                        for (item in 0 until timMessage.elementCount) {
                            val element = timMessage.getElement(item) as TIMImageElem
                            for (image in element.imageList) {
                                if (image.type == TIMImageType.Original) {
                                    picList.add(image.url)
                                }
                            }
                        }
                    }
                }
            }
        }
        return picList
    }

    // Builds the forward dialog once. Checking a group adds a ShowItem carrying its row position
    // to the selected grid, and unchecking removes it by that position. Removing from the grid
    // uses the same position to uncheck the row in the group list.
    private fun createTransDialog() {
        transView = LayoutInflater.from(context).inflate(R.layout.dialog_trans, null, false)
        transView.findViewById<RecyclerView>(R.id.rc_list)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        transView.findViewById<RecyclerView>(R.id.rc_list)
            .adapter = TransAdapter(context, object : TransAdapter.OnItemSelect {
            override fun onItemSelect(position: Int, icon: String, data: Any, isSelected: Boolean) {
                if (isSelected) {
                    (transView.findViewById<RecyclerView>(R.id.rc_selected).adapter as SeletctedAdapter).data.add(
                        SeletctedAdapter.ShowItem(icon, position, data)
                    )
                    (transView.findViewById<RecyclerView>(R.id.rc_selected).adapter as SeletctedAdapter).notifyDataSetChanged()
                } else {
                    (transView.findViewById<RecyclerView>(R.id.rc_selected).adapter as SeletctedAdapter).remove(
                        position
                    )
                }
            }

        })

        transView.findViewById<RecyclerView>(R.id.rc_selected)
            .layoutManager =
            GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false)
        transView.findViewById<RecyclerView>(R.id.rc_selected)
            .adapter = SeletctedAdapter(context, object : SeletctedAdapter.OnItemClick {
            override fun onItemRemove(data: SeletctedAdapter.ShowItem) {
                (transView.findViewById<RecyclerView>(R.id.rc_list).adapter as TransAdapter).data[data.position].selected =
                    false
                (transView.findViewById<RecyclerView>(R.id.rc_list).adapter as TransAdapter).notifyItemChanged(data.position)
            }

        })
        // Not cancelable, so the dialog closes only through its buttons.
        transDialog = AlertDialog.Builder(context)
            .setView(transView)
            .setCancelable(false)
            .setPositiveButton(R.string.send) { dialog, _ ->
                //转发消息
                val msg = currentMsg
                if (msg != null) {
                    dialog.dismiss()
                    // Forwards currentMsg to every item still in the selected grid.
                    viewModel.sendMessageTo(
                        msg,
                        (transView.findViewById<RecyclerView>(R.id.rc_selected).adapter as SeletctedAdapter).data
                    )
                }
            }.setNegativeButton(R.string.cancel
            ) { dialog, _ ->
                dialog.dismiss()
            }.create()

    }

    private fun showTransDialog() {
        // Shown before the button is styled below, since AlertDialog.getButton returns null until
        // the dialog has been created.
        transDialog.show()
        //init data
        (transView.findViewById<RecyclerView>(R.id.rc_list).adapter as TransAdapter).data.clear()
        // Rebuilds the group list from viewModel.groupList with nothing selected, and clears the
        // selected grid, so no choice carries over from an earlier opening.
        for (groupItem in viewModel.groupList) {
            (transView.findViewById<RecyclerView>(R.id.rc_list).adapter as TransAdapter).data.add(
                TransAdapter.ShowData(groupItem.photoUrl, groupItem.name, false, groupItem)
            )
        }

        (transView.findViewById<RecyclerView>(R.id.rc_list).adapter as TransAdapter).notifyDataSetChanged()
        (transView.findViewById<RecyclerView>(R.id.rc_selected).adapter as SeletctedAdapter).data.clear()

        (transView.findViewById<RecyclerView>(R.id.rc_selected).adapter as SeletctedAdapter).notifyDataSetChanged()
        transDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor( context ,R.color.colorPrimary))

    }

    private fun showItemLongPopView(clickView: View, messageInfo: MessageInfo) {
        // Stored for the bubble actions, which run after this method returns.
        currentMessageInfo = messageInfo
        currentMsg = messageInfo?.timMessage

        // Defaults for every message: forward and copy shown, view-all, recall and retry hidden.
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.trans).visibility = View.VISIBLE
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.clip).visibility = View.VISIBLE
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.look_all).visibility = View.GONE
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.fall_back).visibility = View.GONE
        bubbleInsideView.findViewById<AppCompatTextView>(R.id.retry).visibility = View.GONE


        // Only the user's own messages can offer retry (status 3) or recall (status 2).
        if (messageInfo.isSelf) {
            if (messageInfo.status == 3) {
                bubbleInsideView.findViewById<AppCompatTextView>(R.id.retry).visibility =
                    View.VISIBLE
            } else if (messageInfo.status == 2) {
                // msgTime is compared in seconds: a message sent 90 s ago gives 90 < 120 and shows
                // recall, while one sent 150 s ago does not.
                if (System.currentTimeMillis() / 1000 - messageInfo.msgTime < 2 * 60) {
                    bubbleInsideView.findViewById<AppCompatTextView>(R.id.fall_back).visibility =
                        View.VISIBLE
                }
            }
        }
        when (messageInfo.msgType) {
            // Images cannot be copied but offer view-all.
            MessageInfo.MSG_TYPE_IMAGE -> {
                bubbleInsideView.findViewById<AppCompatTextView>(R.id.clip).visibility = View.GONE
                bubbleInsideView.findViewById<AppCompatTextView>(R.id.look_all).visibility =
                    View.VISIBLE
            }
            // For message type 48 copy is hidden, and the bubble opens only if recall is visible;
            // otherwise the method returns without showing it.
            48 -> {
                bubbleInsideView.findViewById<AppCompatTextView>(R.id.clip).visibility = View.GONE
                if (bubbleInsideView.findViewById<AppCompatTextView>(R.id.fall_back).visibility != View.VISIBLE) {
                    return
                }
            }
        }
        bubbleDialog
            .setClickedView(clickView)
            .show()
    }

    // Binds the view model and a ChatEvent handler into the layout, so its click bindings call
    // ChatEvent.onEvent.
    override fun initViewModel() {
        viewModel = getViewModel(ChatMessageViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ChatEvent()
        viewModel.relationGet.observe(this, Observer<Boolean> {
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData such as showVp and showSave update the bound
        // layout.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }


    inner class ChatEvent {
        /**
         * Picks the action by comparing the clicked view with the views found by id, so the ids
         * must match those in the bound layout.
         */
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<AppCompatTextView>(R.id.save) -> {
                    savePic()
                }
            }
        }

    }

    private fun savePic() {
        // Hides the save button first, then saves the URL of the fragment on the pager's current
        // page; every page is a PhotoViewFragments added in showAllImageView.
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        //保存图片
        val selectUrl = (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).data[findViewById<FixedPager>(R.id.vp_img).currentItem]
        viewModel.savePic((selectUrl as PhotoViewFragments).url)
    }
}
