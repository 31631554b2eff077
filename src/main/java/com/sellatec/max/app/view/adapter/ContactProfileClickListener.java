/*
 * Click handler on a contact row's container; it reports the bound ContactPlatform to the
 * ContactAdapter listener as onProfileClick, whatever state the action button is in.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.ContactPlatform;

class ContactProfileClickListener implements  View.OnClickListener{
    final ContactAdapter adapter;
    final ContactPlatform platform;
    ContactProfileClickListener(ContactAdapter adapter, ContactPlatform platform){
        this.adapter = adapter;
        this.platform = platform;
    }
    @Override
    public void onClick(View view) {
        this.adapter.listener.onProfileClick(platform);
    }
}
