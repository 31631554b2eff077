/*
 * Chat settings screen for the conversation held in CacheService. initViews first runs
 * initConversationState to set owner and type, then setupConversationView, which inflates a single
 * or group layout and reads both values. Presenter callbacks fill the member grid, add or remove
 * members, set the avatar, or leave through quitConversation. Results from gallery, camera, crop,
 * rename and member-picker activities arrive in onActivityResult. Picked members and the cropped
 * bitmap are held in fields and only acted on in onResume. Most clicks go to separate listener
 * classes that are given this fragment.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.im.lean.CacheService;
import com.sellatec.max.app.im.lean.ConversationManager;
import com.sellatec.max.app.im.lean.FinishEvent;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.activity.ChatLeanActivity;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.ChatGroupView;
import com.sellatec.max.app.view.ui.ChatView;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.widget.ActionSheetDialog;
import com.sellatec.max.app.view.widget.NoScrollGridView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 聊天详情
public class ChatDetailFragment extends BaseIMFragment implements ChatGroupView, ChatView {

    private LinearLayout container;
    // 群组显示
    private NoScrollGridView memberGrid;
    /**
     * Holds MemberItem entries: type 1 for each member, then a type 2 plus item, then one type 3
     * item only for an owner who is still in a group. updateMembers and showMemberIds rely on that
     * tail order.
     */
    private MemberAdapter memberAdapter;
    // 群头像
    private SimpleDraweeView avatarView;
    // 群名字
    TextView groupNameView;
    // 消息免打扰开关
    private SwitchButton muteSwitch;
    boolean muteInitialized = false;
    // 举报
    private View reportLayout;

    private Button quitButton;

    private ConversationType conversationType;
    private boolean isOwner;
    private ConversationManager conversationManager;
    /**
     * Static, so it is shared by every instance. The camera-result branch reads it when a photo
     * comes back.
     */
    static File cameraFile;

    private File tempFile;
    /**
     * Cropped avatar waiting for upload. onResume sends it and clears it.
     */
    private Bitmap pendingBitmap;
    /**
     * Ids picked in the member picker, or null when nothing is pending. onResume consumes it and
     * sets it back to null.
     */
    private List<String> pendingMemberIds = null;

    /**
     * Set by showReportDialog before the sheet opens, so the sheet listeners see the type that
     * matches this conversation.
     */
    String reportTargetType;

    private View.OnClickListener groupNameClickListener = new EditGroupNameClickListener(this);
    private View.OnClickListener avatarClickListener = new ReportClickListener(this);

    // 加载页面
    private void setupConversationView(ConversationType conversationType) {
        // 根据不同类型加载页面
        View conversationView = null;
        // Any type other than Single gets the group layout, together with its name, avatar and
        // quit controls.
        if (conversationType == ConversationType.Single) {
            conversationView = LayoutInflater.from(context).inflate(R.layout.chat_detail_single, null);
        } else {
            conversationView = LayoutInflater.from(context).inflate(R.layout.chat_detail_group, null);

            RelativeLayout editGroupNameLayout = (RelativeLayout) ViewFinder.findView(conversationView, R.id.chat_layout_group_name);
            RelativeLayout avatarLayout = (RelativeLayout) ViewFinder.findView(conversationView, R.id.chat_layout_group_avatar);
            groupNameView = (TextView) ViewFinder.findView(conversationView, R.id.chat_tv_group_name);
            avatarView = (SimpleDraweeView) ViewFinder.findView(conversationView, R.id.chat_iv_avatar);
            quitButton = (Button) ViewFinder.findView(conversationView, R.id.chat_btn_quit);

            groupNameView.setText(getCurrentConversation().getName());

            editGroupNameLayout.setOnClickListener(groupNameClickListener);
            avatarLayout.setOnClickListener(avatarClickListener);

            // 删除群，离开群
            if (getCurrentConversation().getMembers().contains(AccountManager.getCurrentAccount().getId())) {
                if (isOwner) {
                    // 解散群方法
                    quitButton.setText(R.string.chat_detail_owner_quit);
                    quitButton.setOnClickListener(new ChatDetailQuitClickListener(this));
                } else {
                    // 删除并退出群方法
                    quitButton.setText(R.string.chat_detail_quit);
                    quitButton.setOnClickListener(new DeleteGroupClickListener(this));
                }
            } else {
                quitButton.setVisibility(View.GONE);
            }
        }

        if (conversationView != null) {
            // Both layouts must contain the mute switch and the report row, since these lookups
            // run for either type.
            muteSwitch = (SwitchButton) ViewFinder.findView(conversationView, R.id.chat_switchbtn);
            reportLayout = ViewFinder.findView(conversationView, R.id.chat_layout_report);
            muteSwitch.setOnCheckedChangeListener(new MuteCheckedListener(this));
            container.addView(conversationView);
            reportLayout.setOnClickListener(new ClearHistoryClickListener(this));
        }
    }

    // 删除群,跳转
    private void quitConversation(AVIMConversation conversation) {
        // Removes the local room record first, then posts FinishEvent and the conversation-changed
        // notice, and finishes the activity last, so other screens hear of the change before this
        // one closes.
        RoomsTable.getCurrentUserInstance().deleteRoom(conversation.getConversationId());
        EventBus.getDefault().post(new FinishEvent());
        ConversationManager.getInstance().postConvChanged(conversation);
        getActivity().finish();
    }

    // 当前会话
    public static AVIMConversation getCurrentConversation() {
        return CacheService.getCurConv();
    }

    // 初始化会话状态
    private void initConversationState() {
        conversationManager = ConversationManager.getInstance();
        // A conversation with no creator is never owned. Otherwise ownership means the creator id
        // equals the current account id.
        if (getCurrentConversation().getCreator() == null) {
            isOwner = false;
        } else {
            isOwner = getCurrentConversation().getCreator().equals(AccountManager.getCurrentAccount().getId());
        }
        conversationType = ConversationHelper.typeOfConversation(getCurrentConversation());
    }

    @Override
    protected void initHeader() {
        actionBarHelper.setTitle(R.string.chat_detail);
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        // container must be found before setupConversationView runs, because that method adds the
        // inflated layout into it.
        container = (LinearLayout) ViewFinder.findView(getView(), R.id.chat_layout);
        memberGrid = (NoScrollGridView) ViewFinder.findView(getView(), R.id.chat_gv_member);
        memberAdapter = new MemberAdapter(this, context);
        memberGrid.setAdapter(memberAdapter);
        // 初始化状态
        initConversationState();
        // 加载页面
        setupConversationView(conversationType);

    }

    // 拍照处理获取图片
    final void showPhotoDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.addSheetItem(getString(R.string.dialog_gallery_take_photo), null, new CameraPhotoListener(this));
        dialog.addSheetItem(getString(R.string.dialog_gallery_select), null, new GalleryPickListener(this));
        dialog.showSheet();
    }

    // 举报处理

    final void showReportDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        // Defaults to "User", so any type other than Group, Single included, is reported as a
        // user.
        reportTargetType = "User";
        if (conversationType == ConversationType.Group) {
            reportTargetType = "Conversation";
        }

        String item_a = getString(R.string.chat_detail_report_a);
        dialog.addSheetItem(item_a, null, new ConversationShareListener(this, item_a));
        String item_b = getString(R.string.chat_detail_report_b);
        dialog.addSheetItem(item_b, null, new ChatDetailKickListener(this, item_b));
        String item_c = getString(R.string.chat_detail_report_c);
        dialog.addSheetItem(item_c, null, new AddMemberListener(this, item_c));
        String item_d = getString(R.string.chat_detail_report_d);
        dialog.addSheetItem(item_d, null, new LeaveGroupListener(this, item_d));
        dialog.showSheet();
    }

    // 处理会话
    @Override
    public void showConversation(AVIMConversation conversation) {
        // Reads the "groupImage" attribute as a String and loads it into avatarView.
        String confImage = (String) conversation.getAttribute("groupImage");
        ImageUtils.setDraweeUri(avatarView, confImage);
    }

    // 显示所有成员
    @Override
    public void showMembers(List<User> members) {
        // The local room record drives the mute switch and the avatar. If no record exists, both
        // keep their current state.
        final Room room = RoomsTable.getCurrentUserInstance().selectRoom(getCurrentConversation().getConversationId());
        if (room != null) {
            if (room.getMute() == Room.MUTE) {
                muteSwitch.setChecked(true);
            } else {
                muteSwitch.setChecked(false);
            }
            String avatar = room.getAvatar();
            // avatarView is only bound for the group layout, so it is null in a single chat and
            // the avatar is skipped.
            if (avatarView != null) {
                ImageUtils.setDraweeUri(avatarView, avatar);
            }
        }

        List<MemberItem> memberItems = new ArrayList<MemberItem>();
        for (User member : members) {
            memberItems.add(new MemberItem(this, member, 1));
        }
        // 添加加号
        memberItems.add(new MemberItem(this, null, 2));
        if (isOwner && conversationType == ConversationType.Group && getCurrentConversation().getMembers().contains(AccountManager.getCurrentAccount().getId())) {
            memberItems.add(new MemberItem(this, null, 3));
        }

        memberAdapter.setItems(memberItems);
        memberAdapter.notifyDataSetChanged();
    }

    // 更新会话
    @Override
    public void updateConversation(AVIMConversation conversation) {
        quitConversation(conversation);
    }

    // 更新成员
    @Override
    public void updateMembers(List<User> members) {
        for (User user : members) {
            // 加到加号之前
            memberAdapter.getItems().add(memberAdapter.getItems().size() - (isOwner ? 2 : 1),
                    new MemberItem(this, user, 1));
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMemberIds(List<String> memberIds) {
        // A null or empty list changes nothing. A single id removes that member from the grid, and
        // more than one id leaves the conversation.
        if (memberIds == null || memberIds.size() == 0) return;
        // 如果要删除用户超过一个就直接退出
        if (memberIds.size() == 1) {
            for (Iterator<MemberItem> iter = memberAdapter.getItems().iterator(); iter.hasNext(); ) {
                MemberItem item = iter.next();
                User member = item.user;
                if (member != null && member.getId().equals(memberIds.get(0))) {
                    iter.remove();
                }
            }
            memberAdapter.notifyDataSetChanged();
            // The quit button is hidden once only the tail items remain: 2 items for an owner, 1
            // for anyone else.
            if ((isOwner && memberAdapter.getItems().size() == 2) || (!isOwner && memberAdapter.getItems().size() == 1)) {
                quitButton.setVisibility(View.GONE);
            }
        } else {
            quitConversation(getCurrentConversation());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes: 5 gallery pick, 6 camera, 8 group rename, 9 crop, 10 member picker. Other
        // codes are ignored.
        switch (requestCode) {
            // 选择图片
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // The "data" extra is a list of file paths. Only the first path goes on to
                    // cropping.
                    ArrayList<String> files = (ArrayList<String>) intent.getSerializableExtra("data");
                    if (!ImageUtils.isEmpty(files)) {
                        //这里也没有考虑多文件问题，因为我们这里只需要添加一个文件
                        tempFile = new File(files.get(0));
                        getNavigator().cropPhoto(this, tempFile);
                    }
                }
                break;
            // 拍照
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    // This reads the shared cameraFile. Any failure while saving or starting the
                    // crop is only logged.
                    Bitmap bitmap = ImageUtils.loadImageBitmap(cameraFile);
                    try {
                        tempFile = BitmapUtils.saveBitmapToFile(bitmap, "compressPic");
                        getNavigator().cropPhoto(this, tempFile);
                    } catch (Exception e) {
                        LogUtils.logError(e.getMessage());
                    }
                }
                break;
            // 修改群名
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    // "editGroupName" is the key ChatEditFragment puts the new name under when it
                    // returns RESULT_OK.
                    groupNameView.setText(intent.getStringExtra("editGroupName"));
                }
                break;
            // 裁剪图片
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        Bitmap photo = bundle.getParcelable("data");
                        // Kept as a field instead of being uploaded here, so onResume sends it
                        // through the presenter.
                        pendingBitmap = photo;
                    }
                }
                break;
            // 添加成员
            case 10:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // "key_data" holds the picked user ids. The null check on intent applies only
                    // to this branch.
                    pendingMemberIds = intent.getStringArrayListExtra("key_data");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingMemberIds != null) {
            // A single chat cannot grow, so the picked ids plus the current members start a new
            // chat instead. A group adds the picked ids through the presenter.
            if (conversationType == ConversationType.Single) {
                List<String> memberIds = new ArrayList<String>();
                memberIds.addAll(pendingMemberIds);
                memberIds.addAll(getCurrentConversation().getMembers());
                ChatLeanActivity.startChatWithUserIds(getActivity(), memberIds);
            } else {
                getPresenter().addMembers(pendingMemberIds);
            }
            // Cleared after use so a later resume does not add the same members again.
            pendingMemberIds = null;
        }
        if (pendingBitmap != null) {
            // The bitmap is converted with ImageUtils.toAVFile, passed to the presenter as the new
            // group avatar, then dropped.
            getPresenter().updateGroupAvatar(ImageUtils.toAVFile(pendingBitmap));
            pendingBitmap = null;
        }
    }

    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.CHAT_DETAIL_UI;
    }

    @Override
    public int getMaxCount() {
        // The member picker is given the current member count as its limit and the current member
        // ids as preselected.
        return getCurrentConversation().getMembers().size();
    }

    @Override
    public List<String> getSelectedIds() {
        return getCurrentConversation().getMembers();
    }

    @Override
    public void refreshMembers() {
        // Shows a toast with a check icon and the report-success text; the member grid is not
        // reloaded here.
        DialogUtils.showIconToast(context, R.mipmap.ic_white_hook, getResources().getString(R.string.dynamic_report_success));
    }

    @Override
    public String getConversationId() {
        return getCurrentConversation().getConversationId();
    }
}
