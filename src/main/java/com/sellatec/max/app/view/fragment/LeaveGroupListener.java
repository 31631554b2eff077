package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * Sheet item handler that reports the current conversation with the stored reason and the
 * fragment's report target type.
 */
class LeaveGroupListener implements SheetItemListener {

    final ChatDetailFragment fragment;
    final String reason;

    LeaveGroupListener(ChatDetailFragment fragment, String reason) {
        this.fragment = fragment;
        this.reason = reason;
    }

    /**
     * The position is unused, so every item behaves the same.
     */
    @Override
    public void onItemClick(int position) {
        fragment.getPresenter().reportMember(fragment.reportTargetType, ChatDetailFragment.getCurrentConversation().getConversationId(), reason);
    }

}
