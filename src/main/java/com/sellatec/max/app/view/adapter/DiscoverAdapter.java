/*
 * Builds the rows of a discover list from one item list that mixes String headers, User
 * suggestions and Status posts, and getView picks the row kind from each item's runtime type. Each
 * row builder inflates a new layout, fills it from the entity, and attaches small listener objects
 * from this package. These listeners reach back through the fragment field to its navigator (home
 * page, status detail, image pager, login) or to its presenter (follow, unfollow, like). The look
 * and listener of the follow button depend on whether an account is signed in and on the item's
 * following flag. For user rows they also depend on whether the user is the signed-in account.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.BaseDynamicFragment;

/**
 * Items are typed Object because one list holds header strings, users and statuses together.
 */
public class DiscoverAdapter extends BaseListAdapter<Object> {

    /**
     * Package-visible so that the listeners in this package can reach the fragment's presenter and
     * navigator; StatusItemClickListener checks it for null before use.
     */
    BaseDynamicFragment fragment;

    public DiscoverAdapter(Context context, BaseDynamicFragment baseDynamicFragment) {
        super(context);
        this.fragment = baseDynamicFragment;
    }

    /**
     * getView passes the parent ViewGroup as contentView, and this parameter is replaced by a
     * newly inflated layout before any use, so nothing from an earlier row carries over.
     */
    private View createStatusItem(View contentView, final Status status) {

        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_may_like_item, null);
        SimpleDraweeView avatarView = ViewFinder.findView(contentView, R.id.iv_avatar);
        ImageView verifyView = ViewFinder.findView(contentView, R.id.iv_v);
        TextView nameView = ViewFinder.findView(contentView, R.id.tv_name);
        TextView timeView = ViewFinder.findView(contentView, R.id.tv_status_time);
        TextView messageView = ViewFinder.findView(contentView, R.id.tv_status_content);
        GridView mediaList = ViewFinder.findView(contentView, R.id.gv_dynamic_photos);
        TextView commentCountView = ViewFinder.findView(contentView, R.id.tv_comment_count);
        LinearLayout praiseLayout = ViewFinder.findView(contentView, R.id.layout_praise);
        ImageView praiseView = ViewFinder.findView(contentView, R.id.iv_like_status);
        TextView likeCountView = ViewFinder.findView(contentView, R.id.tv_like_count);
        View divider = ViewFinder.findView(contentView, R.id.v_status_divider);
        TextView locationView = ViewFinder.findView(contentView, R.id.tv_status_address);
        ImageView statusGenderView = ViewFinder.findView(contentView, R.id.iv_gender);
        Button bt_follow = ViewFinder.findView(contentView, R.id.bt_follow);
        User publisher = status.getPublisher();
        ImageUtils.setDraweeUri(avatarView, publisher.getAvatarThumbnail());
        avatarView.setOnClickListener(new PublisherAvatarClickListener(this, publisher));

        // A verify value of 1 shows the badge; every other value hides it.
        if (publisher.getVerify() == 1) {
            verifyView.setVisibility(View.VISIBLE);
        } else {
            verifyView.setVisibility(View.GONE);
        }

        nameView.setText(publisher.getName());

        // Gender is compared with localized string resources, so it must match the text of
        // home_gender_man or home_gender_women exactly. A non-empty value that matches neither
        // leaves the icon as the layout defines it.
        if (publisher.getGender() == null || publisher.getGender().equals("")) {
            statusGenderView.setImageResource(R.mipmap.ic_unknown_gender);
        } else if (publisher.getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
            statusGenderView.setImageResource(R.mipmap.man);
        } else if (publisher.getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
            statusGenderView.setImageResource(R.mipmap.women);
        }

