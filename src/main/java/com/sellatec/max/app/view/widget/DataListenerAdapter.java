/*
 * No-op base for item insert and remove hooks; subclasses override either.
 */
package com.sellatec.max.app.view.widget;

public class DataListenerAdapter<T> {
    /**
     * 数据插入
     */
    public void onItemInserted(T data) {
    }

    /**
     * 数据移除
     */
    public void onItemRemoved(T data) {
    }
}
