/*
 * Click handler for the invite screen's confirm button; it reads the fragment's ticked users and
 * its mode, and either opens a chat or returns the selection to the caller.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.activity.ChatLeanActivity;

/**
 * Hands on the ticked friends: "value_invite_group" starts a group chat with them (the picker
 * closes once it opens); "value_REMIND" returns the users and any other mode their ids, both
 * under "key_data".
 */
class ConfirmClickHandler implements View.OnClickListener {

    final ChatInviteFragment fragment;

    ConfirmClickHandler(ChatInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With nothing ticked it only shows a toast, and the screen stays open.
        if (fragment.selectedUsers.isEmpty()) {
            DialogUtils.showToast(fragment.getActivity(), R.string.chat_invite_empty);
            return;
        }
        // fromMode must not be null, since equals is called on it.
        if (fragment.fromMode.equals("value_invite_group")) {
            ChatLeanActivity.startChatWithUserIds(fragment.getActivity(), fragment.getSelectedUserIds());
            return;
        }
        Intent data = new Intent();
        if (fragment.fromMode.equals("value_REMIND")) {
            data.putExtra("key_data", fragment.getSelectedUsers());
        } else {
            data.putStringArrayListExtra("key_data", fragment.getSelectedUserIds());
        }
        // RESULT_OK and the Intent go back to the activity that started this one for a result.
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }
}
