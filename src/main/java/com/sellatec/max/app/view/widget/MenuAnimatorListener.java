package com.sellatec.max.app.view.widget;

/**
 * listener of the menu animation
 */
class MenuAnimatorListener implements com.nineoldandroids.a.b {
	final ResideMenu menu;
	
	MenuAnimatorListener(ResideMenu menu) {
		this.menu = menu;
	}
    
    /**
     * Only scrollViewMenu is shown here. onOpen is called after it, and only if a listener is set.
     */
    @Override
    public void a(com.nineoldandroids.a.a animation) {
        if (menu.isOpened()) {
            // show menu items
        	menu.showScrollViewMenu(menu.scrollViewMenu);

            if (menu.menuListener != null)
            	menu.menuListener.onOpen();
        }
    }

    @Override
    public void b(com.nineoldandroids.a.a animation) {
        // While the menu is open, touches on the content are disabled and a click closes the menu.
        // Closing restores touch, hides both side menus, and then calls onClose.
        if (menu.isOpened()) {
            menu.contentView.setTouchDisabled(true);
            menu.contentView.setOnClickListener(menu.contentClickListener);
        } else {
            menu.contentView.setTouchDisabled(false);
            menu.contentView.setOnClickListener(null);

            // hide menu items
            menu.hideScrollViewMenu(menu.scrollViewLeftMenu);
            menu.hideScrollViewMenu(menu.scrollViewRightMenu);
            
            if (menu.menuListener != null)
            	menu.menuListener.onClose();
        }
    }

    /**
     * Intentionally does nothing.
     */
    @Override
    public void c(com.nineoldandroids.a.a animation) {
    }
}
