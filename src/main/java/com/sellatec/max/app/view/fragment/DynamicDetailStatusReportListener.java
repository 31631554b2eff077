/*
 * Reports the dynamic shown in the fragment when the report sheet item is chosen, sending the type
 * "Status" with the status id and message to the presenter.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.view.widget.LoadingDialog;
import com.sellatec.max.app.view.widget.SheetItemListener;

/**
 * 选择举报动态时
 */
class DynamicDetailStatusReportListener implements SheetItemListener {

    final DynamicDetailFragment fragment;

    DynamicDetailStatusReportListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int which) {
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new LoadingDialog(fragment.context);
        }

        // The status message is sent as the reported content, where comment reports send the
        // comment's content.
        fragment.getPresenter().reportContent("Status",
                fragment.status.getId(), fragment.status.getMessage());
        fragment.loadingDialog.show();
    }
}
