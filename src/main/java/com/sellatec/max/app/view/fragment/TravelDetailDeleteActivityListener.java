/*
 * Sheet item handler on the travel detail page: whatever position is tapped, it asks the presenter
 * to delete fragment.activityId and shows a loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * Deletes the whole activity by its id. The page closes when the deletion comes back
 * (showReplyTo).
 */
class TravelDetailDeleteActivityListener implements SheetItemListener {

    final TravelDetailFragment fragment;

    TravelDetailDeleteActivityListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int position) {
        // The dialog is made once and kept on the fragment, so later taps reuse the same one.
        if (fragment.loadingView == null) {
            fragment.loadingView = new LoadingDialog(fragment.context);
        }
        CityListHost router = fragment.getPresenter();
        router.deleteActivity(fragment.activityId);
        // Shown after the request is started.
        fragment.loadingView.show();
    }
}
