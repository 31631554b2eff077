/*
 * Holds one popup menu row as Android resource ids; which constructor is used decides whether an
 * icon is shown.
 */
package com.sellatec.max.app.util;

/**
 * One row of a popup menu: a text resource and an optional icon resource. Without an icon the
 * row hides its icon view.
 */
public class PopupMenuItem {

    private final int iconRes;
    private final int textRes;
    private final boolean iconHidden;

    public PopupMenuItem(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.iconHidden = false;
    }

    public PopupMenuItem(int textRes) {
        // With no icon the id is 0, so check isIconHidden before using getIconRes.
        this.iconRes = 0;
        this.textRes = textRes;
        this.iconHidden = true;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public boolean isIconHidden() {
        return iconHidden;
    }
}
