package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * Sheet item handler that reports the current conversation with the stored reason, using the
 * fragment's report target type.
 */
class ChatDetailKickListener implements SheetItemListener {

    final ChatDetailFragment fragment;
    final String reason;

    ChatDetailKickListener(ChatDetailFragment fragment, String reason) {
        this.fragment = fragment;
        this.reason = reason;
    }

    /**
     * The clicked position is unused, so every item reports with the same reason.
     */
    @Override
    public void onItemClick(int position) {
        fragment.getPresenter().reportMember(fragment.reportTargetType, ChatDetailFragment.getCurrentConversation().getConversationId(), reason);
    }

}
