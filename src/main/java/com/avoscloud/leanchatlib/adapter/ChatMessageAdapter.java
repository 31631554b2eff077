package com.avoscloud.leanchatlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avoscloud.leanchatlib.R;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.MaxMessage;
import com.avoscloud.leanchatlib.view.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The messages of a chat: others' on the left, the user's own on the right, notices in the middle.
 * Taps on an avatar, an image or a message's text go to the click listener, with the message as
 * the view's tag.
 */
public class ChatMessageAdapter extends BaseAdapter {
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int TYPE_CENTER = 2;

    private final Context context;
    private final View.OnClickListener clickListener;
    private final List<AVIMTypedMessage> messages = new ArrayList<AVIMTypedMessage>();

    public ChatMessageAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public static String millisecsToDateString(long millisecs) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millisecs));
    }

    public void setMessages(List<AVIMTypedMessage> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void add(AVIMTypedMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public AVIMTypedMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        AVIMTypedMessage message = getItem(position);
        if (message instanceof MaxMessage.ChatNotify) {
            return TYPE_CENTER;
        }
        return message.getFrom().equals(ChatManager.getInstance().getSelfId()) ? TYPE_RIGHT : TYPE_LEFT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AVIMTypedMessage message = getItem(position);
        int type = getItemViewType(position);
        if (convertView == null) {
            int layout = type == TYPE_CENTER ? R.layout.chat_item_base_center
                    : type == TYPE_RIGHT ? R.layout.chat_item_base_right : R.layout.chat_item_base_left;
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView textContent = (TextView) ViewHolder.findViewById(convertView, R.id.textContent);
        textContent.setText(MessageHelper.outlineOfMsg(message));
        if (type != TYPE_CENTER) {
            ImageView avatar = (ImageView) ViewHolder.findViewById(convertView, R.id.avatar);
            ImageView imageView = (ImageView) ViewHolder.findViewById(convertView, R.id.imageView);
            TextView sendTimeView = (TextView) ViewHolder.findViewById(convertView, R.id.sendTimeView);
            sendTimeView.setText(millisecsToDateString(message.getTimestamp()));
            ImageLoader.getInstance().displayImage(ChatManager.getInstance().getChatManagerAdapter()
                    .getUserInfoById(message.getFrom()).getAvatarUrl(), avatar);
            boolean image = message instanceof AVIMImageMessage;
            textContent.setVisibility(image ? View.GONE : View.VISIBLE);
            imageView.setVisibility(image ? View.VISIBLE : View.GONE);
            if (image) {
                ImageLoader.getInstance().displayImage(((AVIMImageMessage) message).getFileUrl(), imageView);
            }
            for (View view : new View[] {avatar, imageView, textContent}) {
                view.setTag(message);
                view.setOnClickListener(clickListener);
            }
        }
        return convertView;
    }
}
