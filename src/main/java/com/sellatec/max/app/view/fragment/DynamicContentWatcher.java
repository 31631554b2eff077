/*
 * Keeps a post's text free of line breaks and within a length limit, and updates the character
 * counter on every change.
 */
package com.sellatec.max.app.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellatec.max.app.util.DialogUtils;

class DynamicContentWatcher implements TextWatcher {
    final DynamicCreateFragment dynamicFragment;

    /**
     * Read once from warnAfterText when the watcher is built, so that text must already hold a
     * plain integer or parseInt throws.
     */
    int maxLength;
    String currentText;

    DynamicContentWatcher(DynamicCreateFragment f) {
        dynamicFragment = f;

        maxLength = Integer.parseInt(dynamicFragment.warnAfterText.getText().toString());
        currentText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No code here
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example with maxLength 140: pasting 150 characters cuts the text to its first 140, puts
        // the cursor at 140 and shows "140". Typing Enter after "ab" rewrites the text to "ab" and
        // sets the counter to 2.
        currentText = s.toString().replaceAll("(\r\n|\r|\n|\n\r)", "");
        if (currentText.length() > maxLength) {
            dynamicFragment.contentInput.setText(currentText.substring(0, maxLength));
            dynamicFragment.contentInput.setSelection(maxLength);
            dynamicFragment.warnPreText.setText(String.valueOf(maxLength));
            DialogUtils.showToast(dynamicFragment.context, "动态内容长度不能超过140");
        } else {
            // setText here fires this watcher again. On that second pass nothing is left to strip,
            // so the text is not set a third time.
            if (!currentText.equals(s.toString())) {
                dynamicFragment.contentInput.setText(currentText);
                dynamicFragment.contentInput.setSelection(currentText.length());
            }
            dynamicFragment.warnPreText.setText(String.valueOf(currentText.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No code here
    }
}
