/*
 * Holds one action-sheet entry: its title, color and click listener, plus the owning dialog, all
 * set at construction.
 */
package com.sellatec.max.app.view.widget;

public class SheetItem {
	final ActionSheetDialog dialog;
	ActionSheetDialog.SheetItemColor color;
	SheetItemListener listener;
	String title;

    public SheetItem(ActionSheetDialog dialog, String title, ActionSheetDialog.SheetItemColor color,
                     SheetItemListener listener) {
    	this.dialog = dialog;
        this.title = title;
        this.color = color;
        this.listener = listener;
    }
}
