/*
 * Switches the detail page from the comment list to the praise list: contentType becomes "praise",
 * the tab switch is tracked, and the shared list view gets a new empty PraiseUserAdapter.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.adapter.PraiseUserAdapter;

import java.util.ArrayList;

/**
 * 切换到赞列表
 */
class DynamicDetailSwitchToPraiseListener implements View.OnClickListener{

    final DynamicDetailFragment fragment;

    DynamicDetailSwitchToPraiseListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Acts only when contentType is "comment", so a tap while praise already shows does
        // nothing.
        if(fragment.contentType == "comment"){
            fragment.contentType = "praise";
            fragment.getPresenter().trackPraiseTab(fragment.dynamicId);

            fragment.switchToPraises();

            // 重新绑定数据
            fragment.praiseAdapter = new PraiseUserAdapter(fragment.context, fragment, new ArrayList<>());
            fragment.listView.setAdapter(fragment.praiseAdapter);
            // listType is set along with contentType; both read "praise" once this branch ends.
            fragment.listType = "praise";

            fragment.restoreScrollPosition();
        }
    }
}
