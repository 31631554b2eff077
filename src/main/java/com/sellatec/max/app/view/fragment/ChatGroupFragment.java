/*
 * Lists the user's group rooms through the shared IM list base. initViews enables pull-to-refresh
 * and starts one refresh at once, and the presenter's rooms arrive through showRooms into
 * showData. Tapping a row runs the base click handling, then opens that room's conversation by its
 * convid. initHeader builds the right-hand popup from the group-only menu items and replaces the
 * right header buttons with one add button.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.avoscloud.leanchatlib.model.Room;
import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.GroupAdapter;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.ui.RoomListView;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.List;

/**
 * 群组列表页面
 */
public class ChatGroupFragment extends BaseIMListFragment<Room> implements RoomListView {

    // 右上角添加菜单
    PopupWindow addPopupWindow;
    /**
     * Created when the field is initialized, so it exists before initHeader passes it into the
     * popup.
     */
    private View.OnClickListener popupClickListener = new PopupItemListener(this);

    // 点击选中对话
    protected void onRoomSelected(Room room) {
        // The base handling runs first, and then the navigator opens the conversation for this
        // room's convid.
        super.onItemClicked(room);
        getNavigator().openConversation(room.getConvid());
    }

    @Override
    protected void onItemClicked(Room data) {
        onRoomSelected(data);
    }

    // 显示房间
    @Override
    public void showRooms(List<Room> rooms) {
        showData(rooms);
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_xlist;
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.group);
        actionBarHelper.showBackButton();
        addPopupWindow = DialogUtils.createRightPopup(context, DialogUtils.groupOnlyMenuItems(), popupClickListener);
        // Existing right buttons are cleared first, so the add image button ends up as the only
        // one on the right.
        actionBarHelper.clearRightButtons();
        actionBarHelper.setImageButton(R.drawable.add_on_press, new AddClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.enableRefresh();
        // Starts a refresh right after enabling it, so the list loads without a pull.
        listView.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_xlist, container, false);
    }


    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.CHAT_GROUP_UI;
    }

    @Override
    protected BaseListAdapter<Room> createAdapter() {
        // Each room row uses the list_group_item layout through GroupAdapter.
        return new GroupAdapter(context, R.layout.list_group_item);
    }
}
