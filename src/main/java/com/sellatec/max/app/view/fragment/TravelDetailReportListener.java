/*
 * Sheet item that reports the loaded activity by its id and shows the fragment's loading dialog,
 * creating it on first use. The same loadingView is shared with the comment delete item.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

class TravelDetailReportListener implements SheetItemListener {

    final TravelDetailFragment fragment;

    TravelDetailReportListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        if (fragment.loadingView == null) {
            fragment.loadingView = new LoadingDialog(fragment.context);
        }
        CityListHost router = fragment.getPresenter();
        router.reportActivity(fragment.activity.getId());
        fragment.loadingView.show();
    }
}
