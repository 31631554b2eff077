/*
 * Hosts three relation lists, friends, followees and followers, as child fragments in one
 * container, and switches between them from the header title menu. showTab hides every child, then
 * shows the one for the chosen menu string; initHeader opens the friends tab first.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.R;

public class RelationFragment extends BaseFragment {

    /**
     * The friends list is rebuilt on every showTab; the other two are created once and then
     * reused.
     */
    private BaseFragment friendFragment;
    private BaseFragment followeeFragment;
    private BaseFragment followerFragment;
    private View.OnClickListener menuListener;
    PopupWindow popupWindow;

    public RelationFragment() {
        // The menu listener receives this fragment and is handed to the header on every showTab.
        this.menuListener = new RelationMenuListener(this);
    }

    /**
     * Null entries are skipped, since each tab fragment exists only after its first showing.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (Fragment fragment : new Fragment[] {
                this.friendFragment, this.followeeFragment, this.followerFragment }) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    private void setupActionBar(int menuId) {
        header.setTitle(menuId, this.menuListener);
    }

    public void showTab(int menuId) {
        setupActionBar(menuId);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragments(transaction);
        // The friends fragment is removed and replaced on each visit, so its list starts fresh
        // every time.
        if (menuId == R.string.popupwindow_friend) {
            if (this.friendFragment != null) {
                transaction.remove(this.friendFragment);
            }

            this.friendFragment = new FriendListFragment();
            transaction.add(R.id.container, this.friendFragment);
            transaction.show(this.friendFragment);
        } else if (menuId == R.string.popupwindow_follow) {
            actionBarHelper.clearRightButtons();
            // Created only on the first visit, with the current user's object id as userId, which
            // requires a logged-in user.
            if (this.followeeFragment == null) {
                Bundle args = new Bundle();
                args.putString("userId", AVUser.getCurrentUser().getObjectId());
                this.followeeFragment = new FolloweeListFragment();
                this.followeeFragment.setArguments(args);

                transaction.add(R.id.container, this.followeeFragment);
            }

            transaction.show(this.followeeFragment);
        } else if (menuId == R.string.popupwindow_fans) {
            actionBarHelper.clearRightButtons();
            if (this.followerFragment == null) {
                Bundle args = new Bundle();
                args.putString("userId", AVUser.getCurrentUser().getObjectId());
                this.followerFragment = new FollowerListFragment();
                this.followerFragment.setArguments(args);

                transaction.add(R.id.container, this.followerFragment);
            }

            transaction.show(this.followerFragment);
        }

        // An unmatched menuId leaves every child hidden.
        transaction.commit();
    }

    @Override
    protected void initHeader() {
        header.clearLeftContainer();
        showTab(R.string.popupwindow_friend);
    }

    @Override
    public boolean isShowProgress(){
        // The lists it holds show their own progress.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated layout must contain R.id.container, where the tab fragments are added.
        return inflater.inflate(
                R.layout.activity_travel_create, container, false);
    }
}
