/*
 * Shows the user's chat rooms beneath a header that summarises the newest system message with an
 * unread badge. showRoomResult reloads system messages from SysMessagesTable, fills the header,
 * then hands the rooms to showData. From onResume to onPause the fragment is registered on
 * EventBus and as the ChatManager connection listener. A MessageEvent refreshes the whole list, an
 * UnReadChangeEvent updates only the badge, and connection changes rewrite the title.
 * getHeaderView creates the header views that these methods write to, so it must run before them.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.avoscloud.leanchatlib.adapter.ChatMessageAdapter;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.db.SysMessagesTable;
import com.avoscloud.leanchatlib.model.MessageEvent;
import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.SysMessage;
import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.avoscloud.leanchatlib.utils.Connectivity;
import com.readystatesoftware.viewbadger.BadgeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.state.IMState;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.RoomAdapter;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.ui.RoomView;
import com.sellatec.max.app.view.widget.HeaderLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NotifyListFragment extends BaseIMListFragment<Room> implements ChatManager.ConnectionListener, RoomView {

    private View headerView;

    private LinearLayout unreadLayout;
    private TextView messageText;
    private TextView timeText;
    private View badgeView;

    private BadgeView unreadBadge;

    /**
     * The most recently loaded system messages, replaced on each room result.
     */
    private List<SysMessage> sysMessages;

    View.OnClickListener addClickListener = new PopupMenuClickListener(this);

    PopupWindow addPopupWindow;

    /**
     * Created with the fragment and attached to the header view in getHeaderView.
     */
    private View.OnClickListener headerClickListener = new NotifyListRefreshListener(this);

    private EventBus eventBus;


    /**
     * Queries the table on every call. The badge text is set even when the count is 0, and in that
     * case the badge is hidden.
     */
    private void refreshUnreadBadge() {
        int unreadCount = SysMessagesTable.getCurrentUserInstance().selectUnread();
        unreadBadge.setText(String.valueOf(unreadCount));
        if (unreadCount != 0) {
            unreadBadge.show();
        } else {
            unreadBadge.hide();
        }
    }

    protected void openConversation(Room room) {
        getNavigator().reopenConversation(room.getConvid());
    }

    @Override
    public void showRoomResult(IMState.RoomResult roomResult) {
        // System messages are re-read each time rooms arrive, and the header is filled before the
        // room list is shown.
        sysMessages = SysMessagesTable.getCurrentUserInstance().selectSysMessages();
        showLatestMessage(sysMessages);
        showData(roomResult.getItems());
    }


    protected void confirmDelete(final Room room) {
        String title = context.getString(R.string.notify_list_tips);
        String message = context.getString(R.string.notify_list_delete_hint);
        // The delete listener carries the room to remove; a second listener handles dismissal.
        DialogUtils.showTwoButtonDialog(context, title, message, new RoomDeleteListener(this, room), new NotifyListDismissListener(this));
    }

    @Override
    protected void onItemClicked(Room item) {
        openConversation(item);
    }

    @Override
    protected void onItemLongClicked(Room item) {
        confirmDelete(item);
    }

    public void showLatestMessage(List<SysMessage> messageList) {
        // An empty list hides the whole header row and leaves the badge untouched.
        if (messageList.size() == 0) {
            unreadLayout.setVisibility(View.GONE);
        } else {
            // Only the first element is shown, so the table's ordering decides which message
            // appears as the latest.
            SysMessage sysMessage = messageList.get(0);
            messageText.setText(sysMessage.getContent());
            timeText.setText(ChatMessageAdapter.millisecsToDateString(sysMessage.getTimestamp()));
            refreshUnreadBadge();
            unreadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getListViewId() {
        return R.id.travel_list_listview;
    }

    @Override
    protected void initHeader() {
        // Clearing both sides first means no back button appears, and a repeated initHeader does
        // not stack a second add button.
        header.clearLeftContainer();
        actionBarHelper.clearRightButtons();
        actionBarHelper.setTitle(R.string.notify_list);
        actionBarHelper.setImageButton(R.drawable.add_on_press, new NotifyListMenuClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With pull-to-refresh and load-more both off, the list only reloads through onRefresh,
        // for example when a MessageEvent arrives.
        listView.disableRefresh();
        listView.disableLoadMore();
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void onConnectionChanged(boolean connect) {
        // The connect flag is ignored. The title follows Connectivity.isConnected instead, and the
        // not-connected text is appended when the device reports no network.
        if (!Connectivity.isConnected(context)) {
            actionBarHelper.setTitle(getString(R.string.notify_list) + getString(R.string.notify_list_unconnection));
        } else {
            actionBarHelper.setTitle(R.string.notify_list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_list, container, false);
    }

    /**
     * greenrobot EventBus delivers events to public methods named onEvent by parameter type, so
     * the name and the public modifier are required.
     */
    public void onEvent(MessageEvent event) {
        onRefresh();
    }

    public void onEvent(UnReadChangeEvent event) {
        refreshUnreadBadge();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Clearing the connection listener stops
        // ChatManager from calling a paused fragment.
        eventBus.unregister(this);
        ChatManager.getInstance().setConnectionListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens in onResume so onPause always has a registered bus to unregister.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        ChatManager.getInstance().setConnectionListener(this);
    }

    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.NOTIFY_UI;
    }

    @Override
    protected BaseListAdapter<Room> createAdapter() {
        return new RoomAdapter(context, R.layout.list_notify_item);
    }

    @Override
    protected View getHeaderView() {
        // Inflated with a null parent and kept in fields, so the header views are created anew on
        // each call. The badge attaches to the notify_badge_unread view.
        headerView = LayoutInflater.from(context).inflate(R.layout.list_notify_header, null);
        unreadLayout = (LinearLayout) headerView.findViewById(R.id.notify_layout);
        messageText = (TextView) headerView.findViewById(R.id.notify_tv_message);
        timeText = (TextView) headerView.findViewById(R.id.notify_tv_time);
        badgeView = headerView.findViewById(R.id.notify_badge_unread);
        headerView.setOnClickListener(headerClickListener);
        unreadBadge = new BadgeView(context, badgeView);
        unreadBadge.setBadgePosition(5);
        unreadBadge.setBadgeBackgroundColor(context.getResources().getColor(R.color.base_color));
        return headerView;
    }

}
