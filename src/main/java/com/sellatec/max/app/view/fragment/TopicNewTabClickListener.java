/*
 * Handles the new tab of a topic screen. A logged-out user is sent to login, and a missing topic
 * id gives a toast. Otherwise the sort type becomes NEW and the presenter reloads the statuses.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

class TopicNewTabClickListener implements View.OnClickListener {

    final TopicFragment fragment;

    TopicNewTabClickListener(TopicFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Without an account no reload is requested; the login screen opens instead.
        if (AccountManager.getCurrentAccount() == null) {
            fragment.getNavigator().openLogin(false, false);
            return;
        }

        if (TextUtils.isEmpty(fragment.topicId)) {
            DialogUtils.showToast(fragment.context, 
                                  R.string.topic_not_find);
            return;
        }

        // The loading dialog shows until the reloaded list arrives in showStatuses or
        // appendStatuses.
        fragment.pageHelper.show();
        // Set before reloadStatuses, so anything that reads sortType during the reload already
        // sees NEW.
        fragment.sortType = "NEW";
        ActivityRouter router =
            fragment.getPresenter();
        router.reloadStatuses();
    }
}
