/*
 * One-to-one chat screen that manages the input area. bindViews finds the list, the text and
 * record panels, the emotion and add panels and their buttons, and bindListeners attaches listener
 * classes that get this fragment. initViews runs binding, listeners, the emotion pager and the
 * recorder in that order, because each later step uses views found earlier. The show and toggle
 * methods keep panels from overlapping: opening emotions hides the add panel and returns to text
 * input, opening add hides emotions, and recording hides emotions. getPeerUserId caches the peer
 * user from the arguments for the title set in showConversation.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avoscloud.leanchatlib.adapter.ChatEmotionGridAdapter;
import com.avoscloud.leanchatlib.adapter.ChatEmotionPagerAdapter;
import com.avoscloud.leanchatlib.controller.EmotionHelper;
import com.avoscloud.leanchatlib.view.EmotionEditText;
import com.avoscloud.leanchatlib.view.RecordButton;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.ChatDetailView;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.widget.xlistview.OnRefreshListener;
import com.sellatec.max.app.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * OnRefreshListener is the list's pull-to-refresh callback, and onRefresh does nothing here.
 */
public class ChatFragment extends BaseIMFragment implements ChatDetailView, OnRefreshListener {

    private XListView listView;

    // 文字
    private View textLayout;
    private View recordLayout;
    private View emotionLayout;
    private View addLayout;
    private View turnToAudioButton;
    private View turnToTextButton;
    View sendButton;
    private View showAddButton;
    private View showEmotionButton;
    // 录音
    private RecordButton recordButton;

    EmotionEditText textEdit;
    private ViewPager emotionPager;

    private User peerUser;
    AVIMConversation conversation;

    // 切换到文字
    private View.OnClickListener turnToTextListener = new TurnToTextListener(this);
    // 切换到录音
    private View.OnClickListener turnToAudioListener = new TurnToAudioListener(this);
    // 显示表情
    private View.OnClickListener showEmotionListener = new ShowEmotionListener(this);
    // 展示添加图片，照片
    private View.OnClickListener showAddListener = new ShowAddListener(this);
    // 发送
    private View.OnClickListener sendListener = new SendListener(this);

    /**
     * 切换添加面板
     */
    final void toggleAddLayout() {
        // A second tap closes the add panel. Opening it hides the emotion panel first so the two
        // never show together.
        if (addLayout.getVisibility() == View.VISIBLE) {
            hideAddLayout();
        } else {
            emotionLayout.setVisibility(View.GONE);
            showAddLayout();
        }
    }

    private void hideAddLayout() {
        addLayout.setVisibility(View.GONE);
    }

    private void showAddLayout() {
        addLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 创建一页表情
     */
    private View createEmotionGridView(int position) {
        // position indexes EmotionHelper.emojiGroups, so each page shows one emoji group and sends
        // taps to EmotionItemClickListener.
        View emotionGridView = LayoutInflater.from(context).inflate(R.layout.chat_emotion_gridview, null, false);
        GridView gridView = (GridView) emotionGridView.findViewById(R.id.gridview);
        ChatEmotionGridAdapter adapter = new ChatEmotionGridAdapter(context);
        adapter.setDatas(EmotionHelper.emojiGroups.get(position));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new EmotionItemClickListener(this));
        return gridView;
    }

    private void bindViews() {
        listView = (XListView) ViewFinder.findView(getView(), R.id.listview);
        textLayout = ViewFinder.findView(getView(), R.id.chatTextLayout);
        recordLayout = ViewFinder.findView(getView(), R.id.chatRecordLayout);
        emotionLayout = ViewFinder.findView(getView(), R.id.chatEmotionLayout);
        addLayout = ViewFinder.findView(getView(), R.id.chatAddLayout);
        turnToAudioButton = ViewFinder.findView(getView(), R.id.turnToAudioBtn);
        turnToTextButton = ViewFinder.findView(getView(), R.id.turnToTextBtn);
        recordButton = (RecordButton) ViewFinder.findView(getView(), R.id.recordBtn);
        showAddButton = ViewFinder.findView(getView(), R.id.showAddBtn);
        sendButton = ViewFinder.findView(getView(), R.id.sendBtn);
        showEmotionButton = ViewFinder.findView(getView(), R.id.showEmotionBtn);
        // 文字框
        textEdit = (EmotionEditText) ViewFinder.findView(getView(), R.id.textEdit);
        // 表情页面
        emotionPager = (ViewPager) ViewFinder.findView(getView(), R.id.emotionPager);
    }

