/*
 * A grid item listener that inserts the chosen emoji string into the chat's text field.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Puts the tapped emoji into the text field at the cursor.
 */
class EmotionItemClickListener implements AdapterView.OnItemClickListener {

    final ChatFragment fragment;

    EmotionItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String emotion = (String) parent.getItemAtPosition(position);
        // getSelectionStart is -1 when the field has no cursor, so Math.max falls back to the
        // start; any selected text is kept rather than replaced.
        fragment.textEdit.getText().insert(Math.max(fragment.textEdit.getSelectionStart(), 0), emotion);
    }
}
