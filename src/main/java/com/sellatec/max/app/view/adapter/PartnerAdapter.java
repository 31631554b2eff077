/*
 * Binds User rows for a travel-partner list; each row shows name, bio, avatar, a verified marker
 * and a follow button. The button's look and action depend on the signed-in account. Rows are
 * recycled, so getView rewrites every widget it touches on each call. Taps go to three
 * package-level listeners that reach back through the fragment field. The avatar opens the user's
 * home page. The button either opens login or asks the fragment's presenter to follow the user.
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
import com.sellatec.max.app.view.fragment.TravelPartnerListFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 结伴列表adapter
 */
public class PartnerAdapter extends BaseListAdapter<User> {

    /**
     * The click listeners read this for its navigator and presenter; it is set once, in the
     * constructor.
     */
    TravelPartnerListFragment fragment;
    private static SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE);
    }

    public PartnerAdapter(Context context, TravelPartnerListFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every view below must be overwritten for the current
        // user, or text, visibility and listeners from an earlier position would stay visible.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.fragment_partner_item, null);
        }
        SimpleDraweeView userHeader = ViewFinder.findView(convertView, R.id.iv_partner_avatar);
        ImageView iv_v = ViewFinder.findView(convertView, R.id.iv_v);
        TextView tv_partner_name = ViewFinder.findView(convertView, R.id.tv_partner_name);
        TextView tv_partner_bio = ViewFinder.findView(convertView, R.id.tv_partner_bio);
        Button bt_follow = ViewFinder.findView(convertView, R.id.bt_follow);
        User user = items.get(position);
        if (user != null) {
            // A null name or bio becomes an empty string, so a recycled row never keeps the
            // previous user's text.
            tv_partner_name.setText(user.getName() != null ? user.getName() : "");
            tv_partner_bio.setText(user.getBio() != null ? user.getBio() : "");
            ImageUtils.setDraweeUri(userHeader, user.getAvatarThumbnail());
            userHeader.setOnClickListener(new PartnerAvatarClickListener(this, user));
            // Only a verify value of 1 shows iv_v; both branches set visibility because the row
            // may have been recycled from another user.
            if (user.getVerify() == 1) {
                iv_v.setVisibility(View.VISIBLE);
            } else {
                iv_v.setVisibility(View.GONE);
            }
            int isFollowing = user.getIsFollowing();
            Account currentUser = AccountManager.getCurrentAccount();
            // Cleared before the branches so the self, followed and unknown states, which set no
            // listener, don't keep one left on the recycled button.
            bt_follow.setOnClickListener(null);
            // Branch order matters. With no account, every row offers follow and leads to login.
            // The id check comes next, so the viewer's own row reads as self whatever isFollowing
            // holds. Only then are flag values 1 and 0 tested, and any other value gets the
            // unknown label.
            if (currentUser == null) {
                bt_follow.setText(R.string.travel_follow);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
                bt_follow.setBackgroundResource(R.drawable.base_f95530_border);
                bt_follow.setOnClickListener(new PartnerLoginClickListener(this));
            } else if (user.getId().equals(currentUser.getId())) {
                bt_follow.setText(R.string.travel_my_self);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                // setBackgroundColor replaces the border drawable used by the follow states, so
                // each branch sets both text colour and background.
                bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            } else if (isFollowing == 1) {
                bt_follow.setText(R.string.travel_has_followed);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            } else if (isFollowing == 0) {
                bt_follow.setText(R.string.travel_follow);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
                bt_follow.setBackgroundResource(R.drawable.base_f95530_border);
                bt_follow.setOnClickListener(new PartnerFollowClickListener(this, user, bt_follow));
            } else {
                bt_follow.setText(R.string.travel_unknown);
                bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            }
        }
        return convertView;
    }
}
