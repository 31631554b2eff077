/*
 * Callback that receives a batch of loaded items as one list.
 */
package com.sellatec.max.app.view.widget;

import java.util.List;

public interface DataCallback<T> {
    void onDataLoaded(List<T> datas);
}
