/*
 * Watches the chat input and switches the fragment between its send button state and its add
 * button state.
 */
package com.sellatec.max.app.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the send button while the field holds text, and the add button while it is empty.
 */
class InputTextWatcher implements TextWatcher {

    final ChatFragment fragment;

    InputTextWatcher(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the final text matters, so the before and during callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, including text set from code, so clearing the field from
        // code also brings back the add button.
        if (s.length() > 0) {
            fragment.showSendButtonState();
        } else {
            fragment.showAddButtonState();
        }
    }
}
