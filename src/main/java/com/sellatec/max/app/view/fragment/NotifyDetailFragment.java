/*
 * Lists the notifications of one message type, taken from the int "type" argument. initHeader
 * stores that type, picks the title with a switch, and getMessageType reports it. Results arrive
 * through showMessageResult and go straight to showData. Until initHeader has run, getMessageType
 * returns 0.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avoscloud.leanchatlib.model.MaxMessage;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.state.IMState;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.NotifyAdapter;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.ui.NotifyView;

public class NotifyDetailFragment extends BaseIMListFragment<Notify> implements NotifyView {

    /**
     * Package-visible and 0 until initHeader reads the argument.
     */
    int type = 0;

    @Override
    public void showMessageResult(IMState.MessageResult msg) {
        showData(msg.getItems());
    }

    @Override
    protected int getListViewId() {
        return R.id.travel_list_listview;
    }

    @Override
    protected void initHeader() {
        // Bundle.getInt returns 0 when the key is absent, which then falls into the switch like
        // any other value.
        type = getArguments().getInt("type");
        int title = 0;
        switch (type) {
            case MaxMessage.TYPE_SYSTEM:
                title = R.string.max_system;
                break;
            case MaxMessage.TYPE_DYNAMIC_LIKE:
                title = R.string.max_dynamic_like;
                break;
            case MaxMessage.TYPE_DYNAMIC_COMMENT:
                title = R.string.max_dynamic_comment;

                break;
            case MaxMessage.TYPE_TRAVEL_LIKE:
                title = R.string.max_travel_like;

                break;
            case MaxMessage.TYPE_TRAVEL_COMMENT:
                title = R.string.max_travel_comment;

                break;
            case MaxMessage.TYPE_FOLLOW:
                title = R.string.max_follow;

                break;
            case MaxMessage.TYPE_AT:
                title = R.string.max_at;

                break;
            // Any type not listed leaves the title as 0, which is passed to setTitle as is.
            default:
                title = 0;
                break;
        }
        actionBarHelper.setTitle(title);
        actionBarHelper.showBackButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_travel_list, container, false);
    }

    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.NOTIFY_DETAIL_UI;
    }

    @Override
    protected BaseListAdapter<Notify> createAdapter() {
        // The adapter is given a click listener built around this fragment, so row taps are
        // handled outside the adapter.
        return new NotifyAdapter(context, R.layout.list_notify_item, new NotifyDetailClickListener(this));
    }

    @Override
    public int getMessageType() {
        return type;
    }
}
