/*
 * Holds a name and a count in public fields that stay writable after construction.
 */
package com.sellatec.max.app.state;

public class NamedCountState {

    public String name;
    public int count;

    public NamedCountState(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
