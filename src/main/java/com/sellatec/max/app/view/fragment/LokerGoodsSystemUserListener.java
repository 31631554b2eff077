/*
 * Opens a chat with the system user named by the app config parameter systemUser; when that value
 * is empty or null, the click does nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.sellatec.max.app.AppContext;

class LokerGoodsSystemUserListener implements View.OnClickListener {
    final LokerGoodsListFragment fragment;

    LokerGoodsSystemUserListener(LokerGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String systemUser = AppContext.getInstance().getConfigParam("systemUser");
        if (!TextUtils.isEmpty(systemUser)) {
            fragment.getNavigator().chatWithUser(systemUser);
        }
    }
}
