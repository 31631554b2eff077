/*
 * Click handler for the chat send button; it reads and writes ChatFragment's textEdit and
 * conversation fields directly.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.avoscloud.leanchatlib.controller.MessageAgent;

/**
 * Sends the typed text to the conversation and empties the field. Nothing is sent before the
 * conversation is shown, or when the field is empty.
 */
class SendListener implements View.OnClickListener {

    final ChatFragment fragment;

    SendListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String text = fragment.textEdit.getText().toString();
        if (fragment.conversation != null && !TextUtils.isEmpty(text)) {
            new MessageAgent(fragment.conversation).sendText(text);
            // Cleared only when a send was started, so text typed before the conversation exists
            // stays in the field.
            fragment.textEdit.setText("");
        }
    }
}
