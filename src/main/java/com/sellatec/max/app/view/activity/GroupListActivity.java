/*
 * Hosts a GroupListFragment in the container of the default layout. It adds the fragment only on a
 * first launch, since the fragment manager restores it after a recreate.
 */
package com.sellatec.max.app.view.activity;

import android.os.Bundle;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.fragment.GroupListFragment;

/**
 * 群组列表
 */
public class GroupListActivity extends BaseActivity {

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_travel_create );
		if( savedInstanceState == null ) {
			getSupportFragmentManager().beginTransaction().add( R.id.container, new GroupListFragment() ).commit();
		}
	}
}
