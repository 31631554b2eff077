/*
 * Builds the friend-discovery list from a mixed item list, where getView picks a layout by the
 * runtime type of each item: String entries become a header row, Status entries a post card and
 * User entries a search-result row. The card's taps are wired to small listener classes in this
 * package, which reach back through the package-private fragment and followDialog fields to
 * navigate, call the presenter or show the loading dialog. Rows are inflated anew on every call
 * rather than recycled.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.fragment.FriendAddFragment;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.List;

/**
 * 发现好友适配器
 */
public class FriendFindAdapter extends BaseListAdapter<Object> {

    /**
     * Read directly by the listener classes for navigation, presenter calls and refresh; only
     * StatusClickListener2 checks it for null first.
     */
    FriendAddFragment fragment;
    /**
     * Shown by the follow and unfollow listeners right after they call the presenter.
     */
    LoadingDialog followDialog;
    private View.OnClickListener clickListener;

    public FriendFindAdapter(Context context, FriendAddFragment fragment, LoadingDialog followDialog, View.OnClickListener clickListener) {
        super(context);
        this.fragment = fragment;
        this.followDialog = followDialog;
        this.clickListener = clickListener;
    }

    private View bindStatusView(View convertView, Status item, Boolean isLast) {
        // The incoming convertView is discarded and a fresh layout is inflated, so every
        // visibility set below starts from the layout's defaults rather than from a previously
        // bound status.
        convertView = LayoutInflater.from(context).inflate(R.layout.find_friend_may_like_item, null);
        SimpleDraweeView iv_avatar = ViewFinder.findView(convertView, R.id.iv_avatar);
        ImageView iv_v = ViewFinder.findView(convertView, R.id.iv_v);
        TextView tv_name = ViewFinder.findView(convertView, R.id.tv_name);
        TextView tv_time = ViewFinder.findView(convertView, R.id.tv_status_time);
        TextView tv_content = ViewFinder.findView(convertView, R.id.tv_status_content);
        GridView gv_media = ViewFinder.findView(convertView, R.id.gv_dynamic_photos);
        TextView tv_address = ViewFinder.findView(convertView, R.id.tv_status_address);
        ImageView iv_gender = ViewFinder.findView(convertView, R.id.iv_gender);
        Button bt_follow = ViewFinder.findView(convertView, R.id.bt_follow);
        View view_divider = ViewFinder.findView(convertView, R.id.view_divider);
        User publisher = item.getPublisher();

        ImageUtils.setDraweeUri(iv_avatar, publisher.getAvatarThumbnail());
        iv_avatar.setOnClickListener(new AvatarClickListener(this, publisher));
        if (publisher.getVerify() == 1) {
            iv_v.setVisibility(View.VISIBLE);
        } else {
            iv_v.setVisibility(View.GONE);
        }
        tv_name.setText(publisher.getName());
        // A null or empty gender gets the unknown icon; a value matching neither gender string
        // leaves whatever icon the layout provides.
        if (publisher.getGender() == null || publisher.getGender().equals("")) {
            iv_gender.setImageResource(R.mipmap.ic_unknown_gender);
        } else {
            if (publisher.getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
                iv_gender.setImageResource(R.mipmap.man);
            } else if (publisher.getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
                iv_gender.setImageResource(R.mipmap.women);
            }
        }
        tv_time.setText(publisher.getFrom());
        tv_content.setText(item.getMessage());
        // Photos show only when the media list is non-empty; the grid gets 188 by 188 thumbnails,
        // and tapping one opens the pager through MediaItemClickListener2.
        if (!ImageUtils.isEmpty(item.getMediaList())) {
            List<String> photos = item.getMediaThumbnails(188,188);
            gv_media.setAdapter(new PhotoGridAdapter(context, photos));
            gv_media.setOnItemClickListener(new MediaItemClickListener2(this, item));
            gv_media.setVisibility(View.VISIBLE);
        } else {
            gv_media.setVisibility(View.GONE);
        }
        // The address line is hidden when the location, its address, or the address text is
        // missing or empty.
        if (item.getLocation() == null || item.getLocation().getAddress() == null || item.getLocation().getAddress().equals("")) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setText(item.getLocation().getAddress());
            tv_address.setVisibility(View.VISIBLE);
        }

        convertView.setOnClickListener(new StatusClickListener2(this, item));
        /**
         * 处理关注/取消关注按钮的事件
         */
        int isFollowing = item.getPublisher().getIsFollowing();
        // With no signed-in account the button shows follow and a tap only refreshes; on the
        // user's own post it shows the self label with no listener; otherwise isFollowing 1 offers
        // unfollow and 0 offers follow. Any other isFollowing value leaves the layout's default
        // text and no listener.
        Account account = AccountManager.getCurrentAccount();
        if (account == null) {
            bt_follow.setText(R.string.travel_follow);
            bt_follow.setSelected(true);
            bt_follow.setOnClickListener(new FollowClickListener(this));
        } else {
            if (account.getId().equals(item.getPublisher().getId())) {
                bt_follow.setText(R.string.travel_my_self);
                bt_follow.setSelected(false);
            } else {
                if (isFollowing == 1) {
                    bt_follow.setText(R.string.cancel_followed);
                    bt_follow.setSelected(false);
                    bt_follow.setOnClickListener(new UnfollowClickListener(this, item, bt_follow));
                } else if (isFollowing == 0) {
                    bt_follow.setText(R.string.travel_follow);
                    bt_follow.setSelected(true);
                    bt_follow.setOnClickListener(new FollowListener(this, item, bt_follow));
                }
            }
        }
        // Only the final position hides its divider; other rows keep the layout default, which is
        // enough because each row is freshly inflated.
        if (isLast) {
            view_divider.setVisibility(View.GONE);
        }
        return convertView;
    }

    private View bindUserView(View convertView, User item) {
        // User rows are likewise inflated fresh, showing name and avatar; a tap opens that user's
        // home page.
        convertView = LayoutInflater.from(context).inflate(R.layout.list_search_result_item, null);
        TextView tv_name = ViewFinder.findView(convertView, R.id.search_tv_name);
        SimpleDraweeView iv_avatar = ViewFinder.findView(convertView, R.id.search_iv_avatar);
        tv_name.setText(item.getName());
        ImageUtils.setDraweeUri(iv_avatar, item.getAvatarThumbnail());
        convertView.setOnClickListener(new UserClickListener(this, item));
        return convertView;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For example, items [String, Status, Status] give a header row, then a card with its
        // divider, then a card whose divider is hidden because it is the last position. An item of
        // any other type yields a null view.
        Object item = items.get(position);
        if (item instanceof String) {
            // The header layout is inflated with no text taken from the String itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.follow_find_header_like, parent, false);
        } else if (item instanceof Status) {
            convertView = bindStatusView(convertView, (Status) item, position==items.size()-1?true:false);
        } else if (item instanceof User) {
            convertView = bindUserView(convertView, (User) item);
        } else {
            convertView = null;
        }
        return convertView;
    }
}
