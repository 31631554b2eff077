/*
 * Pairs one user with a mutable selected flag; ItemClickHandler flips the flag and InviteAdapter
 * draws it as the row's tick.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.User;

/**
 * A friend the invite list offers, and whether it is ticked.
 */
class InviteCandidate {

    final ChatInviteFragment fragment;
    final User user;
    /**
     * Not final: it must stay in step with whether this candidate sits in the fragment's
     * selectedUsers.
     */
    boolean selected;

    InviteCandidate(ChatInviteFragment fragment, User user, boolean selected) {
        this.fragment = fragment;
        this.user = user;
        this.selected = selected;
    }
}
