/*
 * Lists nearby users under the NEAR_PEOPLE_UI query type. showUsers hides any progress and hands
 * the items to showItems. A tap goes through onItemClicked to openUser, which opens that user's
 * home page by id.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.NearUserAdapter;
import com.sellatec.max.app.view.ui.UserPageView;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.List;

public class NearListFragment extends BaseUserListFragment<User> implements UserPageView {

    protected void openUser(User user) {
        // Only the id is passed on, so the home page starts from the id rather than from this User
        // object.
        getNavigator().openHomePage(user.getId());
    }

    @Override
    protected void onItemClicked(User item) {
        openUser(item);
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.NEAR_PEOPLE_UI;
    }

    @Override
    public void showUsers(List<User> items) {
        // Progress is hidden only when it is showing, and the items are displayed either way.
        if (isProgressShowing()) {
            hideProgress();
        }
        showItems(items);
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_xlist;
    }


    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.near_people);
        actionBarHelper.showBackButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.view_xlist, container, false);
    }

    @Override
    protected BaseListAdapter<User> createAdapter() {
        // The row layout is passed to the adapter here rather than fixed inside it.
        return new NearUserAdapter(context, R.layout.fragment_near_list_item);
    }
}
