/*
 * Click listener bound to one ChatFragment; any click calls showRecordInput, whatever view was
 * clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Switches the chat input to the record button.
 */
class TurnToAudioListener implements View.OnClickListener {

    final ChatFragment fragment;

    TurnToAudioListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showRecordInput();
    }
}
