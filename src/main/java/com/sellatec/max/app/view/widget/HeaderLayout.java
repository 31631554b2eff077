/*
 * Builds the screen header bar by inflating a fixed header layout once and keeping references to
 * its title, buttons, side containers, status tip strip and tab strip. Callers then switch the
 * centre between a plain or clickable title and a pair of buttons, fill the left and right
 * containers with image or text buttons, and drive the tip strip through the running and creation
 * states. Several tip states post a task on a Handler that runs on the calling thread's Looper
 * about 3000 ms later. setupTabs links the tab strip to a ViewPager and styles each tab from the
 * adapter's custom view.
 */
package com.sellatec.max.app.view.widget;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.adapter.DynamicPagerAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

public class HeaderLayout extends LinearLayout {

	/**
	 * Picks which side container addTextButton, addTextButtonRes and addImageButton place their
	 * view in.
	 */
	public static enum LeftOrRight {
		LEFT, RIGHT;
	}

	/**
	 * Set once by initViews from the inflated header, which both constructors call; every public
	 * method uses these references and assumes the ids exist in the layout.
	 */
	View headerView;
	TextView titleText,tipMessage;
	ImageView titleImage,tipArrow;
	Button leftButton, rightButton, middleButton;
	LinearLayout leftContainer, rightContainer,centerContainer;
	RelativeLayout tipLayout,tabsLayout;
	LayoutInflater inflater;
	TabLayout tabLayout;

	public HeaderLayout(Context context) {
		super(context);
		initViews();
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflater = LayoutInflater.from(getContext());
		// Inflated with no parent, so the root's layout_ attributes are dropped and addView below
		// gives it LinearLayout's default wrap-content params.
		headerView = inflater.inflate(R.layout.view_base_header_layout, null,
				false);
		titleText = (TextView) headerView.findViewById(R.id.header_title_text);
		titleImage = (ImageView) headerView.findViewById(R.id.header_title_image);
		leftButton = (Button) headerView.findViewById(R.id.bt_title_left);
		middleButton = (Button) headerView.findViewById(R.id.bt_title_middle);
		rightButton = (Button) headerView.findViewById(R.id.bt_title_right);

		leftContainer = (LinearLayout) headerView
				.findViewById(R.id.leftContainer);
		rightContainer = (LinearLayout) headerView
				.findViewById(R.id.rightContainer);
		centerContainer = (LinearLayout) headerView.findViewById(R.id.centerContainer);

		tipLayout = ViewFinder.findView(headerView, R.id.layout_tip);
		tipMessage  = ViewFinder.findView(headerView, R.id.tv_message);
		tipArrow  = ViewFinder.findView(headerView, R.id.iv_arrow);

		tabsLayout = ViewFinder.findView(headerView,R.id.layout_tabs);
		tabLayout = ViewFinder.findView(headerView,R.id.tabs);

		addView(headerView);

		// The header starts with the tip strip and tab strip hidden; showTip and setupTabs are
		// what make them appear.
		hideTip();
		hideTabs();

	}


	public int getTitleContainerResId(){
		return centerContainer.getId();
	}
	public String getTitleText(){
		return titleText.getText().toString();
	}

	public void hide() {
		setVisibility(GONE);
	}
	
	/**
	 * A null listener falls back to a BackClickListener bound to this header, so the back image
	 * always has a click handler.
	 */
	public void setBackButton(OnClickListener listener) {
		if (listener == null) {
			listener = new BackClickListener(this);
		}

		this.addImageButton(R.mipmap.ic_back, listener, LeftOrRight.LEFT);
	}

	/**
	 * Passes null on to setBackButton, so the left side ends up holding the back image with the
	 * default BackClickListener rather than being emptied.
	 */
	public void clearBackButton() {
		setBackButton(null);
	}

	public void setAddButton(OnClickListener listener) {
		this.addImageButton(R.mipmap.ic_person_add, listener, LeftOrRight.RIGHT);

	}

	/**
	 * removeAllViews is skipped when the right container already has no children.
	 */
	public void clearRightContainer() {
		if (rightContainer.getChildCount() > 0) {
			rightContainer.removeAllViews();
		}
	}

