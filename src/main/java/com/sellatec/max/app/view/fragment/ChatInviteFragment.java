/*
 * Lists friends who can be invited to the current chat and collects the ones the user selects.
 * onCreateView reads the "key_from" and "key_max_num" arguments. initHeader uses them to pick the
 * title and build the confirm button, so onCreateView has to run before the header is set up.
 * showUsers fills the candidate list for InviteAdapter and leaves out anyone already in the
 * current conversation, as reported by getSelectedIds. selectedUsers is the shared state that the
 * confirm button, getSelectedUsers and getSelectedUserIds all read.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.im.lean.CacheService;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserSelectView;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 从好友列表选择用户
 */
public class ChatInviteFragment extends BaseUserFragment implements UserSelectView {

    /**
     * Set from the "key_from" argument. initHeader calls equals on it, so it must not be null. A
     * value other than the three known modes leaves the title unset.
     */
    String fromMode;

    private SearchView searchView;
    private SearchView.OnQueryTextListener queryListener;
    private AdapterView.OnItemClickListener itemClickListener;

    ListView listView;
    BaseAdapter adapter;
    /**
     * A value of -1 switches the confirm text to the plain count. Bundle.getInt returns 0 when the
     * key is missing, so an absent argument still uses the max-number text, with 0.
     */
    int maxNum;

    List<InviteCandidate> candidates = new ArrayList<InviteCandidate>();
    /**
     * showUsers points this at the same list object as candidates, so a new user load resets any
     * filter.
     */
    List<InviteCandidate> filteredCandidates;
    List<InviteCandidate> selectedUsers = new ArrayList<InviteCandidate>();


    public ChatInviteFragment() {
        super();
        itemClickListener = new ItemClickHandler(this);
        queryListener = new QueryTextHandler(this);
    }

    public static AVIMConversation getCurrentConversation() {
        return CacheService.getCurConv();
    }

    /**
     * Right buttons are cleared first so that repeated calls replace the button instead of
     * stacking one per call. For example, with 2 selected and maxNum 5, the text is built from 2
     * and "5".
     */
    final void showConfirmButton() {
        actionBarHelper.clearRightButtons();
        String text = getResources().getString(R.string.chat_invite_confirm, selectedUsers.size());
        if (maxNum != -1) {
            text = getResources().getString(R.string.chat_invite_confirm_max_num, selectedUsers.size(), maxNum + "");
        }
        header.addTextButton(text,
                new ConfirmClickHandler(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    /**
     * Returns the User objects of selectedUsers in the order they were selected.
     */
    final ArrayList<User> getSelectedUsers() {
        ArrayList<User> users = new ArrayList<User>();
        for (InviteCandidate per : selectedUsers) {
            users.add(per.user);
        }
        return users;
    }

    final ArrayList<String> getSelectedUserIds() {
        ArrayList<String> ids = new ArrayList<String>();
        for (InviteCandidate per : selectedUsers) {
            ids.add(per.user.getId());
        }
        return ids;
    }

    @Override
    public void showUsers(List<User> users) {
        // Rebuilds candidates from scratch and skips users whose id matches a member id. For
        // example, with members [a, b] and users [a, c], only c is added, unselected.
        // getSelectedIds is called again for each user.
        LogUtils.logInfo("users size = " + users.size());
        candidates.clear();
        for (User user : users) {
            boolean isSelected = false;
            for (String id : getSelectedIds()) {
                if (id.equals(user.getId())) {
                    isSelected = true;
                }
            }
            if (!isSelected) {
                candidates.add(new InviteCandidate(this, user, false));
            }
        }
        // Both references now share one list, and the adapter is told to redraw.
        filteredCandidates = candidates;
        adapter.notifyDataSetChanged();
    }

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.FRIEND_INVITE_UI;
    }

    @Override
    protected void initHeader() {
        // Each known fromMode picks its own title string. The back and confirm buttons are added
        // in every case.
        if (fromMode.equals("value_add_member")) {
            actionBarHelper.setTitle(R.string.chat_invite_select);
        } else if (fromMode.equals("value_invite_group")) {
            actionBarHelper.setTitle(R.string.chat_invite_group);
        } else if (fromMode.equals("value_REMIND")) {
            actionBarHelper.setTitle(R.string.chat_invite_remind);
        }
        actionBarHelper.showBackButton();

        showConfirmButton();


    }

    @Override
    protected void initViews() {
        searchView = (SearchView) ViewFinder.findView(this.getView(), R.id.chat_sv);
        listView = (ListView) ViewFinder.findView(this.getView(), R.id.chat_lv);

        searchView.setOnQueryTextListener(queryListener);
        // The adapter is created here, so showUsers must not run before initViews, because it
        // calls adapter.notifyDataSetChanged.
        adapter = new InviteAdapter(this);

        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments must be non-null. These fields are needed later by initHeader.
        fromMode = getArguments().getString("key_from");
        maxNum = getArguments().getInt("key_max_num");
        return inflater.inflate(R.layout.chat_invite, container, false);
    }


    @Override
    public List<String> getSelectedIds() {
        // With no current conversation an empty list is returned, so showUsers excludes nobody.
        return getCurrentConversation() == null ? new ArrayList<String>() : getCurrentConversation().getMembers();
    }

}
