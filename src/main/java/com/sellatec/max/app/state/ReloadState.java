/*
 * Carries only a CodeState status code and adds no fields of its own.
 */
package com.sellatec.max.app.state;

public class ReloadState extends CodeState{
    public ReloadState(int code) {
        super(code);
    }
}
