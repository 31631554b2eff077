/*
 * Switches the detail page from the praise list to the comment list: contentType flips, the tab
 * switch is tracked, and the shared list view gets a new empty CommentAdapter.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.adapter.CommentAdapter;

import java.util.ArrayList;

/**
 * 切换到评论列表
 */
class DynamicDetailSwitchToCommentListener implements View.OnClickListener{

    final DynamicDetailFragment fragment;

    DynamicDetailSwitchToCommentListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Acts only when contentType is "praise", so tapping the comment tab while comments show
        // changes nothing.
        if(fragment.contentType == "praise"){
            fragment.contentType = "comment";
            fragment.getPresenter().trackCommentTab(fragment.dynamicId);

            fragment.switchToComments();

            // 重新绑定数据
            fragment.commentAdapter = new CommentAdapter(fragment.context, fragment, new ArrayList<>());
            fragment.listView.setAdapter(fragment.commentAdapter);
            fragment.listType = "comment";

            // Runs after the new adapter is set, so it works against the list that now holds the
            // comment adapter.
            fragment.restoreScrollPosition();
        }
    }
}
