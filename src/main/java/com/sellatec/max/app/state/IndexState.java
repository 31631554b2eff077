package com.sellatec.max.app.state;

/**
 * Carries nothing beyond the inherited code.
 */
public class IndexState extends TypedState {

    public IndexState(int code) {
        super(code);
    }

}
