package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

/**
 * Routes taps from the notification list's popup menu, which closes. View ids are compared with
 * string resource ids, so the menu items must carry these ids to be handled.
 */
class PopupMenuClickListener implements View.OnClickListener {

    final NotifyListFragment fragment;

    PopupMenuClickListener(NotifyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addPopupWindow.dismiss();
        int id = v.getId();
        if (id == R.string.popupwindow_group) {
            fragment.getNavigator().pickChatInviteesWithoutLimit(fragment,
                    "value_invite_group");
        } else if (id == R.string.popupwindow_add) {
            // Any other id falls through both branches and is ignored.
            fragment.getNavigator().openFriendAdd(
                    false,
                    fragment.getResources().getString(
                            R.string.find_friends));
        }
    }
}
