/*
 * Lists chat rooms by name and avatar in the layout given to the constructor, reusing recycled row
 * views.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.model.Room;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;

public class GroupAdapter extends BaseListAdapter<Room> {

    public GroupAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, which works because name and avatar are both bound
        // again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(layoutType, parent, false);
        }
        SimpleDraweeView iv_avatar = ViewFinder.findView(convertView, R.id.group_iv_avatar);
        TextView tv_name = ViewFinder.findView(convertView, R.id.group_tv_name);
        Room room = items.get(position);
        tv_name.setText(room.getName());

        ImageUtils.setDraweeUri(iv_avatar, room.getAvatar());
        return convertView;
    }
}
