package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

/**
 * Stand-in for the IM SDK's error: an AVException with the service's code and message.
 */
public class AVIMException extends AVException {
    public AVIMException(int code, String message) {
        super(code, message);
    }
}
