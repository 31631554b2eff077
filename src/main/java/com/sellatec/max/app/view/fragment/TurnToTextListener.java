/*
 * Click listener bound to one ChatFragment; any click calls showTextInput, whatever view was
 * clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Switches the chat input to the text field.
 */
class TurnToTextListener implements View.OnClickListener {

    final ChatFragment fragment;

    TurnToTextListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showTextInput();
    }
}