	public void clearLeftContainer() {
		leftContainer.removeAllViews();
	}

	/**
	 * Replaces whatever is on the left with one inflated view: a local icon from resId plus a
	 * Drawee image loaded from url; the click listener sits on the whole headerLeft row.
	 */
	public void addLeftImage(int resId, String url,OnClickListener listener) {
		View view = inflater.inflate(R.layout.view_base_header_left, null,false);

		LinearLayout headerLeft = (LinearLayout) view.findViewById(R.id.headerLeft);
		ImageButton leftButton = (ImageButton) view.findViewById(R.id.imageLeft);
		SimpleDraweeView rightImage = (SimpleDraweeView) view.findViewById(R.id.imageRight);
		leftButton.setImageResource(resId);
		ImageUtils.setDraweeUri(rightImage,url);

		headerLeft.setOnClickListener(listener);
		leftContainer.removeAllViewsInLayout();
		leftContainer.addView(view);
	}


	/**
	 * Appends to the chosen container without clearing it, so repeated calls stack buttons side by
	 * side; returns the inner TextView, not the inflated root.
	 */
	public View addTextButton(String text, OnClickListener listener,
			LeftOrRight leftOrRight) {
		 View view = inflater.inflate(
				R.layout.view_base_header_btn, null, false);
		TextView textButton = (TextView) view.findViewById(R.id.textBtn);
		textButton.setText(text);
		textButton.setOnClickListener(listener);
		switch (leftOrRight) {
			case LEFT:
				leftContainer.addView(view);
				break;
			case RIGHT:
				rightContainer.addView(view);
				break;
		}
		return textButton;
	}

	public View addTextButtonRes(int titleRes, OnClickListener listener,
			LeftOrRight leftOrRight) {
		View view = inflater.inflate(
				R.layout.view_base_header_btn, null, false);
		TextView textButton = (TextView) view.findViewById(R.id.textBtn);
		textButton.setText(titleRes);
		textButton.setOnClickListener(listener);
		switch (leftOrRight) {
			case LEFT:
				leftContainer.addView(view);
				break;
			case RIGHT:
				rightContainer.addView(view);
				break;
		}
		return textButton;
	}

	/**
	 * Unlike the text variants, this clears the chosen container first, so each side holds at most
	 * the one image button added last.
	 */
	public void addImageButton(int resId, OnClickListener listener,
			LeftOrRight leftOrRight) {
		View view = inflater.inflate(R.layout.view_base_header_imagebtn,
				null, false);
		ImageButton imageButton = (ImageButton) view
				.findViewById(R.id.imageBtn);
		imageButton.setImageResource(resId);
		imageButton.setOnClickListener(listener);
		switch (leftOrRight) {
			case LEFT:
				leftContainer.removeAllViewsInLayout();
				leftContainer.addView(view);
				break;
			case RIGHT:
				rightContainer.removeAllViewsInLayout();
				rightContainer.addView(view);
				break;
		}
	}

	/**
	 * Hides the title and its image and drops the centre click listener, then shows the left and
	 * right buttons; a null listener keeps whatever listener the button already had.
	 */
	public void setTitleButtons(String leftText, OnClickListener leftListener,
			String rightText, OnClickListener rightListener) {
		titleText.setVisibility(GONE);
		titleImage.setVisibility(GONE);
		centerContainer.setOnClickListener(null);
		this.leftButton.setText(leftText);
		this.rightButton.setText(rightText);
		this.leftButton.setVisibility(VISIBLE);
		this.rightButton.setVisibility(VISIBLE);
		if (leftListener != null) {
			leftButton.setOnClickListener(leftListener);
		}
		if (rightListener != null) {
			rightButton.setOnClickListener(rightListener);
		}
	}