        timeView.setText(ImageUtils.formatRelativeTime(status.getCreatedAt()));
        messageView.setText(status.getMessage());
        // With media, a thumbnail grid is shown, with thumbnails requested at 188 by 188, and the
        // divider is hidden; without media, the grid is hidden and the divider is shown.
        if (!ImageUtils.isEmpty(status.getMediaList())) {
            mediaList.setAdapter(new PhotoGridAdapter(context, status.getMediaThumbnails(188, 188)));
            mediaList.setOnItemClickListener(new StatusMediaItemClickListener(this, status));
            mediaList.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            mediaList.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
        // The location branch runs after the media branch and sets the divider again. A non-empty
        // address shows both the address and the divider, even when the media branch hid the
        // divider. With no address, the divider shows only when there is no media. For example,
        // media plus an address gives grid, address and divider, while media with no address gives
        // the grid and no divider.
        if (status.getLocation() != null && status.getLocation().getAddress() != null
                && !status.getLocation().getAddress().equals("")) {
            String address = status.getLocation().getAddress();
            locationView.setText(address);
            locationView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            locationView.setVisibility(View.GONE);
            if (!ImageUtils.isEmpty(status.getMediaList())) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
        commentCountView.setText(String.valueOf(status.getCommentCount()));
        likeCountView.setText(String.valueOf(status.getLikeCount()));

        // Only Status.LIKED picks the filled icon; every other value is drawn as not liked.
        if (status.getIsLike() == Status.LIKED) {
            praiseView.setImageResource(R.mipmap.ic_dynamic_liked);
        } else {
            praiseView.setImageResource(R.mipmap.ic_dynamic_unliked);
        }

        // StatusPraiseClickListener detaches itself on its first tap, so the like area stays inert
        // until the row is built again.
        praiseLayout.setOnClickListener(new StatusPraiseClickListener(this, praiseLayout, status));

        // A tap elsewhere on the row opens the status detail by id.
        contentView.setOnClickListener(new StatusItemClickListener(this, status));
        // A flag of 1 means followed and 0 means not followed. With a signed-in account, any other
        // value sets no text, colors or listener on the button.
        int isFollow = status.getPublisher().getIsFollowing();
        // Without a signed-in account, the button always reads as follow and leads to login,
        // whatever the flag says.
        if (AccountManager.getCurrentAccount() == null) {
            bt_follow.setText(R.string.travel_follow);
            bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            bt_follow.setBackgroundResource(R.drawable.base_background_f95530);
            bt_follow.setOnClickListener(new LoginPromptListener(this));
        } else if (isFollow == 1) {
            bt_follow.setText(R.string.cancel_followed);
            bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
            bt_follow.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_F7F7F7));
            // The follow and unfollow listeners clear the button's listener after one tap but do
            // not change its text or colors.
            bt_follow.setOnClickListener(new CancelFollowStatusListener(this, status, bt_follow));
        } else if (isFollow == 0) {
            bt_follow.setText(R.string.travel_follow);
            bt_follow.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            bt_follow.setBackgroundResource(R.drawable.base_background_f95530);
            bt_follow.setOnClickListener(new FollowStatusListener(this, status, bt_follow));
        }
        return contentView;
    }

    /**
     * Like createStatusItem, this inflates a new layout instead of reusing the passed view; a null
     * user returns the bare layout with nothing filled in.
     */
    private View createUserItem(View contentView, User user) {

        contentView = inflater.inflate(R.layout.fragment_may_know_item, null);
        SimpleDraweeView avatarView = ViewFinder.findView(contentView, R.id.iv_avatar);
        ImageView verifyView = ViewFinder.findView(contentView, R.id.iv_v);
        TextView nameView = ViewFinder.findView(contentView, R.id.tv_name);
        TextView fromView = ViewFinder.findView(contentView, R.id.tv_partner_bio);
        Button followButon = ViewFinder.findView(contentView, R.id.bt_follow);
        if (user != null) {
            // A null name or origin becomes an empty string, so setText and the length check below
            // never see null.
            String name = user.getName() != null ? user.getName() : "";
            nameView.setText(name);
            String from = user.getFrom() != null ? user.getFrom() : "";
            // An origin longer than 12 characters is cut to its first 10 plus an ellipsis. For
            // example, a 15-character text shows as 10 characters and …, while a 12-character one
            // is kept whole.
            if (from.length() > 12) {
                from = from.substring(0, 10) + "…";
            }
            fromView.setText(from);
            ImageUtils.setDraweeUri(avatarView, user.getAvatarThumbnail());
            avatarView.setOnClickListener(new UserAvatarClickListener(this, user));

            if (user.getVerify() == 1) {
                verifyView.setVisibility(View.VISIBLE);
            } else {
                verifyView.setVisibility(View.GONE);
            }

            int isFollow = user.getIsFollowing();
            Account account = AccountManager.getCurrentAccount();
            if (account == null) {
                followButon.setText(R.string.travel_follow);
                followButon.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
                followButon.setBackgroundResource(R.drawable.base_background_f95530);
                followButon.setOnClickListener(new LoginFollowListener(this));
            } else if (account.getId().equals(user.getId())) {
                followButon.setText(R.string.dynamic_my_self);
                followButon.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                followButon.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
            } else if (isFollow == 1) {
                followButon.setText(R.string.cancel_followed);
                followButon.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
                followButon.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_F7F7F7));
                followButon.setOnClickListener(new CancelFollowUserListener(this, user, followButon));
            } else if (isFollow == 0) {
                followButon.setText(R.string.travel_follow);
                followButon.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_white));
                followButon.setBackgroundResource(R.drawable.base_background_f95530);
                followButon.setOnClickListener(new FollowUserListener(this, user, followButon));
            }
        }
        return contentView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes straight into items, and the item's runtime type picks the row
        // kind.
        Object item = items.get(position);

        if (item instanceof String) {//判断是否为头部
            return createHeaderView((String) item, convertView, parent);
        } else if (item instanceof User) {
            return createUserItem(convertView, (User) item);
        } else if (item instanceof Status) {
            return createStatusItem(parent, (Status) item);
        }
        // An item of any type other than String, User or Status yields a null row.
        return null;

    }

    /**
     * 创建头部
     */
    private View createHeaderView(String headerTip, View convertView, ViewGroup parent) {
        // Only the header strings "know" and "like" map to layouts; any other string gives null.
        // Both inflate against parent without attaching, so the parent's layout params apply.
        if (headerTip.equals("know")) {
            return LayoutInflater.from(context).inflate(R.layout.follow_find_header_know, parent, false);
        } else if (headerTip.equals("like")) {
            return LayoutInflater.from(context).inflate(R.layout.follow_find_header_like, parent, false);
        }
        return null;
    }
}
