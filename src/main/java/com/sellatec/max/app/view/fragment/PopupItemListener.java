/*
 * Handles taps in the group list's add popup: the popup closes, and then the row is checked to see
 * whether invitees should be picked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

/**
 * The group list's add menu: its one row, group chat, closes the menu and picks the friends of a
 * new group.
 */
class PopupItemListener implements View.OnClickListener {

    final ChatGroupFragment fragment;

    PopupItemListener(ChatGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the id check, so a tap on any row closes the menu.
        fragment.addPopupWindow.dismiss();
        if (v.getId() == R.string.popupwindow_group) {
            // Picks invitees with no cap, with this fragment and the "value_invite_group" key
            // passed along.
            fragment.getNavigator().pickChatInviteesWithoutLimit(fragment, "value_invite_group");
        }
    }
}
