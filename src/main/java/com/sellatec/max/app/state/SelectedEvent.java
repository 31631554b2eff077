/*
 * Event that pairs a code, handed to CodeState, with a selected flag fixed at construction.
 */
package com.sellatec.max.app.state;

/**
 * 状态已经选中事件
 */
public class SelectedEvent extends CodeState {

    private boolean selected;

    public SelectedEvent(int code, boolean selected) {
        super(code);

        this.selected = selected;

    }

    public boolean isSelected() {
        return selected;
    }
}
