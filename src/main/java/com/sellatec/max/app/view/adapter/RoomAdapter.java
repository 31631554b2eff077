/*
 * Lists chat conversations with avatar, name, a summary and time of the last message, and an
 * unread-count badge, inflating a new row each time.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.adapter.ChatMessageAdapter;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.facebook.drawee.view.SimpleDraweeView;
import com.readystatesoftware.viewbadger.BadgeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;

public class RoomAdapter extends BaseListAdapter<Room> {

    public RoomAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(layoutType, parent, false);
        TextView tv_name = ViewFinder.findView(view, R.id.notify_tv_name);
        TextView tv_msg = ViewFinder.findView(view, R.id.notify_tv_message);
        TextView tv_time = ViewFinder.findView(view, R.id.notify_tv_time);
        SimpleDraweeView iv_avatar = ViewFinder.findView(view, R.id.notify_iv_avatar);
        View view_unread = ViewFinder.findView(view, R.id.notify_badge_unread);

        Room room = items.get(position);

        // conversation 类型 Single 和 Group Tag 设置不同的默认头像
        if (ConversationType.fromInt(room.getType()) == ConversationType.Group) {
            iv_avatar.getHierarchy().setPlaceholderImage(R.mipmap.ic_avatar_group);
        } else {
            iv_avatar.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_avatar);
        }

        // An avatar URI is set only when non-empty, so rooms without one keep the type-based
        // placeholder chosen above.
        if (!TextUtils.isEmpty(room.getAvatar())) {
            ImageUtils.setDraweeUri(iv_avatar, room.getAvatar());
        }
        tv_name.setText(room.getName());
        // The room's last message is dereferenced directly for both summary and time, so each
        // listed room needs one.
        tv_msg.setText(MessageHelper.outlineOfMsg(room.getLastMessage()));
        String dateStr = ChatMessageAdapter.millisecsToDateString(room.getLastMessage().getTimestamp());
        tv_time.setText(dateStr);
        // This count drives both the badge text and its visibility below.
        int unreadNum = room.getUnreadCount();

        BadgeView bv_new_count;
        // The badge is built anew on each bind, targeting this row's freshly inflated unread view,
        // then given the count, a fixed position constant and the base colour.
        bv_new_count = new BadgeView(context, view_unread);
        bv_new_count.setText(String.valueOf(unreadNum));
        bv_new_count.setBadgePosition(5);
        bv_new_count.setBadgeBackgroundColor(context.getResources().getColor(R.color.base_color));
        // A zero count takes the hide() branch. Every other count, including a negative one, takes
        // show().
        if(unreadNum!=0) {
            bv_new_count.show();
        }else{
            bv_new_count.hide();
        }
        return view;
    }
}
