/*
 * Shows a list of teams under a header that, for a signed-in account, holds the account's team
 * summary and three tabs, with a second row of the same tabs kept in the fragment's own layout.
 * switchTab styles both tab rows alike and stores the chosen tab in currentType, which
 * getQueryParams hands out as the query value. Each of showTeams, showJoinedTeams and showMyTeams
 * stops the list refresh, selects its tab, dismisses progress and the shared loading dialog, and
 * loads its list into the one adapter under a matching mode number. Without an account,
 * getHeaderView opens login and finishes the activity instead of building the header.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.TeamListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.ui.TeamListView;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小组列表UI
 */
public class TeamListFragment extends BaseLokerListFragment<Team> implements TeamListView {
    /**
     * 列表头布局
     */
    private View headerView;

    /**
     * 加载对话框
     */
    LoadingDialog pageHelper;

    /**
     * 列表数据适配器
     */
    private TeamListAdapter teamAdapter;

    /**
     * 热门视图布局
     */
    private RelativeLayout hotLayout;
    /**
     * 最新视图布局
     */
    private RelativeLayout newLayout;
    /**
     * 最强视图布局
     */
    private RelativeLayout strongLayout;
    /**
     * 布局头
     */
    LinearLayout headerLayout;
    /**
     * 列表布局头
     */
    LinearLayout listHeader;
    /**
     * 热门标题
     */
    private TextView hotText;
    /**
     * 最新标题
     */
    private TextView newText;
    /**
     * 最强标题
     */
    private TextView strongText;
    /**
     * 队伍头像
     */
    SimpleDraweeView teamAvatar;
    /**
     * 等级标签
     */
    TextView levelText;
    /**
     * 成员数量标签
     */
    TextView memberCountText;
    /**
     * 话题数量标签
     */
    TextView topicCountText;
    /**
     * 有队伍布局
     */
    private LinearLayout hasTeamLayout;
    /**
     * 无队伍布局
     */
    private LinearLayout noTeamLayout;
    /**
     * 分隔符
     */
    private View hotDivider, newDivider, strongDivider;
    /**
     * 队伍布局头
     */
    LinearLayout teamHeaderLayout;

    /**
     * Second copy of the three tabs, looked up in initViews from the fragment's own layout inside
     * listHeader rather than from the list header; switchTab gives them the same colours and
     * divider visibility as the header copies.
     */
    private RelativeLayout hotFixLayout, newFixLayout, strongFixLayout;
    private TextView hotFixText, newFixText, strongFixText;
    private View hotFixDivider, newFixDivider, strongFixDivider;

    private final String noTeamValue = "noTeam";
    private final String hasTeamValue = "hasTeam";
    /**
     * Tab index last chosen by switchTab: 1 for the new tab, 2 for hot, 3 for strong. It starts at
     * 1, matching the new tab that getHeaderView highlights first, and getQueryParams passes it on
     * under "currentType".
     */
    int currentType = 1;

    /**
     * 点击热门监听器
     */
    View.OnClickListener hotClickListener = new TeamListSecondTypeClickListener(this);
    /**
     * 点击最新监听器
     */
    View.OnClickListener newClickListener = new TeamListFirstTypeClickListener(this);
    /**
     * 点击最强监听器
     */
    View.OnClickListener strongClickListener = new TeamListThirdTypeClickListener(this);

