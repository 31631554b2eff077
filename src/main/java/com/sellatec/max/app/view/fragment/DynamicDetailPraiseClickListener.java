/*
 * Handles a tap on the praise area of a dynamic: with an account present it likes the dynamic
 * through the presenter and shows the shared loading dialog, and without one it opens login.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.widget.LoadingDialog;

class DynamicDetailPraiseClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;

    DynamicDetailPraiseClickListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresenter().getAccount() != null) {
            // Clearing the layout's listener first makes later taps do nothing until a listener is
            // set on it again.
            fragment.layoutToPraise.setOnClickListener(null);

            if (fragment.loadingDialog == null) {
                fragment.loadingDialog = new LoadingDialog(fragment.context);
            }
            
            fragment.getPresenter().likeStatus("dynamicDetail", fragment.dynamicId);
            fragment.loadingDialog.show();
        } else {
            fragment.getNavigator().openLogin(false, false);
        }
    }
}
