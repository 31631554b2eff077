package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class ChatDetailQuitClickListener implements View.OnClickListener {

    final ChatDetailFragment fragment;

    ChatDetailQuitClickListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Confirm goes to ChatDetailMembersClickListener, and cancel goes to
        // TravelDialogDismissListener, which only dismisses the dialog it is handed.
        DialogUtils.showTwoButtonDialog(fragment.context,
                fragment.context.getString(R.string.notify_list_tips),
                fragment.context.getString(R.string.notify_list_delete_quit_group),
                new ChatDetailMembersClickListener(this),
                new TravelDialogDismissListener(null));
    }
}