    /**
     * 日期格式化器
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
    /**
     * 切换顶部Tab标题
     * @param switchType 切换类别 left or right or center
     */
	private void switchTab(String switchType) {
		// "center" selects the hot tab and sets currentType 2, "left" the new tab and 1, "right"
		// the strong tab and 3. Any other string changes nothing, and a null one throws. The
		// header tab views used here are only assigned in getHeaderView when an account exists.
		if (switchType.equals("center")) {
            // Each branch paints the chosen tab's title and divider in base_f95530, paints the
            // other titles in base_515151 and hides the other dividers, for the header row and the
            // fixed row alike, so both rows show the same selection.
            hotText.setTextColor(getResources().getColor(R.color.base_f95530));
            newText.setTextColor(getResources().getColor(R.color.base_515151));
            strongText.setTextColor(getResources().getColor(R.color.base_515151));
            hotDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            hotDivider.setVisibility(View.VISIBLE);
            newDivider.setVisibility(View.GONE);
            strongDivider.setVisibility(View.GONE);
            strongFixDivider.setVisibility(View.GONE);
            hotFixText.setTextColor(getResources().getColor(R.color.base_f95530));
            newFixText.setTextColor(getResources().getColor(R.color.base_515151));
            strongFixText.setTextColor(getResources().getColor(R.color.base_515151));
            hotFixDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            hotFixDivider.setVisibility(View.VISIBLE);
            newFixDivider.setVisibility(View.GONE);
            strongFixDivider.setVisibility(View.GONE);
            // The hot tab is number 2; showJoinedTeams selects this branch and also puts the
            // adapter in mode 2.
            currentType = 2;
        } else if (switchType.equals("left")) {
            strongText.setTextColor(getResources().getColor(R.color.base_515151));
            hotText.setTextColor(getResources().getColor(R.color.base_515151));
            newText.setTextColor(getResources().getColor(R.color.base_f95530));

            hotDivider.setVisibility(View.GONE);
            strongDivider.setVisibility(View.GONE);
            newDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            newDivider.setVisibility(View.VISIBLE);
            strongFixText.setTextColor(getResources().getColor(R.color.base_515151));
            hotFixText.setTextColor(getResources().getColor(R.color.base_515151));
            newFixText.setTextColor(getResources().getColor(R.color.base_f95530));

            strongFixDivider.setVisibility(View.GONE);
            hotFixDivider.setVisibility(View.GONE);
            newFixDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            newFixDivider.setVisibility(View.VISIBLE);
            // The new tab is number 1, the same as the initial value and the adapter mode
            // showTeams uses.
            currentType = 1;
		} else if (switchType.equals("right")) {
            strongText.setTextColor(getResources().getColor(R.color.base_f95530));
            hotText.setTextColor(getResources().getColor(R.color.base_515151));
            newText.setTextColor(getResources().getColor(R.color.base_515151));

            hotDivider.setVisibility(View.GONE);
            strongDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            newDivider.setVisibility(View.GONE);
            strongDivider.setVisibility(View.VISIBLE);
            strongFixText.setTextColor(getResources().getColor(R.color.base_f95530));
            hotFixText.setTextColor(getResources().getColor(R.color.base_515151));
            newFixText.setTextColor(getResources().getColor(R.color.base_515151));

            strongFixDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            hotFixDivider.setVisibility(View.GONE);
            newFixDivider.setVisibility(View.GONE);
            strongFixDivider.setVisibility(View.VISIBLE);
            // The strong tab is number 3, matching the adapter mode that showMyTeams sets.
            currentType = 3;
		}
	}

    /**
     * 获取当前时间
     *
     * @return 当前时间字符串
     */
    private String currentTimeString() {
        // Format.format receives the boxed millisecond count, which DateFormat accepts as a time;
        // the pattern gives a two-digit year and a 24-hour clock, used as the list's last refresh
        // stamp.
        return dateFormat.format(System.currentTimeMillis());
    }

    @Override
    public LokerQueryType getQueryType() {
        return LokerQueryType.TEAM_LIST_UI;
    }

    @Override
    public void showTeam(Team team) {
        // The avatar, level and count views are only looked up in getHeaderView when the
        // account has a team. Returning early here keeps them from being used while unassigned.
        Account user = AccountManager.getCurrentAccount();
        if (user == null || TextUtils.isEmpty(user.getTeam())
                || team == null) {
            return;
        }
        ImageUtils.setDraweeImage(teamAvatar,team.getImage());
        // The format strings are filled with the level, then the current and maximum member
        // counts, then the topic count, in that order.
        levelText.setText(String.format(getString(R.string.team_level), team.getLevel()));
        memberCountText.setText(String.format(getString(R.string.team_member_count), team.getCurrentMemberCount(), team.getMaxMemberCount()));
        topicCountText.setText(String.format(getString(R.string.team_topic_count), team.getTopicCount()));
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // A new map on each call holding only currentType, so the query follows whichever tab
        // switchTab last selected; before any list result has arrived the value is 1.
        Map<String, Object> data = new HashMap<>();
        data.put("currentType", currentType);
        return data;
    }