    // 绑定事件
    private void bindListeners() {
        turnToAudioButton.setOnClickListener(turnToAudioListener);
        turnToTextButton.setOnClickListener(turnToTextListener);
        showEmotionButton.setOnClickListener(showEmotionListener);
        showAddButton.setOnClickListener(showAddListener);
        sendButton.setOnClickListener(sendListener);
        addTextWatcher();
    }

    private void initEmotionPager() {
        List<View> views = new ArrayList<>();
        for (int position = 0; position < EmotionHelper.emojiGroups.size(); position++) {
            views.add(createEmotionGridView(position));
        }
        ChatEmotionPagerAdapter emotionPagerAdapter = new ChatEmotionPagerAdapter(views);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        emotionPager.setOffscreenPageLimit(3);
        emotionPager.setAdapter(emotionPagerAdapter);
    }

    // 添加按钮状态
    final void showAddButtonState() {
        // The send and add buttons share one spot: exactly one of them is visible after either
        // method.
        sendButton.setVisibility(View.GONE);
        showAddButton.setVisibility(View.VISIBLE);
    }

    final void showSendButtonState() {
        sendButton.setVisibility(View.VISIBLE);
        showAddButton.setVisibility(View.GONE);
    }

    final void showTextInput() {
        textLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.GONE);
    }

    final void showRecordInput() {
        textLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.VISIBLE);
        // Hiding the emotion panel here keeps it from staying open over the record button.
        emotionLayout.setVisibility(View.GONE);
    }

    // 切换显示表情
    final void toggleEmotionLayout() {
        if (emotionLayout.getVisibility() == View.VISIBLE) {
            emotionLayout.setVisibility(View.GONE);
        } else {
            // Opening emotions also closes the add panel and switches back to text input, since
            // emojis go into the text box.
            emotionLayout.setVisibility(View.VISIBLE);
            hideAddLayout();
            showTextInput();
        }
    }

    // 会话展示
    @Override
    public void showConversation(AVIMConversation conversation) {
        this.conversation = conversation;
        // peerUser is set only by getPeerUserId. If that has not run yet, this throws.
        actionBarHelper.setTitle(peerUser.getName());
    }


    @Override
    public void showMessage(AVIMTypedMessage msg) {
    }

    // 读取聊天对象并返回其ID
    @Override
    public String getPeerUserId() {
        // Reads the "user" argument each time it is called, and stores it so showConversation can
        // use its name as the title.
        peerUser = (User) getArguments().getSerializable("user");
        return peerUser.getId();
    }

    @Override
    protected void initHeader() {
        actionBarHelper.showBackButton();
    }

    @Override
    protected void initViews() {
        bindViews();
        bindListeners();
        initEmotionPager();
        setupRecorder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public IMQueryType getQueryType() {
        return IMQueryType.CHAT_UI;
    }

    // 初始化录音控件
    public void setupRecorder() {
        // recordButton must already be bound by bindViews, and recordings are saved under the temp
        // record path.
        recordButton.setSavePath(StorageUtils.getRecordTempPath());
        recordButton.setRecordEventListener(new RecordEventListener(this));
    }

    // 监听输入框文字变化
    public void addTextWatcher() {
        // InputTextWatcher gets this fragment, so it can call the package-visible button-state
        // methods as the text changes.
        textEdit.addTextChangedListener(new InputTextWatcher(this));
    }
}
