/*
 * Writes the switch state as the mute value for the current conversation in the current user's
 * rooms table: 1 when checked, 0 when unchecked, on every change.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.CompoundButton;

import com.avoscloud.leanchatlib.db.RoomsTable;

class MuteCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ChatDetailFragment fragment;

    MuteCheckedListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mute = isChecked ? 1 : 0;

        RoomsTable.getCurrentUserInstance().updateMute(ChatDetailFragment.getCurrentConversation().getConversationId(), mute);
    }

}
