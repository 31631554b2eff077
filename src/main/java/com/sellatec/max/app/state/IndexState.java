/*
 * Carries only a CodeState status code and adds no fields of its own.
 */
package com.sellatec.max.app.state;

public class IndexState extends CodeState {

    public IndexState(int code) {
        super(code);
    }

}
