/*
 * Binds User rows for the list of people who liked something; each row shows name, bio, avatar, a
 * verified marker and a follow button. Recycled rows are reused, so each getView call overwrites
 * every widget it touches. The avatar, login and follow taps go to package-level listeners that
 * use the fragment field for navigation and for the presenter's follow call. The button's state is
 * worked out from the current account, the row user's id and the isFollowing flag.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.TravelPraiseListFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 点赞人列表adapter
 */
public class PraiseAdapter extends BaseListAdapter<User> {
    /**
     * Set once in the constructor and read by the Praise* click listeners.
     */
    TravelPraiseListFragment fragment;
    private static SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
    }

    public PraiseAdapter(Context context, TravelPraiseListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is reused without re-inflating, which is why the code below
        // resets text, visibility and listeners for every position.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.fragment_praise_item, null);
        }
        SimpleDraweeView ivUserHeader = ViewFinder.findView(convertView, R.id.iv_praise_avatar);
        ImageView iv_v = ViewFinder.findView(convertView, R.id.iv_v);
        TextView tv_praise_name = ViewFinder.findView(convertView, R.id.tv_praise_name);
        TextView tv_praise_bio = ViewFinder.findView(convertView, R.id.tv_praise_bio);
        Button bt_follow = ViewFinder.findView(convertView, R.id.bt_follow);
        User user = items.get(position);
        if (user != null) {
            // Null fields are replaced by empty strings so a recycled row shows nothing rather
            // than the last user's values.
            tv_praise_name.setText(user.getName() != null ? user.getName() : "");
            tv_praise_bio.setText(user.getBio() != null ? user.getBio() : "");
            ImageUtils.setDraweeUri(ivUserHeader, user.getAvatarThumbnail());
            ivUserHeader.setOnClickListener(new PraiseAvatarClickListener(this, user));
            // iv_v is visible only when getVerify() returns exactly 1; the else branch hides a
            // marker left over from a recycled row.
            if (user.getVerify() == 1) {
                iv_v.setVisibility(View.VISIBLE);
            } else {
                iv_v.setVisibility(View.GONE);
            }
            int isFollowing = user.getIsFollowing();
            Account currentUser = AccountManager.getCurrentAccount();
            // Removing the old listener first means the branches that attach none leave the button
            // inert instead of reusing a previous row's action.
            bt_follow.setOnClickListener(null);
            // Checked in order: no signed-in account, then the viewer's own row (matched by id
            // before the follow flag is read), then isFollowing 1, then 0. Any other flag value
            // shows the unknown label and gets no listener.
            if (currentUser == null) {
                bt_follow.setText(R.string.travel_follow);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
                bt_follow.setBackgroundResource(R.drawable.base_f95530_border);
                bt_follow.setOnClickListener(new PraiseLoginClickListener(this));
            } else if (user.getId().equals(currentUser.getId())) {
                bt_follow.setText(R.string.travel_my_self);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                // Setting a plain colour background replaces the border drawable applied in the
                // follow branches, so both properties are set in every branch.
                bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            } else if (isFollowing == 1) {
                bt_follow.setText(R.string.travel_has_followed);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            } else if (isFollowing == 0) {
                bt_follow.setText(R.string.travel_follow);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
                bt_follow.setBackgroundResource(R.drawable.base_f95530_border);
                bt_follow.setOnClickListener(new PraiseFollowClickListener(this, user, bt_follow));
            } else {
                bt_follow.setText(R.string.travel_unknown);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            }
        }

        return convertView;
    }
}
