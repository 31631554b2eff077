/*
 * Wraps an activity's content in a view that scales, and shows a left or right menu behind it. The
 * constructor inflates the layout and detaches both side menus; attachToActivity then swaps this
 * view into the window in the content's place. openMenu picks the side, sets the pivot and runs
 * animate. closeMenu reuses the same pivot and menu, so the content scales back to exactly where
 * it came from. The shared MenuAnimatorListener adds and removes the current side menu through
 * showScrollViewMenu and hideScrollViewMenu.
 */
package com.sellatec.max.app.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meg7.widget.CircleImageView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sellatec.max.app.R;

/**
 * Side menu behind the activity. attachToActivity moves the activity's content into this view;
 * openMenu shrinks the content towards one side and fades the menu in, closeMenu undoes both. The
 * menu opens only through openMenu; swiping does not open it.
 */
public class ResideMenu extends FrameLayout {

	private final ImageView backgroundImage;
	private final CircleImageView avatarImage;
	private final ImageView vImage;
	private final TextView nameText;
	private final LinearLayout leftMenu;
	private final LinearLayout bottomMenu;
	ScrollView scrollViewLeftMenu;
	ScrollView scrollViewRightMenu;
	/**
	 * The side menu of the latest openMenu.
	 */
	ScrollView scrollViewMenu;
	/**
	 * Holds the activity's content; this is the view that scales, not the menus.
	 */
	final TouchDisableView contentView;
	final View.OnClickListener contentClickListener = new MenuToggleListener(this);
	MenuStateListener menuListener;
	private final Animator.AnimatorListener animationListener = new MenuAnimatorListener(this);
	/**
	 * Set before the animation starts, so isOpened already reports the target state while the
	 * animation runs.
	 */
	private boolean opened;
	/**
	 * Default 0.5: when the menu is open, the content shrinks to half its width and height.
	 */
	private float scaleValue = 0.5f;

	public ResideMenu(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.residemenu, this);
		backgroundImage = (ImageView) findViewById(R.id.iv_background);
		avatarImage = (CircleImageView) findViewById(R.id.guang_residemenu_iv_avatar);
		vImage = (ImageView) findViewById(R.id.iv_v);
		nameText = (TextView) findViewById(R.id.guang_residemenu_tv_name);
		leftMenu = (LinearLayout) findViewById(R.id.layout_left_menu);
		bottomMenu = (LinearLayout) findViewById(R.id.layout_bottom_menu);
		scrollViewLeftMenu = (ScrollView) findViewById(R.id.sv_left_menu);
		scrollViewRightMenu = (ScrollView) findViewById(R.id.sv_right_menu);
		// The side menus are added back only while a menu shows, and fade in from transparent.
		hideScrollViewMenu(scrollViewLeftMenu);
		hideScrollViewMenu(scrollViewRightMenu);
		scrollViewLeftMenu.setAlpha(0);
		scrollViewRightMenu.setAlpha(0);
		// A default, so that closeMenu and the animator listener have a menu to work on even
		// before any openMenu.
		scrollViewMenu = scrollViewLeftMenu;
		contentView = new TouchDisableView(context);
	}

	/**
	 * Puts the activity's content inside this menu and this menu in the content's place.
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		View content = decorView.getChildAt(0);
		// The content must leave the decor view before it can go into contentView, since a view
		// may have only one parent.
		decorView.removeViewAt(0);
		contentView.setChildView(content);
		// contentView is added after the inflated layout, so it draws above the background.
		addView(contentView);
		// Index 0 puts this menu where the content used to be among the decor view's children.
		decorView.addView(this, 0);
	}

	public void setBackground(int imageResId) {
		backgroundImage.setImageResource(imageResId);
	}

	public void setMenuListener(MenuStateListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * Swiping never opens this menu, so every direction is already disabled.
	 */
	public void setSwipeDirectionDisable(int direction) {
	}

	/**
	 * The content's size while the menu is open, as a fraction of its full size.
	 */
	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	/**
	 * Direction 0 adds to the main list of the left menu; any other value adds to the list at its
	 * bottom.
	 */
	public void addMenuItem(ResideMenuItem item, int direction) {
		if (direction == 0) {
			leftMenu.addView(item);
		} else {
			bottomMenu.addView(item);
		}
	}

	public CircleImageView getImageAvatar() {
		return avatarImage;
	}

	public ImageView getImageV() {
		return vImage;
	}

	public TextView getTextName() {
		return nameText;
	}

	public boolean isOpened() {
		return opened;
	}

	/**
	 * Direction 0 opens the left menu and moves the content right; any other value opens the right
	 * menu.
	 */
	public void openMenu(int direction) {
		scrollViewMenu = direction == 0 ? scrollViewLeftMenu : scrollViewRightMenu;
		opened = true;
		// Example with width 1000 and scale 0.5: pivot 1500 maps the content's edges 0 and 1000 to
		// 750 and 1250, so it shrinks towards the right; pivot -500 maps them to -250 and 250, so
		// it shrinks towards the left.
		contentView.setPivotX(direction == 0 ? getWidth() * 1.5f : getWidth() * -0.5f);
		contentView.setPivotY(getHeight() * 0.5f);
		animate(scaleValue, 1.0f);
	}

	public void closeMenu() {
		opened = false;
		// The pivot and scrollViewMenu stay as openMenu set them, so the content grows back into
		// place and the same side menu fades out.
		animate(1.0f, 0.0f);
	}

	/**
	 * Scales the content to scale and fades the current side menu to menuAlpha together.
	 * MenuAnimatorListener shows the menu at the start of an opening and hides it at the end of a
	 * closing.
	 */
	private void animate(float scale, float menuAlpha) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(contentView, "scaleX", scale),
				ObjectAnimator.ofFloat(contentView, "scaleY", scale),
				ObjectAnimator.ofFloat(scrollViewMenu, "alpha", menuAlpha));
		// Opening and closing both take 250 ms.
		set.setDuration(250);
		set.addListener(animationListener);
		set.start();
	}

	void showScrollViewMenu(View menu) {
		// The parent check makes repeated calls harmless: a view that already has a parent is not
		// added again.
		if (menu != null && menu.getParent() == null) {
			addView(menu);
		}
	}

	void hideScrollViewMenu(View menu) {
		if (menu != null && menu.getParent() != null) {
			removeView(menu);
		}
	}
}