	public void setTitle(String title) {
		setTitle(title,null);
	}
	/**
	 * Hides all three centre buttons; a non-null listener also shows titleImage and makes the
	 * whole centre container clickable, while null hides the image and removes the click.
	 */
	public void setTitle(String title,OnClickListener listener) {
		this.leftButton.setVisibility(View.GONE);
		this.middleButton.setVisibility(View.GONE);
		this.rightButton.setVisibility(View.GONE);
		this.titleText.setText(title);
		this.titleText.setVisibility(VISIBLE);

		if (listener != null) {
			titleImage.setVisibility(VISIBLE);
			centerContainer.setOnClickListener(listener);
		}else {
			titleImage.setVisibility(GONE);
			centerContainer.setOnClickListener(null);
		}
	}

	public void setTitle(int titleRes) {
		setTitle(getContext().getString(titleRes),null);
	}
	public void setTitle(int titleRes,OnClickListener listener) {
		setTitle(getContext().getString(titleRes),listener);
	}



	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
	 * has one; HeaderRefreshTask gets this header and runs about 3000 ms later.
	 */
	public void showRunningSuccess() {
		this.showTip();
		tipArrow.setVisibility(GONE);
		tipMessage.setText(AppContext.getInstance().getString(R.string.running_create_success));
		tipLayout.setBackgroundColor(getResources().getColor(R.color.base_9EDEFF));
		Handler handler = new Handler();
		handler.postDelayed(new HeaderRefreshTask(this), 3000);
	}

	public void showTip(){
		if (tipLayout != null && tipLayout.getVisibility() != VISIBLE) {
			tipLayout.setVisibility(VISIBLE);
		}
	}
	public void hideTip(){
		if (tipLayout != null && tipLayout.getVisibility() != GONE) {
			tipLayout.setVisibility(GONE);
		}
	}

	/**
	 * The background is set after the post, but while this method is still running on the same
	 * thread, so it is applied before HeaderUpdateTask can run.
	 */
	public void showRunningFailure() {
		this.showTip();
		tipArrow.setVisibility(GONE);
		tipMessage.setText(AppContext.getInstance().getString(R.string.running_create_failure));
		Handler handler = new Handler();
		handler.postDelayed(new HeaderUpdateTask(this), 3000);
		tipLayout.setBackgroundColor(getResources().getColor(R.color.base_fff796));
	}

	public void showUploading(){
		this.showTip();
		tipArrow.setVisibility(GONE);
		tipMessage.setText(AppContext.getInstance().getString(R.string.running_create_uploading));
		tipLayout.setBackgroundColor(getResources().getColor(R.color.base_9EDEFF));
	}

	// type codes: 1 status, 5 activity, 9 draft
	public void showCreating(int type){
		this.showTip();
		// Any code other than 1, 5 or 9 leaves text at its initial value and that is what gets
		// formatted into state_creating.
		String text = "";
		if (type == 1){
			text = AppContext.getInstance().getString(R.string.state_type_status);
		}else if (type == 5){
			text = AppContext.getInstance().getString(R.string.state_type_activity);
		}else if (type == 9){
			text = AppContext.getInstance().getString(R.string.state_type_drafts);
		}
		tipArrow.setVisibility(GONE);
		tipMessage.setText(AppContext.getInstance().getString(R.string.state_creating,text));
		tipLayout.setBackgroundColor(getResources().getColor(R.color.base_9EDEFF));
	}

	// type codes: 2 status, 6 activity, 10 draft
	public void showCreateSuccess(int type,ItemSelectListener listener){
		// The listener is called before anything else, so it must not be null; for example type 6
		// selects 6 and then shows the activity success text.
		listener.select(type);
		this.showTip();
		String text = "";
		if (type == 2){
			text = AppContext.getInstance().getString(R.string.state_type_status);
		}else if (type == 6){
			text = AppContext.getInstance().getString(R.string.state_type_activity);
		}else if (type == 10){
			text = AppContext.getInstance().getString(R.string.state_type_drafts);
		}
		tipArrow.setVisibility(GONE);
		tipMessage.setText(AppContext.getInstance().getString(R.string.state_create_success,text));
		tipLayout.setBackgroundColor(getResources().getColor(R.color.base_9EDEFF));

		Handler handler = new Handler();
		handler.postDelayed(new HeaderRefreshRunnable(this), 3000);
	}

