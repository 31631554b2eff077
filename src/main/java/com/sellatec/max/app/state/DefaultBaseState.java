/*
 * A TextBaseState whose text is always null, passed up by its constructor.
 */
package com.sellatec.max.app.state;

public class DefaultBaseState extends TextBaseState {

    public DefaultBaseState() {
        super(null);
    }
}
