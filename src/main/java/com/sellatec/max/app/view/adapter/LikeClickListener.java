/*
 * Handles a tap on a status's like area. It clears the area's click listener, asks the fragment's
 * presenter to like the status with "dynamicList" and the status id, then shows the adapter's
 * loading dialog.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

class LikeClickListener implements View.OnClickListener{
    final DynamicListAdapter adapter;
    final LinearLayout layout;
    final Status status;

    LikeClickListener(DynamicListAdapter adapter, LinearLayout layout, Status status) {
        this.adapter = adapter;
        this.layout = layout;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // The area stays unclickable until getView binds a new listener to it.
        layout.setOnClickListener(null);
            ActivityRouter router = adapter.fragment.getPresenter();
            router.likeStatus("dynamicList", status.getId());
            layout.setOnClickListener(null);
            adapter.refresher.show();
    }
}
