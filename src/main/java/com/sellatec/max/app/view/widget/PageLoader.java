/*
 * Contract for loading a page by offset and limit, with items delivered to a DataCallback.
 */
package com.sellatec.max.app.view.widget;

import java.util.List;

public interface PageLoader<T> {
	void loadPage(int offset, int limit, List<T> list, DataCallback<T> callback);
}
