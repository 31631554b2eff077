/*
 * Handles a tap on a status's like area: it first removes the layout's click listener so further
 * taps do nothing, then asks the fragment presenter to like the status under the dynamicList tag,
 * and shows the adapter's LoadingDialog.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.sellatec.max.app.entity.Status;

class PraiseClickListener implements View.OnClickListener{
    final StatusAdapter adapter;
    final LinearLayout layout;
    final Status status;

    PraiseClickListener(StatusAdapter adapter, LinearLayout layout, Status status){
        this.adapter = adapter;
        this.layout = layout;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        layout.setOnClickListener(null);
        adapter.fragment.getPresenter().likeStatus("dynamicList",status.getId());
        layout.setOnClickListener(null);
        adapter.listener.show();
    }
}
