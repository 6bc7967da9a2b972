// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout: a chat screen body: a title line,
// the MessageLayout of the conversation named by setChatInfo, and a text input with a send button (sendImage
// sends a picture). Sent and received messages are listed back as the IM stand-in reports conversation changes.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private TextView titleBar;
    private MessageLayout messageLayout;
    private EditText input;
    private Button send;
    private ChatInfo chatInfo;

    private final TIMRefreshListener refreshListener = new TIMRefreshListener() {
        @Override
        public void onRefresh() {
            reload();
        }

        @Override
        public void onRefreshConversation(List<TIMConversation> conversations) {
            reload();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setHint("请输入消息");
        inputBar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        send = new Button(context);
        send.setText("发送");
        inputBar.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets up the default behaviour: the send button sends the typed text. */
    public void initDefault() {
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString().trim());
            }
        });
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public EditText getInputText() {
        return input;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo == null ? "" : chatInfo.getChatName());
        reload();
    }

    private TIMConversation conversation() {
        return chatInfo == null ? null : TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private void sendText(String text) {
        if (text.isEmpty()) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(elem, true);
    }

    /** Sends the picture at `path` (a file path or an address) to the conversation. */
    public void sendImage(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        send(elem, false);
    }

    private void send(TIMElem elem, final boolean clearInput) {
        TIMConversation conversation = conversation();
        if (conversation == null) {
            return;
        }
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (clearInput) {
                    input.setText("");
                }
            }
        });
    }

    /** Lists the conversation's messages again, oldest first, and scrolls to the newest. */
    private void reload() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            });
            return;
        }
        final TIMConversation conversation = conversation();
        if (conversation == null) {
            return;
        }
        // Unlike TUIKit, which loads history in pages as the list scrolls up, this stub fetches
        // the whole history in one call and rebuilds the list on every refresh.
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ((MessageListAdapter) messageLayout.getAdapter()).setData(new ArrayList<MessageInfo>());
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    infos.add(new MessageInfo(msgs.get(i)));
                }
                ((MessageListAdapter) messageLayout.getAdapter()).setData(infos);
                messageLayout.scrollToEnd();
                conversation.setReadMessage(null, null);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(refreshListener);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(refreshListener);
        super.onDetachedFromWindow();
    }
}
