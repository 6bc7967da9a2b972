// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter: the messages
// of a MessageLayout, one plain row each (sender, then text or image; own messages on the right, revoked ones
// as a tip line).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Holder> {
    public static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView name;
        final TextView text;
        final ImageView image;
        final TextView tip;

        Holder(LinearLayout row, TextView name, TextView text, ImageView image, TextView tip) {
            super(row);
            this.row = row;
            this.name = name;
            this.text = text;
            this.image = image;
            this.tip = tip;
        }
    }

    private final List<MessageInfo> data = new ArrayList<>();
    private final MessageLayout layout;

    public MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    public void setData(List<MessageInfo> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public MessageInfo getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float dp = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * dp);
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.GRAY);
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.BLACK);
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setMaxWidth((int) (180 * dp));
        image.setMaxHeight((int) (180 * dp));
        TextView tip = new TextView(parent.getContext());
        tip.setTextColor(Color.GRAY);
        tip.setGravity(Gravity.CENTER_HORIZONTAL);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        row.addView(name, new LinearLayout.LayoutParams(wrap, wrap));
        row.addView(text, new LinearLayout.LayoutParams(wrap, wrap));
        row.addView(image, new LinearLayout.LayoutParams(wrap, wrap));
        row.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap));
        return new Holder(row, name, text, image, tip);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final MessageInfo info = data.get(position);
        boolean revoked = info.getStatus() == MessageInfo.MSG_STATUS_REVOKE;
        holder.row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        holder.name.setText(info.getFromUser());
        holder.name.setVisibility(revoked ? View.GONE : View.VISIBLE);
        holder.tip.setVisibility(revoked ? View.VISIBLE : View.GONE);
        holder.tip.setText(info.isSelf() ? "你撤回了一条消息" : "\"" + info.getFromUser() + "\"撤回了一条消息");
        boolean isImage = !revoked && info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE;
        holder.text.setVisibility(revoked || isImage ? View.GONE : View.VISIBLE);
        holder.image.setVisibility(isImage ? View.VISIBLE : View.GONE);
        String text = info.getExtra();
        if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            text = text + " (发送失败)";
        }
        holder.text.setText(text);
        if (isImage) {
            Glide.with(holder.image).load(originalUrl(info)).into(holder.image);
        }
        final View content = isImage ? holder.image : holder.text;
        View.OnLongClickListener longClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MessageLayout.OnItemClickListener l = layout.getOnItemClickListener();
                int pos = holder.getAdapterPosition();
                if (l == null || pos == RecyclerView.NO_POSITION) {
                    return false;
                }
                l.onMessageLongClick(v, pos, info);
                return true;
            }
        };
        holder.text.setOnLongClickListener(content == holder.text ? longClick : null);
        holder.image.setOnLongClickListener(content == holder.image ? longClick : null);
        // The sender name takes the place of the avatar that TUIKit shows, so a tap on the name is
        // what reports onUserIconClick.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageLayout.OnItemClickListener l = layout.getOnItemClickListener();
                int pos = holder.getAdapterPosition();
                if (l != null && pos != RecyclerView.NO_POSITION) {
                    l.onUserIconClick(v, pos, info);
                }
            }
        });
    }

    private static String originalUrl(MessageInfo info) {
        for (int i = 0; i < info.getTIMMessage().getElementCount(); i++) {
            TIMElem elem = info.getTIMMessage().getElement(i);
            if (elem instanceof TIMImageElem) {
                for (TIMImage image : ((TIMImageElem) elem).getImageList()) {
                    if (image.getType() == TIMImageType.Original) {
                        return image.getUrl();
                    }
                }
            }
        }
        return null;
    }
}
