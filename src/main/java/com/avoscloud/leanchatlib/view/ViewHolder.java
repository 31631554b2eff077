/*
 * Caches child lookups in the parent's tag, which it takes over entirely: any other object stored
 * as that tag makes the cast fail.
 */
package com.avoscloud.leanchatlib.view;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    /**
     * Finds a child of the view once and keeps it, by id, in the view's tag for later calls.
     */
    @SuppressWarnings("unchecked")
    public static View findViewById(View view, int id) {
        SparseArray<View> children = (SparseArray<View>) view.getTag();
        if (children == null) {
            children = new SparseArray<View>();
            view.setTag(children);
        }
        View child = children.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // A null result is stored too, but reads back as absent, so a missing id is searched
            // again on every call.
            children.put(id, child);
        }
        return child;
    }
}
