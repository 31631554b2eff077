/*
 * Shows the disclaimer text from the "disclaimer" config parameter in a text view. The header gets
 * the disclaimer title and a back button. The text is logged and then displayed as it is.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.ui.TravelView;

/**
 * 免责声明页面.
 */
public class DisclaimerFragment extends BaseTravelFragment implements
        TravelView {

    @Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.exempt_statement);
		actionBarHelper.showBackButton();
	}

    @Override
    protected void initViews() {
        // The base setup runs before the text view is looked up.
        super.initViews();

        // Read each time the views are built, so a changed config value appears the next time the
        // page opens.
        String exemptStatement =  AppContext.getInstance().getConfigParam("disclaimer");
        LogUtils.logInfo("disclaimer = " + exemptStatement);
        TextView editText = (TextView) ViewFinder.findView(getView(),
                R.id.exempt_statement_text);
        editText.setText(exemptStatement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_disclaimer, container,
                false);
    }



    @Override
    public TravelQueryType getQueryType() {
        return TravelQueryType.TRAVEL_DISCLAIMER;
    }
}
