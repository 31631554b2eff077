/*
 * Sends the typed comment when the presenter has an account and opens login otherwise, returning
 * before sendComment so nothing is sent while logged out.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;


class DynamicDetailLoginCheckClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;

    DynamicDetailLoginCheckClickListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresenter().getAccount() == null) {
            fragment.getNavigator().openLogin(false, false);
            return;
        }
        
        fragment.sendComment();
    }
}