    @Override
    protected void onItemClicked(Team item) {
        super.onItemClicked(item);
    }

    @Override
    public void showTeams(List<Team> teams) {
        // Runs when the new-tab list arrives: the list's refresh is stopped and stamped, then both
        // tab rows move to the new tab, which sets currentType to 1 before the adapter is filled.
        listView.stopRefresh();
        listView.setRefreshTime(currentTimeString());
        switchTab("left");

        if (isProgressShowing()) {
            hideProgress();
        }

        if (pageHelper != null) {
            pageHelper.dismiss();
        }
        // getMode still holds the previous list's mode here because setMode runs last. Example:
        // after showJoinedTeams the mode is 2, so this call replaces the items and sets the
        // adapter on listView again instead of only notifying it; a second showTeams call then
        // finds mode 1 and just notifies.
        if (teamAdapter.getMode() == 1) {
            teamAdapter.setItems(teams);
            teamAdapter.notifyDataSetChanged();
        } else {
            teamAdapter.setItems(teams);
            listView.setAdapter(teamAdapter);
        }

        /** 设置列表模式 **/
        teamAdapter.setMode(1);
    }

    @Override
    public void showJoinedTeams(List<Team> teams) {
        listView.stopRefresh();
        listView.setRefreshTime(currentTimeString());
        // Same steps as showTeams, for the hot tab and adapter mode 2.
        switchTab("center");

        if (isProgressShowing()) {
            hideProgress();
        }

        if (pageHelper != null) {
            pageHelper.dismiss();
        }
        if (teamAdapter.getMode() == 2) {
            teamAdapter.setItems(teams);
            teamAdapter.notifyDataSetChanged();
        } else {
            teamAdapter.setItems(teams);
            listView.setAdapter(teamAdapter);
        }

        /** 设置列表模式 **/
        teamAdapter.setMode(2);
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_fight_team;
    }

