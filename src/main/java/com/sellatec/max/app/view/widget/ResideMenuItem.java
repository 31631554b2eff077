/*
 * Builds one menu row from a layout resource and fills its icon and title once, at construction.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;

/**
 * One row of a ResideMenu: an icon and its title.
 */
public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int iconResId, String title) {
		super(context);
		// Passing this as the root attaches the inflated views to this row, so the lookups below
		// find them.
		LayoutInflater.from(context).inflate(R.layout.residemenu_item, this);
		((ImageView) findViewById(R.id.iv_icon)).setImageResource(iconResId);
		((TextView) findViewById(R.id.tv_title)).setText(title);
	}
}
