package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.ui.callback.ChatDetailActions;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * Sheet item handler that reports the stored member in the current conversation, using the
 * fragment's report target type.
 */
class ChatDetailKickListener implements SheetItemListener {

    final ChatDetailFragment fragment;
    final String memberId;

    ChatDetailKickListener(ChatDetailFragment fragment, String memberId) {
        this.fragment = fragment;
        this.memberId = memberId;
    }

    /**
     * The clicked position is unused, so every item reports the same member.
     */
    @Override
    public void onItemClick(int position) {
        ((ChatDetailActions) fragment.getPresenter()).reportMember(fragment.reportTargetType, ChatDetailFragment.getCurrentConversation().getConversationId(), memberId);
    }

}
