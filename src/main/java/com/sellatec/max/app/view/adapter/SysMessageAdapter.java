/*
 * Renders system notification rows. Each SysMessage's numeric type picks an icon and a title, and
 * the row also shows the content, a formatted timestamp and an unread-count badge. Every call
 * inflates a new row from the layout id given to the constructor, so nothing carries over between
 * positions.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.adapter.ChatMessageAdapter;
import com.avoscloud.leanchatlib.model.SysMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.readystatesoftware.viewbadger.BadgeView;
import com.sellatec.max.app.R;

/**
 * 系统消息adapter
 */
public class SysMessageAdapter extends BaseListAdapter<SysMessage> {
    /**
     * layoutType goes to the base class and must name a layout containing the notify_* views read
     * in getView.
     */
    public SysMessageAdapter(Context context, int layoutType) {
        super(context, layoutType);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SysMessage sysMessage;
        // convertView is replaced, not reused, so each BadgeView is built on the badge target of a
        // freshly inflated row.
        convertView = inflater.inflate(layoutType, parent, false);
        TextView name = ViewFinder.findView(convertView, R.id.notify_tv_name);
        TextView message = ViewFinder.findView(convertView, R.id.notify_tv_message);
        TextView time = ViewFinder.findView(convertView, R.id.notify_tv_time);
        SimpleDraweeView icon = ViewFinder.findView(convertView, R.id.notify_iv_avatar);
        View badgerTarget = ViewFinder.findView(convertView, R.id.notify_badge_unread);
        // For any type other than 101 to 107, res stays 0 and titleContent stays an empty string.
        int res = 0;
        String titleContent = "";
        sysMessage = items.get(position);
        if (sysMessage.getMsgType() == 101) {
            res = R.mipmap.ic_sys;
            // Only type 101 uses the message's own title, falling back to R.string.max_system when
            // it is null or empty; the other types always use a fixed string resource.
            titleContent = TextUtils.isEmpty(sysMessage.getTitle()) ? context.getString(R.string.max_system) : sysMessage.getTitle();
        } else if (sysMessage.getMsgType() == 102) {
            res = R.mipmap.ic_dynamic_sys_like;
            titleContent = context.getString(R.string.max_dynamic_like);
        } else if (sysMessage.getMsgType() == 103) {
            res = R.mipmap.ic_dynamic_sys_cmt;
            titleContent = context.getString(R.string.max_dynamic_comment);
        } else if (sysMessage.getMsgType() == 104) {
            res = R.mipmap.ic_travel_sys_like;
            titleContent = context.getString(R.string.max_travel_like);
        } else if (sysMessage.getMsgType() == 105) {
            res = R.mipmap.ic_travel_sys_cmt;
            titleContent = context.getString(R.string.max_travel_comment);
        } else if (sysMessage.getMsgType() == 106) {
            res = R.mipmap.ic_sys_follow;
            titleContent = context.getString(R.string.max_follow);
        } else if (sysMessage.getMsgType() == 107) {
            res = R.mipmap.ic_remind;
            titleContent = context.getString(R.string.max_at);
        }
        name.setText(titleContent);
        message.setText(sysMessage.getContent());
        time.setText(ChatMessageAdapter.millisecsToDateString(sysMessage.getTimestamp()));
        icon.setImageResource(res);
        int count = sysMessage.getUnreadCount();
        // Example: an unread count of 3 sets the badge text to "3" and shows it; a count of 0
        // still sets "0", but the badge is then hidden.
        BadgeView badgeView = new BadgeView(context, badgerTarget);
        badgeView.setText(String.valueOf(count));
        badgeView.setBadgePosition(5);
        badgeView.setBadgeBackgroundColor(context.getResources().getColor(R.color.base_color));
        // show() is called only for a nonzero unread count, and hide() for zero.
        if (count != 0) {
            badgeView.show();
        } else {
            badgeView.hide();
        }
        return convertView;
    }
}
