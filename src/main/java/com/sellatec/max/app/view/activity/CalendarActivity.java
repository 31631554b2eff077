/*
 * Shows the calendar page for the range in the serializable Date extras "startDate" and "endDate";
 * an absent extra passes null.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

import java.util.Date;

public class CalendarActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showCalendar( (Date)intent.getSerializableExtra( "startDate" ), (Date)intent.getSerializableExtra( "endDate" ) );
	}

}
