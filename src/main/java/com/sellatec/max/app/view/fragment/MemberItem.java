/*
 * Holds one cell of the member grid, which MemberClickListener reads to choose what a tap does.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.User;

/**
 * One cell of the member grid: type 1 is a member (user set), 2 the add cell and 3 the delete
 * cell (user null).
 */
class MemberItem {

    final ChatDetailFragment fragment;
    final User user;
    /**
     * Only the values 1, 2 and 3 lead to an action.
     */
    final int type;

    MemberItem(ChatDetailFragment fragment, User user, int type) {
        this.fragment = fragment;
        this.user = user;
        this.type = type;
    }
}
