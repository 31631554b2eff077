/*
 * Completes the reside menu's open and close transitions by checking isOpened when the animation
 * starts and when it ends. For an open menu, the start shows the menu scroll view and calls onOpen
 * if a listener is set. The end then disables touch on the content view and hands its clicks to
 * the menu's content click listener. For a closed menu, the end re-enables touch, removes that
 * click listener, hides both side menus and calls onClose if a listener is set.
 */
package com.sellatec.max.app.view.widget;

/**
 * listener of the menu animation
 */
class MenuAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final ResideMenu menu;
	
	MenuAnimatorListener(ResideMenu menu) {
		this.menu = menu;
	}
    
    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        if (menu.isOpened()) {
            // show menu items
        	menu.showScrollViewMenu(menu.scrollViewMenu);

            if (menu.menuListener != null)
            	menu.menuListener.onOpen();
        }
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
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

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    }
}
