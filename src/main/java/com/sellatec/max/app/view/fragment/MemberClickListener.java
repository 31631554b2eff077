/*
 * Runs the action for one tapped cell of the member grid. The cell's MemberItem.type picks it:
 * open a home page, add members, or toggle delete mode. Each cell gets its own listener holding
 * its item.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * A member cell opens that member's home page, the add cell picks members to add and the delete
 * cell turns delete mode on or off.
 */
class MemberClickListener implements View.OnClickListener {

    final MemberAdapter adapter;
    final MemberItem item;

    MemberClickListener(MemberAdapter adapter, MemberItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Types other than 1, 2 and 3 do nothing; case 1 relies on item.user being set.
        switch (item.type) {
            case 1:
                // Navigation goes through the fragment the adapter holds.
                adapter.fragment.getNavigator().openHomePage(item.user.getId());
                break;
            case 2:
                adapter.onAddMemberClick();
                break;
            case 3:
                adapter.toggleDeleteMode();
                break;
        }
    }
}
