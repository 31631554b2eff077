/*
 * Shows a two-tab city picker whose header buttons switch between a domestic list and a foreign
 * list. The domestic list is added under a tag on first creation and found again by tag after a
 * recreate, and a restored foreign list is hidden. updateTabColors restyles the two header buttons
 * to mark the active tab.
 */
package com.sellatec.max.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.fragment.CityListFragment;
import com.sellatec.max.app.view.fragment.ForeignCityListFragment;
import com.sellatec.max.app.view.widget.HeaderLayout;

public class CityListActivity extends BaseActivity {
	private static final String CITY_LIST_TAG = "cityListFragment";
	/**
	 * Tag for finding the foreign list fragment in the fragment manager.
	 */
	static final String FOREIGN_CITY_LIST_TAG = "foreignCityListFragment";
	ForeignCityListFragment foreignCityListFragment;
	CityListFragment cityListFragment;
	FragmentManager fragmentManager;
	boolean foreign;
	String cityType = "domestic";

	/**
	 * "left" gives the left button base-colored text on white and dims the right button; "right"
	 * does the mirror image. Any other string changes nothing.
	 */
	void updateTabColors( String action ) {
		Button leftButton = (Button)getHeaderLayout().getButton( HeaderLayout.ViewType.TITLE_CENTER_LEFT );
		Button rightButton = (Button)getHeaderLayout().getButton( HeaderLayout.ViewType.TITLE_CENTER_RIGHT );

		if( action.equals( "left" ) ) {
			leftButton.setTextColor( getResources().getColor( R.color.base_color ) );
			leftButton.setBackgroundResource( R.color.base_white );
			rightButton.setTextColor( getResources().getColor( R.color.base_white ) );
			rightButton.setBackgroundResource( R.color.dimens_tilt_background );
		} else if( action.equals( "right" ) ) {
			rightButton.setTextColor( getResources().getColor( R.color.base_color ) );
			rightButton.setBackgroundResource( R.color.base_white );
			leftButton.setTextColor( getResources().getColor( R.color.base_white ) );
			leftButton.setBackgroundResource( R.color.dimens_tilt_background );
		}
	}

	public void setForeign( boolean foreign ) {
		this.foreign = foreign;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// Adds a second content view at index 0 of the base ProgressLayout, ahead of the layout
		// the base onCreate already placed there.
		setContentView( R.layout.city_list_change );

		// The header is available here because the base onCreate has already looked it up.
		getHeaderLayout().setTitleButtons( getResources().getString( R.string.city_domestic ), new CityListLeftTabListener( this ),
				getResources().getString( R.string.city_foreign ), new CityListRightTabListener( this ) );
		fragmentManager = getSupportFragmentManager();
		// After a recreate the lists come back from the fragment manager under their tags.
		cityListFragment = (CityListFragment)fragmentManager.findFragmentByTag( CITY_LIST_TAG );
		foreignCityListFragment = (ForeignCityListFragment)fragmentManager.findFragmentByTag( FOREIGN_CITY_LIST_TAG );
		if( foreignCityListFragment != null ) {
			// A restored foreign list is hidden again, as the tabs start on the domestic one.
			fragmentManager.beginTransaction().hide( foreignCityListFragment ).show( cityListFragment ).commit();
		}
		// Added only when no tagged instance survived, so a recreate never adds a second domestic
		// list.
		if( cityListFragment == null ) {
			cityListFragment = new CityListFragment();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add( R.id.city_container, cityListFragment, CITY_LIST_TAG );
			fragmentTransaction.show( cityListFragment ).commit();
		}
	}

	/**
	 * Overrides the base default of false.
	 */
	@Override
	public boolean showProgressOnInited() {
		return true;
	}

}
