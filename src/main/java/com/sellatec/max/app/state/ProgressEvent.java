/*
 * Progress event that holds just a code, which goes to CodeState.
 */
package com.sellatec.max.app.state;

/**
 * 进度事件
 */
public class ProgressEvent extends CodeState {

    public ProgressEvent(int code) {
        super(code);
    }
}
