/*
 * Holds one label string in a public final field, without a status code.
 */
package com.sellatec.max.app.state;

public class LabelState {

    public final String label;

    public LabelState(String label) {
        this.label = label;
    }
}
