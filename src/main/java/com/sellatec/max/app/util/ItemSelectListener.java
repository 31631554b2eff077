/*
 * Callback interface that reports a selected item by its position.
 */
package com.sellatec.max.app.util;

public interface ItemSelectListener {

    void select(int position);
}
