/*
 * Base for these screens: onCreate sets the activity_base frame, finds its ProgressLayout and
 * routes every later setContentView into it. It then builds an AppNavigator and, on a first launch
 * only, passes it with the intent to handleIntent, the hook subclasses override to pick their
 * page. From onResume to onPause the navigator is attached to the MainPresenter, and each instance
 * stays registered with ActivityStack for its lifetime. Touch events reach registered listeners
 * before normal dispatch, and back presses go first to the fragment set through
 * setSelectedFragment.
 */
package com.sellatec.max.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.avos.avoscloud.AVAnalytics;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.presenter.MainPresenter;
import com.sellatec.max.app.util.ActivityStack;
import com.sellatec.max.app.view.AppNavigator;
import com.sellatec.max.app.view.PageNavigator;
import com.sellatec.max.app.view.fragment.BaseFragment;
import com.sellatec.max.app.view.fragment.FragmentSelectionListener;
import com.sellatec.max.app.view.widget.HeaderLayout;
import com.sellatec.max.app.view.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements FragmentSelectionListener {
	private MainPresenter mMainPresenter;
	private PageNavigator mDisplay;
	/**
	 * Fragment that gets first refusal on back presses; set by setSelectedFragment, and null means
	 * none.
	 */
	private BaseFragment mBackHandedFragment;
	private ProgressLayout mProgressLayout;
	private HeaderLayout mHeaderLayout;

	private ArrayList<MotionEventListener> myTouchListeners = new ArrayList<MotionEventListener>();

	@Override
	public boolean dispatchTouchEvent( MotionEvent ev ) {

		// Each listener sees every event, in registration order, before normal dispatch and
		// whatever its result. A listener must not register or unregister during this loop, or the
		// for-each throws ConcurrentModificationException.
		for( MotionEventListener listener : myTouchListeners ) {
			listener.onMotionEvent( ev );
		}

		return super.dispatchTouchEvent( ev );
	}

	/**
	 * Duplicates are kept, so a listener added twice is called twice and needs two removals.
	 */
	public void registerMyTouchListener( MotionEventListener listener ) {
		myTouchListeners.add( listener );
	}

	public void unRegisterMyTouchListener( MotionEventListener listener ) {
		myTouchListeners.remove( listener );
	}

	/**
	 * The default does nothing. It runs inside onCreate before the header and presenter are looked
	 * up, so getHeaderLayout and getmMainPresenter still return null here.
	 */
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
	}

	protected int getContentViewLayoutId() {
		return R.layout.activity_travel_create;
	}

	public boolean showProgressOnInited() {
		return false;
	}

	/**
	 * The default builds a new empty list on every call.
	 */
	public List<Integer> getProgressSkipIds() {
		return new ArrayList<Integer>();
	}

	public ProgressLayout getProgressLayout() {
		return mProgressLayout;
	}

	public PageNavigator getPageNavigator() {
		return mDisplay;
	}

	public MainPresenter getmMainPresenter() {
		return mMainPresenter;
	}

	public HeaderLayout getHeaderLayout() {
		return mHeaderLayout;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// The frame is set through super so it skips the override below. mProgressLayout must be
		// found before any other setContentView call, because those calls add into it.
		super.setContentView( R.layout.activity_base );
		mProgressLayout = (ProgressLayout)findViewById( R.id.base_activity_content );

		setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		mDisplay = new AppNavigator( this );
		setContentView( getContentViewLayoutId() );
		// Skipped after a recreate, so restored state is not navigated a second time.
		if( savedInstanceState == null ) {
			handleIntent( getIntent(), getPageNavigator() );
		}

		// Looked up after the content layouts are added, so the view can come from either layout.
		mHeaderLayout = (HeaderLayout)findViewById( R.id.headerLayout );
		mMainPresenter = AppContext.fromContext( this ).getDataManager();

		ActivityStack.register( this );
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropped here so a destroyed screen no longer holds its navigator.
		mDisplay = null;
		ActivityStack.unregister( this );
	}

	@Override
	protected void onPause() {
		// Stops the presenter and detaches this screen's navigator before pausing; onResume
		// reattaches the navigator and then calls init.
		mMainPresenter.destroy();
		mMainPresenter.removeDisplay( mDisplay );
		super.onPause();
		AVAnalytics.onPause( this );
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMainPresenter.setDisplay( mDisplay );
		mMainPresenter.init();
		AVAnalytics.onResume( this );
	}

	@Override
	public void onBackPressed() {
		// A fragment returning true consumes the press. Otherwise a count of 0 uses the default
		// handling. A count of 1 pops and then also runs the default handling, and a count of 3
		// only pops, leaving two entries.
		BaseFragment tempHandedFragment = mBackHandedFragment;
		if( tempHandedFragment != null && tempHandedFragment.onBackPressed() ) {

		} else {
			int stackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
			if( stackEntryCount == 0 ) {
				super.onBackPressed();
			} else {
				getSupportFragmentManager().popBackStack();
				if( stackEntryCount == 1 ) {
					super.onBackPressed();
				}
			}
		}
	}

	@Override
	public void setContentView( int layoutResID ) {
		LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Inflating with a null parent drops the root's own layout params, so the view overload
		// below supplies MATCH_PARENT ones.
		setContentView( inflater.inflate( layoutResID, null ) );
	}

	@Override
	public void setContentView( View view ) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
		// Index 0 puts the content first among the ProgressLayout's children, ahead of any views
		// already in it.
		mProgressLayout.addView( view, 0, params );
	}

	@Override
	public void setSelectedFragment( BaseFragment selectedFragment ) {
		this.mBackHandedFragment = selectedFragment;
	}

	public void onFragmentInteraction( Uri uri ) {
	}
}
