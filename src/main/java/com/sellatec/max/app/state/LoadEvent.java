/*
 * Event that carries only a code, handed to CodeState.
 */
package com.sellatec.max.app.state;

public class LoadEvent extends CodeState{

    public LoadEvent(int code) {
        super(code);
    }
}
