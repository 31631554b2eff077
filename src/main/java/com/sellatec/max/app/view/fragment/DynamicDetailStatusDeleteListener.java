/*
 * Deletes the dynamic shown in the fragment when the delete sheet item is chosen, passing the
 * status id to the presenter and showing the shared loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * 删除动态时
 */
class DynamicDetailStatusDeleteListener implements SheetItemListener {

    final DynamicDetailFragment fragment;

    DynamicDetailStatusDeleteListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int which) {
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.context);
        }

        // fragment.status must already be set here; the sheet index is not used.
        fragment.getPresenter().deleteStatus(fragment.status.getId());
        fragment.loadingDialog.show();
    }
}
