/*
 * Pairs a CodeState status code with an UpdateInfo in a public final field.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.UpdateInfo;

public class UpdateState extends CodeState {

    public final UpdateInfo info;

    public UpdateState(int code, UpdateInfo info) {
        super(code);
        this.info = info;
    }

}
