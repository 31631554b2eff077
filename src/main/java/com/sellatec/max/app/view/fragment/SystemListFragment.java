/*
 * Shows the system message list with refresh and load-more turned off, and opens a message's
 * detail screen when its row is tapped. A click marks that message type as read, posts an
 * unread-change event and then navigates.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avoscloud.leanchatlib.db.SysMessagesTable;
import com.avoscloud.leanchatlib.model.SysMessage;
import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.SysMessageAdapter;
import com.sellatec.max.app.view.ui.IMQueryType;

import de.greenrobot.event.EventBus;

public class SystemListFragment extends BaseIMListFragment {


    protected void markReadAndOpen(SysMessage item) {
        // The table is updated before the event is posted, so any subscriber that reads the table
        // on this event already sees this type marked read.
        SysMessagesTable.getCurrentUserInstance().setSysMessageReaded(item.getMsgType());
        EventBus.getDefault().post(new UnReadChangeEvent());

        this.getNavigator().openNotifyDetail(item.getMsgType());
    }

    @Override
    protected void onItemClicked(Object item) {
        // The cast holds because createAdapter supplies a SysMessageAdapter, whose items are
        // SysMessage.
        markReadAndOpen((SysMessage) item);
    }

    @Override
    protected int getListViewId() {
        return R.id.travel_list_listview;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.notify_list_system);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        // The base setup runs before listView is touched here.
        super.initViews();
        listView.disableRefresh();
        listView.disableLoadMore();
    }

    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.SYSTEM_UI;
    }

    @Override
    protected BaseListAdapter<SysMessage> createAdapter() {
        return new SysMessageAdapter(context, R.layout.list_notify_item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_travel_list, container, false);
    }
}
