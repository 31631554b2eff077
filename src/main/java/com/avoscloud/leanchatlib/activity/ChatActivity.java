package com.avoscloud.leanchatlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMVideoMessage;
import com.avoscloud.leanchatlib.R;
import com.avoscloud.leanchatlib.adapter.ChatMessageAdapter;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.controller.MessageAgent;
import com.avoscloud.leanchatlib.db.MessagesTable;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.model.MessageEvent;
import com.avoscloud.leanchatlib.model.UnReadChangeEvent;
import com.avoscloud.leanchatlib.view.RecordButton;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * The chat screen of the conversation whose id comes as the "convid" extra (registered with
 * ChatManager first): its messages, and an input bar for text, voice, images and a location.
 * Subclasses pick images and places and answer taps on messages.
 */
public abstract class ChatActivity extends Activity implements View.OnClickListener,
        MessageAgent.SendCallback, RecordButton.RecordEventListener {
    private static final int MESSAGE_COUNT = 50;

    private static String currentChattingConvid;

    protected AVIMConversation conversation;
    protected MessageAgent messageAgent;
    protected ViewGroup chatHeaderLayout;
    protected View addLocationBtn;
    private ChatMessageAdapter adapter;
    private EditText textEdit;
    private View chatTextLayout;
    private View chatRecordLayout;
    private View chatAddLayout;

    /**
     * The conversation of the chat screen in front, or null; its messages are not unread.
     */
    public static String getCurrentChattingConvid() {
        return currentChattingConvid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_layout);
        chatHeaderLayout = (ViewGroup) findViewById(R.id.headerLayout);
        textEdit = (EditText) findViewById(R.id.textEdit);
        chatTextLayout = findViewById(R.id.chatTextLayout);
        chatRecordLayout = findViewById(R.id.chatRecordLayout);
        chatAddLayout = findViewById(R.id.chatAddLayout);
        addLocationBtn = findViewById(R.id.addLocationBtn);
        for (int id : new int[] {R.id.sendBtn, R.id.turnToAudioBtn, R.id.turnToTextBtn, R.id.showAddBtn,
                R.id.addImageBtn, R.id.addCameraBtn, R.id.addLocationBtn}) {
            findViewById(id).setOnClickListener(this);
        }
        RecordButton recordButton = (RecordButton) findViewById(R.id.recordBtn);
        recordButton.setSavePath(new File(getCacheDir(), "record.3gp").getPath());
        recordButton.setRecordEventListener(this);

        conversation = ChatManager.getInstance().lookUpConversationById(getIntent().getStringExtra("convid"));
        messageAgent = new MessageAgent(conversation);
        messageAgent.setSendCallback(this);
        adapter = new ChatMessageAdapter(this, this);
        ((ListView) findViewById(R.id.messageListView)).setAdapter(adapter);
        adapter.setMessages(MessagesTable.getCurrentUserInstance().selectMessages(
                conversation.getConversationId(), Long.MAX_VALUE, MESSAGE_COUNT));
        initActionBar(ConversationHelper.titleOfConversation(conversation));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentChattingConvid = conversation.getConversationId();
        RoomsTable.getCurrentUserInstance().clearUnread(currentChattingConvid);
        EventBus.getDefault().post(new UnReadChangeEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentChattingConvid = null;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.Type.Come
                && conversation.getConversationId().equals(event.getMessage().getConversationId())) {
            adapter.add(event.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                String text = textEdit.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    messageAgent.sendText(text);
                    textEdit.setText("");
                }
                break;
            case R.id.turnToAudioBtn:
            case R.id.turnToTextBtn:
                boolean audio = v.getId() == R.id.turnToAudioBtn;
                chatTextLayout.setVisibility(audio ? View.GONE : View.VISIBLE);
                chatRecordLayout.setVisibility(audio ? View.VISIBLE : View.GONE);
                hideBottomLayout();
                break;
            case R.id.showAddBtn:
                chatAddLayout.setVisibility(chatAddLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.addImageBtn:
                selectImageFromLocal();
                break;
            case R.id.addCameraBtn:
                selectImageFromCamera();
                break;
            case R.id.addLocationBtn:
                onAddLocationButtonClicked(v);
                break;
            case R.id.avatar:
                onAvatarOnCliced(((AVIMTypedMessage) v.getTag()).getFrom());
                break;
            case R.id.imageView:
                onImageViewMessageClicked((AVIMImageMessage) v.getTag());
                break;
            case R.id.textContent:
                if (v.getTag() instanceof AVIMLocationMessage) {
                    onLocationMessageViewClicked((AVIMLocationMessage) v.getTag());
                } else if (v.getTag() instanceof AVIMAudioMessage || v.getTag() instanceof AVIMVideoMessage) {
                    Intent intent = new Intent(this, PlayerVideo.class);
                    intent.putExtra("url", ((AVIMFileMessage) v.getTag()).getFileUrl());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSendStart(AVIMTypedMessage message) {
        adapter.add(message);
    }

    @Override
    public void onSendResult(AVIMTypedMessage message, AVIMException e) {
        adapter.notifyDataSetChanged();
        if (e != null) {
            toast(R.string.chat_failed);
        }
    }

    @Override
    public void onFinishedRecord(String audioPath) {
        messageAgent.sendAudio(audioPath);
    }

    protected void hideBottomLayout() {
        chatAddLayout.setVisibility(View.GONE);
    }

    protected void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected abstract void initActionBar(String title);

    protected abstract void onAvatarOnCliced(String userId);

    protected abstract void onAddLocationButtonClicked(View btn);

    protected abstract void onImageViewMessageClicked(AVIMImageMessage message);

    protected abstract void onLocationMessageViewClicked(AVIMLocationMessage message);

    protected abstract void selectImageFromLocal();

    protected abstract void selectImageFromCamera();
}