    @Override
    public void showMyTeams(List<Team> teams) {
        listView.stopRefresh();
        listView.setRefreshTime(currentTimeString());
        // Same steps again, for the strong tab and adapter mode 3.
        switchTab("right");

        if (isProgressShowing()) {
            hideProgress();
        }

        if (pageHelper != null) {
            pageHelper.dismiss();
        }
        if (teamAdapter.getMode() == 3) {
            teamAdapter.setItems(teams);
            teamAdapter.notifyDataSetChanged();
        } else {
            teamAdapter.setItems(teams);
            listView.setAdapter(teamAdapter);
        }

        /** 设置列表模式 **/
        teamAdapter.setMode(3);
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.team_fight_title);
        actionBarHelper.showBackButton();
        actionBarHelper.setImageButton(R.mipmap.ic_more, new TeamListEmptyClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fixed tab row is found through getView, the layout returned by onCreateView, not in
        // the inflated list header.
        listHeader = (LinearLayout) getView().findViewById(
                R.id.layout_list_header);
        hotFixLayout = (RelativeLayout) getView().findViewById(R.id.rl_hot_fix);
        newFixLayout = (RelativeLayout) getView().findViewById(R.id.rl_new_fix);
        strongFixLayout = (RelativeLayout) getView().findViewById(R.id.rl_strong_fix);
        hotFixText = (TextView) getView().findViewById(R.id.tv_hot_fix);
        newFixText = (TextView) getView().findViewById(R.id.tv_new_fix);
        strongFixText = (TextView) getView().findViewById(R.id.tv_strong_fix);
        hotFixDivider = getView().findViewById(R.id.v_divider_hot_fix);
        newFixDivider = getView().findViewById(R.id.v_divider_new_fix);
        strongFixDivider = getView().findViewById(R.id.v_divider_strong_fix);
        // The fixed tabs get the very listener objects the header tabs use, so a tap on either
        // copy triggers the same handler.
        hotFixLayout.setOnClickListener(hotClickListener);
        newFixLayout.setOnClickListener(newClickListener);
        strongFixLayout.setOnClickListener(strongClickListener);
        listHeader.setVisibility(View.GONE);
        // Only the signed-in header can be pinned.
        if (teamHeaderLayout != null) {
            listView.setOnScrollListener(new TeamListScrollListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.loker_team, container, false);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The loading dialog is built once and handed to the adapter, so the adapter and the show
        // methods dismiss the same instance; a later createAdapter call reuses the dialog but
        // builds a new TeamListAdapter.
        if (pageHelper == null) {
            pageHelper = new LoadingDialog(context);
        }
        teamAdapter = new TeamListAdapter(context, this, pageHelper);
        return teamAdapter;
    }

    @Override
    protected View getHeaderView() {
        // Inflated with no parent, so the layout's root view gets no layout params from a
        // container at this point.
        headerView = LayoutInflater.from(context).inflate(
                R.layout.loker_team_header, null);
        headerLayout = ViewFinder.findView(headerView,
                R.id.layout_team_header);
        hasTeamLayout = ViewFinder.findView(headerView,
                R.id.layout_has_team);
        noTeamLayout = ViewFinder.findView(headerView,
                R.id.layout_no_team);
        Account user = AccountManager.getCurrentAccount();
        // With no account login opens in place of this screen and no header is returned. The tab
        // fields then stay unassigned.
        if (user == null) {
            getNavigator().openLogin(false, false);
            getActivity().finish();
        } else {
            // TextUtils.isEmpty treats a null team and an empty one alike, so either case shows
            // the no-team panel and skips the avatar and count lookups.
            if (TextUtils.isEmpty(user.getTeam())) {
                hasTeamLayout.setVisibility(View.GONE);
                noTeamLayout.setVisibility(View.VISIBLE);
            } else {
                teamAvatar = ViewFinder.findView(headerView, R.id.iv_team_avatar);
                levelText = ViewFinder.findView(headerView, R.id.tv_lv);
                memberCountText = ViewFinder.findView(headerView, R.id.tv_member_count);
                topicCountText = ViewFinder.findView(headerView, R.id.tv_topic_count);
                hasTeamLayout.setVisibility(View.VISIBLE);
                noTeamLayout.setVisibility(View.GONE);
            }

            // teamHeaderLayout is assigned only here, so its null check in initViews tells whether
            // this signed-in branch ran.
            teamHeaderLayout = ViewFinder.findView(headerView, R.id.team_header);

            hotLayout = ViewFinder.findView(headerView, R.id.rl_hot);
            newLayout = ViewFinder.findView(headerView, R.id.rl_new);
            strongLayout = ViewFinder.findView(headerView, R.id.rl_strong);
            hotText = ViewFinder.findView(headerView, R.id.tv_hot);
            newText = ViewFinder.findView(headerView, R.id.tv_new);
            strongText = ViewFinder.findView(headerView, R.id.tv_strong);

            // Initial styling marks the new tab to match currentType 1; the fixed row is not
            // touched here and keeps its layout's look until switchTab first runs.
            hotText.setTextColor(getResources().getColor(R.color.base_515151));
            newText.setTextColor(getResources().getColor(R.color.base_f95530));
            strongText.setTextColor(getResources().getColor(R.color.base_515151));

            hotDivider = ViewFinder.findView(headerView, R.id.v_divider_hot);
            hotDivider.setVisibility(View.GONE);
            newDivider = ViewFinder.findView(headerView, R.id.v_divider_new);
            newDivider.setBackgroundColor(getResources().getColor(
                    R.color.base_f95530));
            strongDivider = ViewFinder.findView(headerView, R.id.v_divider_strong);
            strongDivider.setVisibility(View.GONE);

            hotLayout.setOnClickListener(hotClickListener);
            newLayout.setOnClickListener(newClickListener);
            strongLayout.setOnClickListener(strongClickListener);

            return headerView;
        }
        // Reached only with no account, after login has been opened and the activity finished.
        return null;
    }
}
