/*
 * Pairs a CodeState status code with a MallAvailablePoint in a public final field; null is not
 * rejected.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.MallAvailablePoint;

public class AvailablePointState extends CodeState {

    public final MallAvailablePoint point;

    public AvailablePointState(int code, MallAvailablePoint point) {
        super(code);
        this.point = point;
    }
}
