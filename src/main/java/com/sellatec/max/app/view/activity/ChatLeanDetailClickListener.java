/*
 * Click listener for a ChatLeanActivity view that opens ChatDetailActivity with an explicit Intent
 * started from the held activity.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;
import android.view.View;

class ChatLeanDetailClickListener implements View.OnClickListener{
    private final ChatLeanActivity activity;

    ChatLeanDetailClickListener (ChatLeanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ChatDetailActivity.class));
    }
}
