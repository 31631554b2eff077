package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;

class DynamicListPermissionListener implements ItemSelectListener {

    final DynamicListFragment fragment;
    
    DynamicListPermissionListener(DynamicListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void select(int position) {
        // Position 3 resets state, loads the topic names and refreshes the list, position 2 only
        // resets, and other positions do nothing.
        if (position == 3) {
            ((ActivityRouter) fragment.getPresenter()).resetState();
            ((ActivityRouter) fragment.getPresenter()).loadTopicNames();
            fragment.listView.autoRefresh();
        } else if (position == 2) {
            ((ActivityRouter) fragment.getPresenter()).resetState();
        }
    }
}
