package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class EditGroupNameClickListener implements View.OnClickListener {

    final ChatDetailFragment fragment;

    EditGroupNameClickListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // "editGroupName" tags this edit request, and the name now shown is the edit screen's
        // starting text.
        fragment.getNavigator().editChatInfo(fragment, "editGroupName",
                fragment.getString(R.string.chat_detail_group_name), fragment.groupNameView.getText().toString());
    }

}
