package com.sellatec.max.app.view.widget;

import android.view.View;

/**
 * listener of a click on the main view
 *
 */
class MenuToggleListener implements View.OnClickListener {
	final ResideMenu menu;
	
	MenuToggleListener(ResideMenu menu) {
		this.menu = menu;
	}

    @Override
    public void onClick(View v) {
        // A click on the content only closes an open menu; it never opens one.
        if (menu.isOpened())
            menu.closeMenu();
    }
}
