/*
 * Receives the index of the clicked action-sheet row.
 */
package com.sellatec.max.app.view.widget;

public interface SheetItemListener {
    void onItemClick(int which);
}
