/*
 * Event that pairs a code, handed to CodeState, with a text value.
 */
package com.sellatec.max.app.state;

/**
 * 文本事件
 */
public class TextEvent extends CodeState {

    private String text;

    public TextEvent(int code, String text) {
        super(code);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
