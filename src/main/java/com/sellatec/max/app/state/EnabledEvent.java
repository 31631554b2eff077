/*
 * Event that pairs a code, handed to CodeState, with an on or off flag.
 */
package com.sellatec.max.app.state;

/**
 * 状态激活事件
 */
public class EnabledEvent extends CodeState {

    private boolean enabled;

    public EnabledEvent(int code, boolean enabled) {
        super(code);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
