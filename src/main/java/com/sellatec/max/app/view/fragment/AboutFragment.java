/*
 * Shows the about page, with a version label and a header that has the about title and no back
 * button. initViews runs once the host activity exists and fills the label with the app's version
 * name, formatted through the version string resource. As a user view it reports HOME_ABOUT_UI as
 * its query type, and it ignores any params passed to showParams.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserParamsView;
import com.sellatec.max.app.view.ui.UserQueryType;

import java.util.Map;

public class AboutFragment extends BaseUserFragment implements
		View.OnClickListener, UserParamsView {
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_about, container, false);

	}

    @Override
    protected void initHeader() {
        header.setTitle(R.string.home_about);
        header.clearBackButton();
    }

    @Override
    protected void initViews() {
        TextView tvVersion = (TextView) ViewFinder.findView(getView(), R.id.about_tv_version);
        // The version string resource takes the version name as its format argument.
        String tv = context.getString(R.string.version, SystemUtils.getVersionName());
        tvVersion.setText(tv);
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

    @Override
    public UserQueryType getQueryType() {
        return UserQueryType.HOME_ABOUT_UI;
    }

    @Override
    public void showParams(Map<String, Object> params) {
        
    }
}
