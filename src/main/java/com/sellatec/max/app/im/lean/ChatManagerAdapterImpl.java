/*
 * Connects the chat library to this app's user cache, preferences and notifications. When a
 * message arrives, shouldShowNotification checks two notify preferences. It then caches the sender
 * on a background thread and shows the notification on the UI thread. showMessageNotification
 * throttles bursts and routes the tap to the system-message screen or to the conversation. It
 * names the sender through getUserInfoById and adds sound or vibration according to the current
 * user's preferences. Every notification shares one id, so a newer one replaces the older one, and
 * cancelNotification clears it.
 */
package com.sellatec.max.app.im.lean;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avoscloud.leanchatlib.controller.ChatManagerAdapter;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.UserInfo;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.PrefsUtils;
import com.sellatec.max.app.view.activity.SplashActivity;

import java.util.List;
import java.util.Random;

public class ChatManagerAdapterImpl implements ChatManagerAdapter {

    private static final int REPLY_NOTIFY_ID = 1;

    /**
     * Static, so the throttle is shared across all instances; it is only updated when a
     * notification is actually shown.
     */
    private static long lastNotifyTime = 0;

    private static final long NOTIFY_PERIOD = 1000L;

    private Context context;

    public ChatManagerAdapterImpl(Context context) {
        this.context = context;
    }


    final void showMessageNotification(Context context, AVIMConversation conversation,
                                       AVIMTypedMessage message) {
        // For example, after a notification shown at 10,000 ms, a message at 10,500 ms is dropped
        // because 500 < 1000. One at 11,000 ms is shown and becomes the new reference time.
        long now = System.currentTimeMillis();
        if (now - lastNotifyTime < NOTIFY_PERIOD) {
            return;
        }
        lastNotifyTime = now;
        Intent intent = new Intent(context, SplashActivity.class);
        // 101--107 为系统消息类型
        if (message.getMessageType() >= 101
                && message.getMessageType() <= 107) {
            intent.putExtra("intent_key", "intent_key_system_message");
        } else {
            intent.putExtra("intent_key", "intent_key_conv");
            intent.putExtra("intent_key_convid", conversation.getConversationId());
        }
        // A random request code keeps each PendingIntent distinct, so an older pending intent with
        // different extras is not reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(),
                intent, 0);
        Notification.Builder builder = new Notification.Builder(context);
        CharSequence tickerText = MessageHelper.outlineOfMsg(message);
        String name = "Loker";
        UserInfo person = getUserInfoById(message.getFrom());
        if (null != person) {
            name = person.getUsername();
        }
        builder.setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis()).setTicker(name + "\n" + tickerText)
                .setContentTitle(name).setContentText(tickerText)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.getNotification();
        PreferenceMap preferenceMap = PreferenceMap.getCurUserPrefDao(this.context);
        // Sound and vibration bits are OR'ed into defaults, so either, both or neither can apply.
        if (preferenceMap.isVoiceNotify()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (preferenceMap.isVibrateNotify()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        // The fixed id makes each new notification replace the previous one instead of stacking.
        manager.notify(REPLY_NOTIFY_ID, notification);
    }

    private boolean showNotificationWhenNewMessageCome(String conversationId) {
        PreferenceMap preferenceMap = PreferenceMap.getCurUserPrefDao(context);
        return preferenceMap.isNotifyWhenNews();
    }

    @Override
    public void cacheUserInfoByIdsInBackground(List<String> uesrIds) throws AVException {
        CacheService.cacheUsers(uesrIds);
    }

    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(REPLY_NOTIFY_ID);
    }

    @Override
    public UserInfo getUserInfoById(String userId) {
        // Tries to fill the cache for this user first; if that fails, the error is logged and the
        // method falls through to whatever the cache already holds.
        try {
            CacheService.cacheUserIfNone(userId);
        } catch (AVException e) {
            LogUtils.logError(e.getMessage());
            e.printStackTrace();
        }
        User user = CacheService.lookupUser(userId);
        // A missing user still yields a UserInfo, with an empty name and avatar, so this method
        // never returns null.
        if (null == user) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUsername("");
            userInfo.setAvatarUrl("");
            return userInfo;
        } else {
            UserInfo ui = new UserInfo();
            ui.setUsername(user.getName());
            ui.setAvatarUrl(user.getAvatarThumbnail());
            return ui;
        }
    }

    @Override
    public void shouldShowNotification(final Context context, String selfId, final AVIMConversation conv,
                                       final AVIMTypedMessage msg) {
        // Both the key_is_notify preference (default true) and the current user's notify setting
        // must be on; otherwise nothing is scheduled.
        boolean isNotify = (Boolean) PrefsUtils.getPref(context, "key_is_notify",
                true);
        if (isNotify && showNotificationWhenNewMessageCome(selfId)) {
            // The sender is cached off the UI thread, so the lookup in showMessageNotification,
            // which runs in onPostExecute, can find the user. A caching failure is printed, and
            // the notification is still shown.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... aVoid) {
                    try {
                        CacheService.cacheUserIfNone(msg.getFrom());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    showMessageNotification(context, conv, msg);
                }
            }.execute();
        }
    }
}
