/*
 * Callbacks that ContactAdapter's row listeners invoke with the tapped contact: open its profile,
 * invite it, or follow it.
 */
package com.sellatec.max.app.view.adapter;

import com.sellatec.max.app.entity.ContactPlatform;

public interface ContactActionListener{
	void onProfileClick(ContactPlatform platform);
	void onInviteClick(ContactPlatform platform);
	void onFollowClick(ContactPlatform platform);
}
