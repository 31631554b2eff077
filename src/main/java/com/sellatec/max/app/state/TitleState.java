/*
 * Holds one title string in a public final field, without a status code.
 */
package com.sellatec.max.app.state;

public class TitleState {

    public final String title;

    public TitleState(String title) {
        this.title = title;
    }

}
