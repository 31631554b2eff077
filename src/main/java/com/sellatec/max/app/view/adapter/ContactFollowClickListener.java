/*
 * Click handler for the follow button of a contact row; it passes the bound ContactPlatform to the
 * ContactAdapter listener's onFollowClick.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.ContactPlatform;

class ContactFollowClickListener implements View.OnClickListener{
   final ContactAdapter adapter;
   final ContactPlatform platform;
    ContactFollowClickListener(ContactAdapter adapter, ContactPlatform platform){
        this.adapter = adapter;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFollowClick(platform);
    }
}
