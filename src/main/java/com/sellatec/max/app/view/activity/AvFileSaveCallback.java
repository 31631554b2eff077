/*
 * Runs after an AVFile upload on the running-info screen. On success it appends the saved file's
 * objectId to the share URL. It then opens the share page with the activity's share object, or
 * shows a toast when no share config exists.
 */
package com.sellatec.max.app.view.activity;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.SaveCallback;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;

class AvFileSaveCallback extends SaveCallback {
    final RunningInfoActivity activity;
    final AVFile avFile;

    AvFileSaveCallback(RunningInfoActivity activity, AVFile avFile) {
        this.activity = activity;
        this.avFile = avFile;
    }

    @Override
    public void done(AVException e) {
        LogUtils.logError("AVFile objectId = " + avFile.getUrl());
        // The URL changes only when the save succeeded, returned an objectId and a share config is
        // present; for example, the base URL becomes the base URL followed by the objectId.
        if (e == null && avFile.getObjectId() != null && activity.shareConfig != null) {
            activity.shareConfig.setUrl(activity.shareConfig.getUrl() + avFile.getObjectId());
        }
        activity.loadingDialog.show();
        if (activity.shareConfig == null) {
            DialogUtils.showToast(AppContext.getInstance(), "分享数据获取失败");
        } else {
            activity.getPageNavigator().openShare(activity.createShareObject());
        }
    }
}
