package com.avos.avoscloud.im.v2;

/**
 * Stand-in for the IM SDK's connection event handler. The in-process service never drops a
 * connection, so neither event is raised.
 */
public abstract class AVIMClientEventHandler {
    public abstract void onConnectionPaused(AVIMClient client);

    public abstract void onConnectionResume(AVIMClient client);
}
