package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.ui.callback.ChatDetailActions;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * Sheet item handler that reports the stored member in the current conversation with the
 * fragment's report target type.
 */
class AddMemberListener implements SheetItemListener {

    final ChatDetailFragment fragment;
    final String memberId;

    AddMemberListener(ChatDetailFragment fragment, String memberId) {
        this.fragment = fragment;
        this.memberId = memberId;
    }

    /**
     * The position is unused, so every item behaves the same.
     */
    @Override
    public void onItemClick(int position) {
        ((ChatDetailActions) fragment.getPresenter()).reportMember(fragment.reportTargetType, ChatDetailFragment.getCurrentConversation().getConversationId(), memberId);
    }

}
