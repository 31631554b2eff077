/*
 * Binds one member row to its adapter, so a tap removes that user by id.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * A member's delete badge: removes that member from the conversation.
 */
class DeleteMemberClickListener implements View.OnClickListener {

    final MemberAdapter adapter;
    final MemberItem item;

    DeleteMemberClickListener(MemberAdapter adapter, MemberItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The member is identified by its user id, not by its list position.
        adapter.removeMember(item.user.getId());
    }
}
