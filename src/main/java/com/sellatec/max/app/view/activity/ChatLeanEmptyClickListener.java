/*
 * Click listener that holds a ChatLeanActivity and performs no action when its view is clicked.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;

class ChatLeanEmptyClickListener implements View.OnClickListener{
    private final ChatLeanActivity activity;

    ChatLeanEmptyClickListener (ChatLeanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
