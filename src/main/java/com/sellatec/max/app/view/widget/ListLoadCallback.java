package com.sellatec.max.app.view.widget;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.DialogUtils;

import java.util.List;

class ListLoadCallback implements DataCallback {
    final BaseListView listView;
    final boolean refresh;

    ListLoadCallback(BaseListView listView, boolean refresh) {
        this.listView = listView;
        this.refresh = refresh;
    }

    @Override
    public void onDataLoaded(List datas) {
        // When refresh is false, the list replaces the adapter data, the refresh stops and the
        // refresh time is updated. When it is true, the list is appended and load-more stops.
        // datas must be non-null, because size() is called on it.
        if (!refresh) {
            // 刷新
            listView.stopRefresh();
            listView.setRefreshTime(DateUtil.formatNow());
            listView.adapter.setItems(datas);
            listView.adapter.notifyDataSetChanged();
            // A toast appears only when the replacement list is empty and empty toasts are
            // enabled.
            if (datas.size() < 10 && listView.isEmptyToastEnabled()) {
                if (datas.size() == 0) {
                    DialogUtils.showToast(listView.getContext(), R.string.xlistview_footer_hint_empty);
                }
            }
        } else {
            listView.stopLoadMore();
            listView.adapter.addItems(datas);
            // Every empty page shows the no-more toast, so repeated load-more calls repeat it.
            if (datas.size() == 0) {
                DialogUtils.showToast(listView.getContext(), R.string.xlistview_footer_hint_no_more);
            }
        }
        for (Object data : datas) {
            listView.itemListener.onItemInserted(data);
        }
    }
}
