/*
 * Shows the feed of followed users' statuses as a list, with a header banner pager that holds one
 * follow card per status publisher. showStatusFeed switches between an empty page and the list,
 * while showStatuses rebuilds the banner pages unless the close flag `loaded`, read from
 * preferences in initViews, is set. getHeaderView creates bannerPager, headerLayout and
 * bannerViews, so it must run before showStatuses, showBanner, hideBanner and the pause/resume
 * hooks. Taps on a card or its follow button go to listener objects that receive this fragment and
 * the card's user.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.StatusAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.adapter.ViewPagerAdapter;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.FindView;
import com.sellatec.max.app.view.ui.FollowListCallback;
import com.sellatec.max.app.view.widget.DepthPageTransformer;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态主页关注列表控制器
 *
 */
public class DynamicFollowListFragment extends DynamicListFragment<Status>
        implements FollowListCallback, FindView {

    /**
     * Auto-scrolling header pager, built in getHeaderView. Auto scroll starts in onResume and
     * stops in onPause.
     */
    private AutoScrollViewPager bannerPager;
    /**
     * Replaced by a new adapter on every non-empty showStatuses call, so the pager shows the
     * rebuilt page list.
     */
    private ViewPagerAdapter bannerAdapter;
    /**
     * Header container that hideBanner and showBanner toggle between GONE and VISIBLE.
     */
    private LinearLayout headerLayout;
    /**
     * Empty-feed page, shown in place of listView when showStatusFeed gets no statuses.
     */
    private LinearLayout nullPageLayout;
    /**
     * Button inside the empty page; a tap goes to the refresh listener set in initViews.
     */
    private TextView nullPageButton;
    /**
     * Banner pages, one card per status in the last accepted showStatuses call. The same list
     * instance is kept and refilled.
     */
    private List<View> bannerViews;
    private View headerView;
    /**
     * While true, showStatuses hides the banner even when it is given statuses.
     */
    boolean loaded = false;
    /**
     * Separate from the inherited stateView; only updateUser dismisses it.
     */
    LoadingDialog stateView2;

    /**
     * Inflates one banner card for a user and fills in the name, the getFrom text and the avatar
     * thumbnail, then sets the gender icon and the follow button state.
     */
    private View createFollowItemView(final User user) {
        View followItem = LayoutInflater.from(context).inflate(R.layout.fragment_follow_list_item, null);
        TextView follow_tv_name = ViewFinder.findView(followItem, R.id.follow_tv_name);
        TextView follow_tv_bio = ViewFinder.findView(followItem, R.id.follow_tv_bio);
        ImageView follow_iv_gender = ViewFinder.findView(followItem, R.id.follow_iv_gender);
        SimpleDraweeView follow_iv_avatar = ViewFinder.findView(followItem, R.id.follow_iv_avatar);
        Button follow_btn_action = ViewFinder.findView(followItem, R.id.follow_btn_action);

        follow_tv_name.setText(user.getName());
        follow_tv_bio.setText(user.getFrom());

        ImageUtils.setDraweeUri(follow_iv_avatar, user.getAvatarThumbnail());
        // Gender is compared with the localized man/women strings. A null or empty gender gets the
        // unknown icon. A non-empty gender that matches neither string leaves the icon as
        // inflated.
        if (user.getGender() != null && !user.getGender().equals("")) {
            if (user.getGender().equals(context.getResources().getString(R.string.home_gender_man))) {
                follow_iv_gender.setImageResource(R.mipmap.man);
            } else if (user.getGender().equals(context.getResources().getString(R.string.home_gender_women))) {
                follow_iv_gender.setImageResource(R.mipmap.women);
            }
        } else {
            follow_iv_gender.setImageResource(R.mipmap.ic_unknown_gender);
        }
        // An isFollowing value of exactly 1 gives an unselected button with the unfollow text. Any
        // other value, such as 0, gives a selected button with the follow text.
        if (user.getIsFollowing() == 1) {
            follow_btn_action.setSelected(false);
            follow_btn_action.setText(R.string.home_page_unfollow);
        } else {
            follow_btn_action.setSelected(true);
            follow_btn_action.setText(R.string.home_page_follow);
        }
        follow_btn_action.setOnClickListener(new DynamicFollowListFollowListener(this, user));
        followItem.setOnClickListener(new DynamicFollowListUserClickListener(this, user));
        return followItem;
    }

    protected void hideBanner() {
        headerLayout.setVisibility(View.GONE);
    }

    protected void showBanner() {
        headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores userInfo and only closes stateView2.
     */
    @Override
    public void updateUser(User userInfo) {
        stateView2.dismiss();
    }

    @Override
    public void showStatusFeed(List<Status> statuses) {
        if (isProgressShowing()) {
            hideProgress();
        }
        // While no send is running the header's send tip is hidden.
        if (getPresenter().getSendState() == 0) {
            header.hideTip();
        }
        if (ImageUtils.isEmpty(statuses)) {
            nullPageLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            nullPageLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            super.showList(statuses);
        }
    }

    @Override
    public void showStatuses(List<Status> statuses) {
        // For example, three statuses with loaded false clear bannerViews and add three cards, one
        // per publisher with no de-duplication, bind a fresh adapter and show the header. Null or
        // empty input, or loaded true, hides the header and leaves the old pages in place.
        if (statuses != null && statuses.size() != 0 && !loaded) {
            bannerViews.clear();
            for (int i = 0; i < statuses.size(); i++) {
                Status status = statuses.get(i);
                bannerViews.add(createFollowItemView(status.getPublisher()));
            }
            bannerAdapter = new ViewPagerAdapter(bannerPager, bannerViews);
            bannerPager.setAdapter(bannerAdapter);
            showBanner();
        } else {
            hideBanner();
        }
    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_FOLLOW_LIST;
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_dynamic_follow_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        stateView2 = new LoadingDialog(context);
        // The close flag is stored under "key_is_close" and defaults to false, so the banner shows
        // until that preference is set.
        loaded = (Boolean) PrefsUtils.getPref(context, "key_is_close", false);
        nullPageLayout = (LinearLayout) getView().findViewById(R.id.layout_null_page);
        nullPageButton = (TextView) nullPageLayout.findViewById(R.id.tv_button);
        // The empty page's button triggers a refresh through a listener that holds this fragment.
        nullPageButton.setOnClickListener(new DynamicFollowListRefreshListener(this));
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_follow_list, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // bannerPager comes from getHeaderView, which must have run before onResume or onPause.
        bannerPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPager.startAutoScroll();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if(stateView == null){
            stateView = new LoadingDialog(context);
        }
        return new StatusAdapter(context, this,stateView);
    }

    @Override
    protected View getHeaderView() {

        headerView = LayoutInflater.from(context).inflate(R.layout.list_dynamic_header, null);
        headerLayout = ViewFinder.findView(headerView, R.id.layout_header);
        bannerPager = ViewFinder.findView(headerView, R.id.viewpager);
        ViewFinder.findView(headerView, R.id.layout_more_friend).setOnClickListener(new DynamicFollowListFindFriendListener(this));
        ViewFinder.findView(headerView, R.id.iv_delete).setOnClickListener(new DynamicFollowListCloseListener(this));
        // Starts empty so showStatusFeed can clear and refill it.
        bannerViews = new ArrayList<>();
        bannerAdapter = new ViewPagerAdapter(bannerPager, bannerViews);
        bannerPager.setAdapter(bannerAdapter);
        // Turns off the border animation, sets 5000 ms between automatic page turns, stretches
        // each auto-scroll animation by a factor of 5.0 and applies a depth page transformer.
        bannerPager.setBorderAnimation(false);
        bannerPager.setInterval(5000);
        bannerPager.setAutoScrollDurationFactor(5.0);
        bannerPager.setPageTransformer(true, new DepthPageTransformer());
        return headerView;
    }
}
