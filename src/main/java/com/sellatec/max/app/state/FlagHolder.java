/*
 * Holds one boolean flag fixed when the object is built.
 */
package com.sellatec.max.app.state;

/**
 * 标志类
 */
public class FlagHolder {

    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
