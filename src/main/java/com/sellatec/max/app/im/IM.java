/*
 * Wraps one AVIMClient behind a lazily created singleton. init registers the global message,
 * conversation and client event handlers. open creates the client for an account and connects it.
 * getQuery, getAvimClient and close act on that client, so they need open to have run first;
 * otherwise mAvimClient is null and they throw or return null.
 */
package com.sellatec.max.app.im;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class IM {

    private static IM im;

    private AVIMClient mAvimClient;

    private IM() {

    }

    public static synchronized IM getInstance() {
        if (im == null) {
            im = new IM();
        }
        return im;
    }

    public void close() {
        mAvimClient.close(new IMClientCallback());
    }

    public AVIMClient getAvimClient() {
        return mAvimClient;
    }

    public AVIMConversationQuery getQuery() {
        return mAvimClient.getQuery();
    }

    public void init() {
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new IMMessageHandler());
        AVIMMessageManager.setConversationEventHandler(new IMConvHandler());
        AVIMClient.setClientEventHandler(new IMClientHandler());
    }

    /**
     * Replaces the stored client with the one for accountId. The open result goes to
     * IMClientCallback, which ignores it.
     */
    public void open(String accountId) {
        mAvimClient = AVIMClient.getInstance(accountId);
        mAvimClient.open(new IMClientCallback());
    }

}
