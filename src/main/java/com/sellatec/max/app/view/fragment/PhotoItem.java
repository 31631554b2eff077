/*
 * One cell of the photo grid: either a media file with TYPE_NORMAL, or the add tile with TYPE_ADD,
 * which is created with a null file so the grid shows the add icon.
 */
package com.sellatec.max.app.view.fragment;

import java.io.File;

class PhotoItem {
    final DynamicCreateFragment dynamicFragment;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 0;

    public final File file;
    public final int type;

    public PhotoItem(DynamicCreateFragment f, File file) {
        // Defaults to TYPE_NORMAL.
        this(f, file, TYPE_NORMAL);
    }

    public PhotoItem(DynamicCreateFragment f, File file, int type) {
        dynamicFragment = f;

        this.file = file;
        this.type = type;
    }
}
