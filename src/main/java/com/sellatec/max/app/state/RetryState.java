/*
 * Carries only a CodeState status code and declares no further members.
 */
package com.sellatec.max.app.state;

public class RetryState extends CodeState {
    public RetryState(int code) {
        super(code);
    }
}
