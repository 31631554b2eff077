/*
 * Pairs a CodeState status code with a description string, stored as given and possibly null.
 */
package com.sellatec.max.app.state;

public class DescriptionState extends CodeState {

    private String description;

    public DescriptionState(int code, String description) {
        super(code);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
