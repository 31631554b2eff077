/*
 * Lists notifications with sender name and avatar, content and creation time, inflating a new row
 * each time. Row taps go through NotifyClickListener to the NotifyActionListener passed to the
 * constructor.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.adapter.ChatMessageAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.ImageUtils;

public class NotifyAdapter extends BaseListAdapter<Notify> {
    /**
     * Read by NotifyClickListener when a row is tapped.
     */
    NotifyActionListener listener;

    public NotifyAdapter(Context context, int resource, NotifyActionListener listener) {
        super(context, resource);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(layoutType, parent, false);
        TextView tv_name = ViewFinder.findView(view, R.id.notify_tv_name);
        TextView tv_msg = ViewFinder.findView(view, R.id.notify_tv_message);
        TextView tv_time = ViewFinder.findView(view, R.id.notify_tv_time);
        SimpleDraweeView iv_avatar = ViewFinder.findView(view, R.id.notify_iv_avatar);
        ViewFinder.findView(view, R.id.notify_badge_unread);
        Notify item = items.get(position);
        User creator = item.getSender();

        tv_name.setText(creator.getName());
        tv_msg.setText(item.getContent());
        // createdAt is a text timestamp: DateUtil parses it into a date, which is converted to
        // milliseconds and then formatted by the chat library's date helper.
        String dateStr = ChatMessageAdapter.millisecsToDateString(DateUtil.parseDateTime(item.getCreatedAt()).getTime());
        tv_time.setText(dateStr);
        ImageUtils.setDraweeUri(iv_avatar, creator.getAvatarThumbnail());
        // A fresh listener on each bind ties the click to this row's notification.
        view.setOnClickListener(new NotifyClickListener(this, item));
        return view;
    }

}
