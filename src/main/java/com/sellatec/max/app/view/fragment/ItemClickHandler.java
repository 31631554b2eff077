/*
 * Handles a tap on an invite row by flipping the candidate's selected flag and adding it to or
 * removing it from fragment.selectedUsers, so that the two always agree. It then redraws the rows
 * and calls showConfirmButton.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

/**
 * Ticks or unticks the tapped friend. With a cap (maxNum other than -1), a friend past the cap is
 * not ticked.
 */
class ItemClickHandler implements AdapterView.OnItemClickListener {

    final ChatInviteFragment fragment;

    ItemClickHandler(ChatInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's getItem returns InviteCandidate, so the cast holds for this list.
        InviteCandidate candidate = (InviteCandidate) parent.getItemAtPosition(position);
        // Unticking is checked first, so it always works, even at the cap.
        if (candidate.selected) {
            candidate.selected = false;
            fragment.selectedUsers.remove(candidate);
        } else if (fragment.maxNum != -1 && fragment.selectedUsers.size() >= fragment.maxNum) {
            // For example, maxNum 5 with five ticked: a sixth tap only shows the toast, and the
            // return skips the refresh because nothing changed.
            DialogUtils.showToast(fragment.getActivity(), fragment.getString(R.string.chat_invite_max, fragment.maxNum));
            return;
        } else {
            candidate.selected = true;
            fragment.selectedUsers.add(candidate);
        }
        // Redraws the ticks, then calls showConfirmButton, only after the selection has actually
        // changed.
        fragment.adapter.notifyDataSetChanged();
        fragment.showConfirmButton();
    }
}
