/*
 * Likes a status from the discover list. On a tap, it first detaches itself from the like area, so
 * that a second tap sends nothing. It then asks the presenter to like the status by id, with
 * "findFollow" as the first argument.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.sellatec.max.app.entity.Status;

/**
 * 發佈点赞的单击事件
 */
class StatusPraiseClickListener implements View.OnClickListener {
    
    final DiscoverAdapter adapter;
    final LinearLayout layout;
    final Status status;
    
    StatusPraiseClickListener(DiscoverAdapter adapter, LinearLayout layout, Status status) {
        this.adapter = adapter;
        this.layout = layout;
        this.status = status;
    }
    
    @Override
    public void onClick(View v) {
        this.layout.setOnClickListener(null);
        adapter.fragment.getPresenter().likeStatus("findFollow", status.getId());
    }
}
