/*
 * Base class for the status and topic list tabs. It holds the shared loading dialog, applies
 * praise updates to adapter items, and forwards loading and send events to the header. Those
 * events use the fixed codes 1 for loading, 2 for success and 3 for failure. Subclasses that show
 * statuses create stateView in createAdapter.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.ui.DynamicListView2;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.List;

/**
 * 动态列表控制层基类, 负责通用动态列表相关控制流程
 *
 * @param <T> 此fragment所装载的内容实体
 */
public abstract class DynamicListFragment<T> extends BaseDynamicListFragment<T> implements DynamicListView2<T> {

    /**
     * Loading dialog shared with the adapter. It can be null, such as in the topic tab, so users
     * must check it first.
     */
    protected LoadingDialog stateView;
    /**
     * Single listener, holding this fragment, that is passed to the header on both success and
     * failure.
     */
    private ItemSelectListener loadListener = new DynamicListPermissionListener(this);

    @Override
    public void onLoadingStarted() {
        header.showCreating(1);
    }

    @Override
    public void updatePraise(String statusId, Status status) {
        if(stateView != null){
            stateView.dismiss();
        }
        for (Status s : (List<Status>) adapter.getItems()) {
            if (s.getId().equals(statusId)) {
                s.setIsLike(status.getIsLike());
                s.setLikeCount(status.getLikeCount());
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void registerListener() {
        header.showCreateSuccess(2, loadListener);
    }

    @Override
    public void unregisterListener() {
        header.showCreateFailed(3,loadListener);
    }
}
