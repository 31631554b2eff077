/*
 * Shows one user's statuses on the follow-list layout with the banner kept hidden. newInstance
 * stores the user id and title as arguments, and onCreate reads them back. getKey returns the id,
 * and initHeader shows the title with a back button.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.UserListView2;

import java.util.List;

/**
 * 动态用户列表控制层
 *
 */
public class DynamicUserListFragment extends DynamicFollowListFragment implements UserListView2 {

    private String userId;
    private String title;

    /**
     * The argument keys "userId" and "title" must match those read in onCreate.
     */
    public static DynamicUserListFragment newInstance(String userId, String title) {
        DynamicUserListFragment fragment = new DynamicUserListFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return 用户详情的id
     */
    @Override
    public String getKey() {
        return userId;
    }

    @Override
    public void showUserStatuses(List<Status> statuses) {
        super.showStatusFeed(statuses);
        hideBanner();

    }

    @Override
    public DynamicQueryType getQueryType() {
        return DynamicQueryType.DYNAMIC_USER_LIST;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(title);
        actionBarHelper.showBackButton();
    }


    @Override
    protected void initViews() {
        super.initViews();
        hideBanner();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            title = getArguments().getString("title");
        }
    }


}
