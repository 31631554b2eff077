/*
 * Event that carries only an error code, passed to CodeState.
 */
package com.sellatec.max.app.state;

/**
 * 错误事件
 */
public class ErrorEvent extends CodeState {
    public ErrorEvent(int errorCode) {
        super(errorCode);
    }
}
