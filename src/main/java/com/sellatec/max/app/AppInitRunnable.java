/*
 * Performs the slower startup work off the main thread once AppContext.onCreate starts it. It
 * initializes the chat manager, applies account IM settings and installs conversation and message
 * handlers. It then refreshes the online config, sets push defaults and saves the current
 * installation in the background.
 */
package com.sellatec.max.app;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.im.lean.ChatManagerAdapterImpl;
import com.sellatec.max.app.im.lean.ConversationManager;
import com.sellatec.max.app.view.activity.MainActivity;

class AppInitRunnable implements Runnable {
    /**
     * AppContext passes itself for both constructor arguments, so app and appContext refer to the
     * same object.
     */
    private AppContext app;
    final AppContext appContext;

    public AppInitRunnable(AppContext appContext,AppContext app) {
        this.appContext=appContext;
        this.app = app;
    }

    @Override
    public void run() {
        ChatManager chatManager = ChatManager.getInstance();
        // The chat manager is initialized before any handler is attached to it.
        chatManager.init(app);
        AccountManager.settingIM();
        // 设置会话管理类
        chatManager.setConversationEventHandler(ConversationManager.getConversationHandler());
        // 设置消息管理类
        chatManager.setChatManagerAdapter(new ChatManagerAdapterImpl(AppContext.getInstance()));
        AVAnalytics.updateOnlineConfig(app);
        // 设置默认的推送通知
        PushService.setDefaultPushCallback(app,MainActivity.class);
        // Drops any subscription to the "public", "private" and "protected" channels on every
        // start.
        PushService.unsubscribe(app, "public");
        PushService.unsubscribe(app, "private");
        PushService.unsubscribe(app, "protected");
        // Saved asynchronously; run does not wait for it to complete.
        AVInstallation.getCurrentInstallation().saveInBackground();
    }
}
