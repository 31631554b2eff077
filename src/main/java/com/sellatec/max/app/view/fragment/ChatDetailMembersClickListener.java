package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.view.ui.callback.ChatDetailActions;

/**
 * Removes all members of the conversation held statically by ChatDetailFragment, not one held by
 * the holder.
 */
class ChatDetailMembersClickListener implements DialogInterface.OnClickListener {

    final ChatDetailQuitClickListener holder;

    ChatDetailMembersClickListener(ChatDetailQuitClickListener h) {
        holder = h;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChatDetailActions router = holder.fragment.getPresenter();
        router.removeMembers(ChatDetailFragment.getCurrentConversation().getMembers());
    }
}
