/*
 * Positive-button handler of the update dialog. It starts AppUpgradeService with UpdateInfo.getUrl
 * under the downloadUrl extra key, and the service must read that key by the same name.
 */
package com.sellatec.max.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.service.AppUpgradeService;

final class UpgradeClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final UpdateInfo info;

    UpgradeClickListener(Context context, UpdateInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(context, AppUpgradeService.class);
        intent.putExtra("downloadUrl", info.getUrl());
        context.startService(intent);
    }
}
