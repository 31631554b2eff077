/*
 * Shows a list of users, each with an avatar, name, bio, gender icon and follow button, and
 * inflates a new row for every position from the layout id given to the constructor. The button's
 * text and selected state come from the following flag, and the current user's own row gets a
 * disabled self label. Avatar, button and row taps go to the UserFollowCallback through three
 * small listener classes that read the callback field.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;

/**
 * 用戶列表
 */
public class UserListAdapter extends BaseListAdapter<User> {
    
    /**
     * Package-visible because the three FollowList listener classes call it directly.
     */
    UserFollowCallback callback;
    
    public UserListAdapter(Context context, int idResource, UserFollowCallback callback) {
        super(context, idResource);
        this.callback = callback;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(layoutType, parent, false);
        SimpleDraweeView iv_avatar = ViewFinder.findView(convertView, R.id.follow_iv_avatar);
        TextView tv_name = ViewFinder.findView(convertView, R.id.follow_tv_name);
        TextView tv_bio = ViewFinder.findView(convertView, R.id.follow_tv_bio);
        Button btn_follow = ViewFinder.findView(convertView, R.id.follow_btn_action);
        ImageView tv_gender = ViewFinder.findView(convertView, R.id.follow_iv_gender);
        
        User user = items.get(position);
        ImageUtils.setDraweeUri(iv_avatar, user.getAvatarThumbnail());
        tv_name.setText(user.getName());
        tv_bio.setText(user.getBio());
        // A gender matching neither localized string sets no icon, so the layout's default stays.
        if (user.getGender() == null || user.getGender().equals("")) {
            tv_gender.setImageResource(R.mipmap.ic_unknown_gender);
        } else if (user.getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
            tv_gender.setImageResource(R.mipmap.man);
        } else if (user.getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
            tv_gender.setImageResource(R.mipmap.women);
        }
        // A flag of 1 shows the unfollow text with selected set to false; any other value shows
        // follow with selected set to true, so selected is true exactly when the button offers
        // follow.
        if (user.getIsFollowing() == 1) {
            btn_follow.setSelected(false);
            btn_follow.setText(R.string.home_page_unfollow);
        } else {
            btn_follow.setSelected(true);
            btn_follow.setText(R.string.home_page_follow);
        }
        // Runs after the flag check, so the user's own row always ends disabled and unselected
        // with the self label, whatever its flag. AVUser.getCurrentUser() must not be null here,
        // since its object id is read directly.
        if (user.getId().equals(AVUser.getCurrentUser().getObjectId())) {
            btn_follow.setSelected(false);
            btn_follow.setEnabled(false);
            btn_follow.setText(R.string.home_page_me);
        }
        iv_avatar.setOnClickListener(new FollowListAvatarClickListener(this, user));
        // The follow listener is attached even on the user's own row, but a disabled button does
        // not deliver clicks.
        btn_follow.setOnClickListener(new FollowListFollowClickListener(this, user));
        convertView.setOnClickListener(new FollowListItemClickListener(this, user));
        return convertView;
    }
}
