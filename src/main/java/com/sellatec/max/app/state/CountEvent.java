/*
 * Event that pairs a code, passed to CodeState, with an integer count.
 */
package com.sellatec.max.app.state;

/**
 * 计数事件
 */
public class CountEvent extends CodeState {
    private int count;

    public CountEvent(int errorCode, int count) {
        super(errorCode);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
