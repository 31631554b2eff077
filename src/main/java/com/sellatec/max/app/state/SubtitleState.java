/*
 * Pairs a CodeState status code with a subtitle in a public final field.
 */
package com.sellatec.max.app.state;

public class SubtitleState extends CodeState{

    public final String subtitle;

    public SubtitleState(int code, String subtitle) {
        super(code);
        this.subtitle = subtitle;
    }
}