	// type codes: 3 status, 7 activity, 11 draft
	public void showCreateFailed(int type,ItemSelectListener listener){
		// For example type 3 or 7 takes the else branch below: the arrow is shown and the tip
		// becomes clickable; only 11 takes the draft branch with its delayed task.
		this.showTip();
		String text = "";
		if (type == 3){
			text = AppContext.getInstance().getString(R.string.state_type_status);
		}else if (type == 7){
			text = AppContext.getInstance().getString(R.string.state_type_activity);
		}else if (type == 11){
			text = AppContext.getInstance().getString(R.string.state_type_drafts);
		}
		//draft
		if (type == 11){
			// In the draft case the listener is notified at once, while in other cases it is only
			// handed to HeaderTabClickListener with the type for when the tip is clicked.
			listener.select(type);
			tipArrow.setVisibility(GONE);
			tipMessage.setText(AppContext.getInstance().getString(R.string.state_create_failed_drafts,text));
			Handler handler = new Handler();
			handler.postDelayed(new HeaderDelayRunnable(this), 3000);
		}else {
			tipArrow.setVisibility(VISIBLE);
			tipMessage.setText(AppContext.getInstance().getString(R.string.state_create_failed,text));
			// The click listener is installed on tipLayout and is not removed by any other method
			// shown here.
			tipLayout.setOnClickListener(new HeaderTabClickListener(this,listener,type));
		}
		tipLayout.setBackgroundColor(getResources().getColor(R.color.base_fff796));
	}

	/**
	 * Hides the whole tab area; unlike hideTip it has no null check, since tabsLayout is found in
	 * initViews.
	 */
	public void hideTabs(){
		tabsLayout.setVisibility(GONE);
	}

	/**
	 * Call after the pager's adapter is set, since setupWithViewPager creates tabs from it and the
	 * loop reads getTabCount; each tab's custom view, from viewPagerAdapter.getTabView, must
	 * contain textView and below_line.
	 */
	public void setupTabs(ViewPager viewPager,DynamicPagerAdapter viewPagerAdapter){
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setOnTabSelectedListener(new TabSelectedListener(viewPager));

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			View customView = viewPagerAdapter.getTabView(i);
			tab.setCustomView(customView);
			tab.setTag(customView);
			TextView tabTitle = ((TextView) customView.findViewById(R.id.textView));
			View belowLine = customView.findViewById(R.id.below_line);

			// Only the first tab starts highlighted, in the accent colour with its underline
			// shown; all others are grey with no underline.
			if (i == 0){
				tabTitle.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_f95530));
				belowLine.setVisibility(VISIBLE);
			}else {
				tabTitle.setTextColor(AppContext.getInstance().getResources().getColor(R.color.base_9E9E9E));
				belowLine.setVisibility(GONE);
			}

			String dynamicTabTitle = AppContext.getInstance().getString(R.string.topic_title);
			// Only the tab whose text equals topic_title gets the tab_unread badge, and that view
			// must then exist.
			if (dynamicTabTitle.equals(tabTitle.getText().toString())){
				// The stored flag "dynamicUnRead" defaults to false; a false value shows the badge
				// and true hides it.
				boolean isRed = (boolean) PrefsUtils.getPref(AppContext.getInstance(),"dynamicUnRead",false);
				if (!isRed){
					View tabUnRead = customView.findViewById(R.id.tab_unread);
					tabUnRead.setVisibility(VISIBLE);
				}else {
					customView.findViewById(R.id.tab_unread).setVisibility(GONE);
				}
			}

		}
		tabsLayout.setVisibility(VISIBLE);
	}

	/**
	 * Any value other than the two side types, including TITLE_CENTER_MIDDLE and null, returns the
	 * middle button.
	 */
	public View getButton(ViewType type) {
		if (type == ViewType.TITLE_CENTER_LEFT) {
			return leftButton;
		} else if (type == ViewType.TITLE_CENTER_RIGHT) {
			return rightButton;
		} else {
			return middleButton;
		}
	}

	public enum ViewType {
		TITLE_CENTER_LEFT, TITLE_CENTER_MIDDLE, TITLE_CENTER_RIGHT;
	}

}
