/*
 * Connects the record button to the chat: each finished recording is sent at once as an audio
 * message.
 */
package com.sellatec.max.app.view.fragment;

import com.avoscloud.leanchatlib.controller.MessageAgent;
import com.avoscloud.leanchatlib.view.RecordButton;

/**
 * Sends a finished recording to the conversation as a voice message, once the conversation is
 * shown.
 */
class RecordEventListener implements RecordButton.RecordEventListener {

    final ChatFragment fragment;

    RecordEventListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinishedRecord(String audioPath) {
        // A recording that finishes before the conversation exists is dropped.
        if (fragment.conversation != null) {
            // A new MessageAgent for each message, built on the conversation the fragment
            // currently holds.
            new MessageAgent(fragment.conversation).sendAudio(audioPath);
        }
    }
}
