/*
 * Binds ContactPlatform entries from an indexed city-list style list into contact rows. bindView
 * starts with invite defaults for a contact that is only a phone number. When the contact has a
 * linked User, it switches to a followed or follow state, and then to a self state if that user is
 * the logged-in account. The chosen label, color and listener are applied at the end, and each row
 * also reports taps on the row itself to ContactActionListener as a profile click.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.widget.citylist.widget.BaseCityListAdapter;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

import java.util.List;

public class ContactAdapter extends BaseCityListAdapter {
	private Context context;
	/**
	 * Package-visible so the invite, follow and profile click listeners can call it.
	 */
	ContactActionListener listener;
	
	public ContactAdapter(Context context, int animation,
			List<CityItem> dictionary, ContactActionListener listener) {
		super(context, animation, dictionary);
		this.context = context;
		this.listener = listener;
	}


	@Override
	public void bindView(View rowView, CityItem item, int position) {
		View v = rowView.findViewById(R.id.infoRowContainer);
		TextView remarkNameTextView = ViewFinder.findView(v, R.id.user_text_remark_name);
		TextView maxNameTextView = ViewFinder.findView(v, R.id.contact_tv_max_name);
		Button actionButton = ViewFinder.findView(v, R.id.contact_btn_action);
		// Every item in the dictionary must be a ContactPlatform; any other CityItem causes a
		// ClassCastException here.
		ContactPlatform contactPlatform = (ContactPlatform) item;
		User userInfo = contactPlatform.getInfo();

		// Defaults describe a contact without an account: no avatar, the phone number as the
		// second line, and an invite button with a blue border and an invite listener.
		String avatar = "";
		String maxName = contactPlatform.getPhone();
		int actionResId = R.string.contact_list_invite;
		int actionTextColorId = R.color.base_1372F7;
		// The border is set before the branches because each of them replaces it with a plain
		// white color or an orange border.
		actionButton.setBackgroundResource(R.drawable.base_background_border_1372f7);
		View.OnClickListener actionListener = new ContactInviteClickListener(this, contactPlatform);
		
		if (userInfo != null) {
			avatar = userInfo.getAvatarThumbnail();
			maxName = context.getResources().getString(R.string.contact_list_max_name, userInfo.getName());

			// A user already followed gets a grey label on white with a null listener, so taps on
			// the button do nothing.
			if (userInfo.getIsFollowing() == 1) {
				actionResId = R.string.contact_list_followed;
				actionTextColorId = R.color.base_9E9E9E;
				actionButton.setBackgroundColor(context.getResources().getColor(R.color.base_white));
				actionListener = null;
			} else {
				actionResId = R.string.contact_list_follow;
				actionTextColorId = R.color.base_F95530;
				actionButton.setBackgroundResource(R.drawable.base_f95530_border);
				actionListener =  new ContactFollowClickListener(this, contactPlatform);
			}
			
			// Checked after the follow branch so it overrides it: when the contact is the current
			// account, the button shows the me label and has no action.
			if(userInfo.getId().equals(AVUser.getCurrentUser().getObjectId())) {
				actionResId = R.string.contact_list_me;
				actionTextColorId = R.color.base_9E9E9E;
				actionButton.setBackgroundColor(context.getResources().getColor(R.color.base_white));
				actionListener = null;
			}
		}

		remarkNameTextView.setText(contactPlatform.getDisplayInfo());
		
		// Label, color and listener are set on every bind, and passing null clears a listener left
		// on a recycled row, so no row keeps the previous contact's button.
		actionButton.setText(context.getResources().getString(actionResId));
		actionButton.setTextColor(context.getResources().getColor(actionTextColorId));
		actionButton.setOnClickListener(actionListener);
		maxNameTextView.setText(maxName);
        SimpleDraweeView avatarImageView = ViewFinder.findView(v, R.id.user_image_avatar_px_70);
        ImageUtils.setDraweeUri(avatarImageView, avatar);
        // Taps on the row container, apart from the button, are reported as a profile click for
        // this contact.
        v.setOnClickListener(new ContactProfileClickListener(this,contactPlatform));
    }
	
}
